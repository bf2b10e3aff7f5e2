/*
 * Wires ResetPassActivity to its layout. The constructor finds each view by id under the given
 * root, stores it in the activity's matching field, and attaches listeners. Clicks on the back
 * image and the save text go to onViewClicked, and check changes on both eye boxes go to
 * onCheckedChanged. The views that carry listeners are also kept in this object's own fields so
 * that unbind can detach them. unbind clears everything once and throws IllegalStateException if
 * it is called again.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;
import com.yu.teachers.weight.PayPsdInputView;

public class ResetPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private ResetPassActivity target;

  private View cardBackImgView;
  private View baocunView;
  private View eye1View;
  private View eye2View;

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without handlers are found and type-checked in one step, and no extra reference is
    // kept because there is nothing to detach.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", PayPsdInputView.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pwd1 = Utils.findRequiredViewAsType(source, R.id.pwd_new1, "field 'pwd1'", EditText.class);
    target.pwd2 = Utils.findRequiredViewAsType(source, R.id.pwd_new2, "field 'pwd2'", EditText.class);
    // Both eye boxes forward the button itself along with its state, and the activity tells them
    // apart by the button's id.
    view = Utils.findRequiredView(source, R.id.eye1, "field 'eye1' and method 'onCheckedChanged'");
    target.eye1 = Utils.castView(view, R.id.eye1, "field 'eye1'", CheckBox.class);
    eye1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye2, "field 'eye2' and method 'onCheckedChanged'");
    target.eye2 = Utils.castView(view, R.id.eye2, "field 'eye2'", CheckBox.class);
    eye2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.etPass = null;
    target.baocun = null;
    target.pwd1 = null;
    target.pwd2 = null;
    target.eye1 = null;
    target.eye2 = null;

    // Removing the listeners stops the views from calling into the activity once it is unbound.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    ((CompoundButton) eye1View).setOnCheckedChangeListener(null);
    eye1View = null;
    ((CompoundButton) eye2View).setOnCheckedChangeListener(null);
    eye2View = null;
  }
}
