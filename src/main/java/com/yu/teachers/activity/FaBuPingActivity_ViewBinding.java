/*
 * Connects a FaBuPingActivity to views in its layout: the constructor looks up six views by id,
 * stores them in the activity's fields, and attaches click listeners to three of them. All three
 * listeners call the activity's onViewClicked with the clicked view. The clickable views are also
 * kept here so that unbind can detach their listeners, and unbind can run only once.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class FaBuPingActivity_ViewBinding implements Unbinder {
  private FaBuPingActivity target;

  private View cardBackImgView;

  private View relaXueshnegView;

  private View fabuPingyuView;

  @UiThread
  public FaBuPingActivity_ViewBinding(FaBuPingActivity target) {
    // With no explicit root, the window's decor view is searched, so each id may sit anywhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuPingActivity_ViewBinding(final FaBuPingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws and puts the quoted field and method
    // description in its message; castView likewise throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.xuanzexuesheng = Utils.findRequiredViewAsType(source, R.id.xuanzexuesheng, "field 'xuanzexuesheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_xueshneg, "field 'relaXueshneg' and method 'onViewClicked'");
    target.relaXueshneg = Utils.castView(view, R.id.rela_xueshneg, "field 'relaXueshneg'", RelativeLayout.class);
    relaXueshnegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPingyu = Utils.findRequiredViewAsType(source, R.id.et_pingyu, "field 'etPingyu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_pingyu, "field 'fabuPingyu' and method 'onViewClicked'");
    target.fabuPingyu = Utils.castView(view, R.id.fabu_pingyu, "field 'fabuPingyu'", TextView.class);
    fabuPingyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuPingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails the null check above and throws.
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.xuanzexuesheng = null;
    target.relaXueshneg = null;
    target.etPingyu = null;
    target.fabuPingyu = null;

    // Each listener captures the final target, so removing it drops the view's reference back to
    // the activity.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    relaXueshnegView.setOnClickListener(null);
    relaXueshnegView = null;
    fabuPingyuView.setOnClickListener(null);
    fabuPingyuView = null;
  }
}
