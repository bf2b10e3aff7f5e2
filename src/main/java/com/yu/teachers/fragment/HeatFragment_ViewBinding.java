/*
 * Links HeatFragment's annotated fields to views found by id in the source view, and routes clicks
 * on the back and right header images to onViewClicked. The Utils lookups throw if a view is
 * missing or has the wrong type, and their messages name the field or method involved. unbind
 * reverses this: it nulls every bound field and removes both click listeners. A second call
 * throws.
 */
package com.yu.teachers.fragment;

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

public class HeatFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which makes a second unbind call fail fast.
   */
  private HeatFragment target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View cardBackImgView;
  private View headRightImgView;

  @UiThread
  public HeatFragment_ViewBinding(final HeatFragment target, View source) {
    this.target = target;

    View view;
    // Lookup uses findRequiredView, then castView, because this view serves both as a field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRightImg' and method 'onViewClicked'");
    target.headRightImg = Utils.castView(view, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    headRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    HeatFragment target = this.target;
    // Throwing here stops a double unbind from nulling fields or listeners twice.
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

    // Removing the listener drops its reference to the target fragment.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    headRightImgView.setOnClickListener(null);
    headRightImgView = null;
  }
}
