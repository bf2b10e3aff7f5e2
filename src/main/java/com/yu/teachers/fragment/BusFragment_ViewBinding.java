/*
 * Connects BusFragment's annotated fields to views in its inflated layout and routes taps on the
 * back and right header images to onViewClicked. The constructor looks up each id in the source
 * view and fails if a view is missing or of the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners later. unbind clears every field once and refuses a second
 * call.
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

public class BusFragment_ViewBinding implements Unbinder {
  private BusFragment target;

  private View cardBackImgView;
  private View headRightImgView;

  @UiThread
  public BusFragment_ViewBinding(final BusFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // DebouncingOnClickListener drops clicks that come right after one was handled, so a quick
    // double tap does not run onViewClicked twice, for example opening the switch screen two
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step for views that have no click
    // binding.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRightImg' and method 'onViewClicked'");
    target.headRightImg = Utils.castView(view, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    headRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.churuRecycle = Utils.findRequiredViewAsType(source, R.id.churuRecycle, "field 'churuRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.zanwu = Utils.findRequiredViewAsType(source, R.id.zanwu, "field 'zanwu'", TextView.class);
    target.interBanji = Utils.findRequiredViewAsType(source, R.id.inter_banji, "field 'interBanji'", TextView.class);
    target.interSchool = Utils.findRequiredViewAsType(source, R.id.inter_school, "field 'interSchool'", TextView.class);
    target.edit_seach = Utils.findRequiredViewAsType(source, R.id.edit_seach, "field 'edit_seach'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views once its layout is gone.
    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRightImg = null;
    target.churuRecycle = null;
    target.refresh = null;
    target.zanwu = null;
    target.interBanji = null;
    target.interSchool = null;
    target.edit_seach = null;

    // The listeners are removed because each anonymous listener holds target, which would
    // otherwise stay reachable through the views.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    headRightImgView.setOnClickListener(null);
    headRightImgView = null;
  }
}
