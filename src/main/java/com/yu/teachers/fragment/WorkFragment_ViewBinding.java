/*
 * Connects WorkFragment's fields to views in its layout and routes clicks on the close icon and
 * the announcement bar to onViewClicked. unbind reverses all of this.
 */
package com.yu.teachers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.yu.teachers.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * The two clickable views are held here so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View guanbiView;

  private View relaGonggaoView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view has a
    // different type, and the message names the field.
    View view;
    target.bannerMainDepth = Utils.findRequiredViewAsType(source, R.id.banner_main_depth, "field 'bannerMainDepth'", BGABanner.class);
    target.viewflipper = Utils.findRequiredViewAsType(source, R.id.viewflipper, "field 'viewflipper'", ViewFlipper.class);
    target.workGrid = Utils.findRequiredViewAsType(source, R.id.work_grid, "field 'workGrid'", GridView.class);
    target.gonggaoImg = Utils.findRequiredViewAsType(source, R.id.gonggao_img, "field 'gonggaoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.guanbi, "field 'guanbi' and method 'onViewClicked'");
    target.guanbi = Utils.castView(view, R.id.guanbi, "field 'guanbi'", ImageView.class);
    guanbiView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_gonggao, "field 'relaGonggao' and method 'onViewClicked'");
    target.relaGonggao = Utils.castView(view, R.id.rela_gonggao, "field 'relaGonggao'", RelativeLayout.class);
    relaGonggaoView = view;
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
    WorkFragment target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerMainDepth = null;
    target.viewflipper = null;
    target.workGrid = null;
    target.gonggaoImg = null;
    target.guanbi = null;
    target.relaGonggao = null;

    // Detaching the listeners drops their reference to the fragment, so the views no longer route
    // clicks to it.
    guanbiView.setOnClickListener(null);
    guanbiView = null;
    relaGonggaoView.setOnClickListener(null);
    relaGonggaoView = null;
  }
}
