/*
 * Connects TemperatureActivity's @BindView fields to views found in a layout and forwards clicks
 * on the back and switch images to onViewClicked. Each lookup throws with a message naming the
 * field if the view is missing or has another type. unbind clears the fields and the listeners
 * again.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yu.teachers.R;

public class TemperatureActivity_ViewBinding implements Unbinder {
  private TemperatureActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View cardBackImgView;
  private View headRightImgView;

  @UiThread
  public TemperatureActivity_ViewBinding(TemperatureActivity target) {
    // Binding from the activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureActivity_ViewBinding(final TemperatureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // DebouncingOnClickListener ignores a fast second tap, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRightImg' and method 'onViewClicked'");
    target.headRightImg = Utils.castView(view, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    headRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zanwu = Utils.findRequiredViewAsType(source, R.id.zanwu, "field 'zanwu'", TextView.class);
    target.interBanji = Utils.findRequiredViewAsType(source, R.id.inter_banji, "field 'interBanji'", TextView.class);
    target.interSchool = Utils.findRequiredViewAsType(source, R.id.inter_school, "field 'interSchool'", TextView.class);
    target.edit_seach = Utils.findRequiredViewAsType(source, R.id.edit_seach, "field 'edit_seach'", EditText.class);
    target.churuRecycle = Utils.findRequiredViewAsType(source, R.id.churuRecycle, "field 'churuRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureActivity target = this.target;
    // A second call throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRightImg = null;
    target.zanwu = null;
    target.interBanji = null;
    target.interSchool = null;
    target.edit_seach = null;
    target.churuRecycle = null;
    target.refresh = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which refer to
    // the activity.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    headRightImgView.setOnClickListener(null);
    headRightImgView = null;
  }
}
