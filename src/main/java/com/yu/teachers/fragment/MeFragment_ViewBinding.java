/*
 * Connects MeFragment's @BindView fields and its @OnClick handler to the views of an inflated
 * layout, in the form Butter Knife's generated binders take. The constructor looks up each id in
 * source, casts the view to the field's type and assigns it on target. The nine clickable views
 * also get a DebouncingOnClickListener that forwards to target.onViewClicked, and they are kept in
 * private fields. unbind later undoes both steps, so it must come after the constructor and may
 * run only once.
 */
package com.yu.teachers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;
import com.yu.teachers.weight.XCRoundImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private MeFragment target;

  /**
   * These clickable views are kept only so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View relaOrder1View;
  private View relaOrder2View;
  private View relaOrder3View;
  private View relaOrderView;
  private View meHeadImgView;
  private View imgQiandaoView;
  private View tvOneView;
  private View tvTwoView;
  private View tvThreeView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time rather than at first use.
    target.touxiangName = Utils.findRequiredViewAsType(source, R.id.touxiang_name, "field 'touxiangName'", TextView.class);
    View view;
    // A view with a click handler is found once as a plain View and then cast for the field, so
    // the same object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rela_order1, "field 'relaOrder1' and method 'onViewClicked'");
    target.relaOrder1 = Utils.castView(view, R.id.rela_order1, "field 'relaOrder1'", RelativeLayout.class);
    relaOrder1View = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onViewClicked once. p0 is the clicked view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_order2, "field 'relaOrder2' and method 'onViewClicked'");
    target.relaOrder2 = Utils.castView(view, R.id.rela_order2, "field 'relaOrder2'", RelativeLayout.class);
    relaOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_order3, "field 'relaOrder3' and method 'onViewClicked'");
    target.relaOrder3 = Utils.castView(view, R.id.rela_order3, "field 'relaOrder3'", RelativeLayout.class);
    relaOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_order, "field 'relaOrder' and method 'onViewClicked'");
    target.relaOrder = Utils.castView(view, R.id.rela_order, "field 'relaOrder'", RelativeLayout.class);
    relaOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels are display-only, so they get a field and no listener.
    target.meXuexiaoname = Utils.findRequiredViewAsType(source, R.id.me_xuexiaoname, "field 'meXuexiaoname'", TextView.class);
    target.meChildname = Utils.findRequiredViewAsType(source, R.id.me_childname, "field 'meChildname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_head_img, "field 'meHeadImg' and method 'onViewClicked'");
    target.meHeadImg = Utils.castView(view, R.id.me_head_img, "field 'meHeadImg'", XCRoundImageView.class);
    meHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qiandao, "field 'img_qiandao' and method 'onViewClicked'");
    target.img_qiandao = Utils.castView(view, R.id.img_qiandao, "field 'img_qiandao'", ImageView.class);
    imgQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'mTvOne' and method 'onViewClicked'");
    target.mTvOne = Utils.castView(view, R.id.tv_one, "field 'mTvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'mTvTwo' and method 'onViewClicked'");
    target.mTvTwo = Utils.castView(view, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'mTvThree' and method 'onViewClicked'");
    target.mTvThree = Utils.castView(view, R.id.tv_three, "field 'mTvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeat call throws IllegalStateException instead of touching fields
   * already set to null. It then nulls all twelve target fields and removes the nine listeners,
   * which hold target, so the views no longer keep the fragment reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touxiangName = null;
    target.relaOrder1 = null;
    target.relaOrder2 = null;
    target.relaOrder3 = null;
    target.relaOrder = null;
    target.meXuexiaoname = null;
    target.meChildname = null;
    target.meHeadImg = null;
    target.img_qiandao = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;

    // Each stored view reference is dropped right after its listener is removed.
    relaOrder1View.setOnClickListener(null);
    relaOrder1View = null;
    relaOrder2View.setOnClickListener(null);
    relaOrder2View = null;
    relaOrder3View.setOnClickListener(null);
    relaOrder3View = null;
    relaOrderView.setOnClickListener(null);
    relaOrderView = null;
    meHeadImgView.setOnClickListener(null);
    meHeadImgView = null;
    imgQiandaoView.setOnClickListener(null);
    imgQiandaoView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
  }
}
