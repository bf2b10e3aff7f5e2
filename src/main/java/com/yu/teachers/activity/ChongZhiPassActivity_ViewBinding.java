/*
 * Connects ChongZhiPassActivity to its layout: the constructor looks up each view by id, casts it
 * into the matching activity field, and routes clicks on the back image, code button and login
 * button to onViewClicked through debouncing listeners. The three clickable views are also kept
 * here so unbind can remove their listeners after the activity's fields are nulled. Binding needs
 * the activity's content view to be in place already, and unbind may run only once.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class ChongZhiPassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private ChongZhiPassActivity target;

  private View cardBackImgView;
  private View getAuthBtnView;
  private View loginView;

  @UiThread
  public ChongZhiPassActivity_ViewBinding(ChongZhiPassActivity target) {
    // Uses the window's decor view as the search root, so the whole window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiPassActivity_ViewBinding(final ChongZhiPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the clicked view to
    // onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_auth_btn, "field 'getAuthBtn' and method 'onViewClicked'");
    target.getAuthBtn = Utils.castView(view, R.id.get_auth_btn, "field 'getAuthBtn'", TextView.class);
    getAuthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvFinish gets a field here but no click listener.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiPassActivity target = this.target;
    // A second unbind call fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.phone = null;
    target.password = null;
    target.getAuthBtn = null;
    target.login = null;
    target.tvFinish = null;

    // Listeners are removed through the kept view references, which are still set after the
    // activity's fields were nulled above.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    getAuthBtnView.setOnClickListener(null);
    getAuthBtnView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
