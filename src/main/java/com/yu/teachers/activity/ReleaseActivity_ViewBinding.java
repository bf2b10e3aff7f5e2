/*
 * Attaches ReleaseActivity to its layout by looking up each required view by id, casting it and
 * storing it in the matching activity field. Three views get debounced click listeners: the back
 * image, the header's right text and the class row. Each listener forwards the clicked view to
 * onViewClicked, where the view's id picks the action. Those three views are also held here so
 * unbind can detach their listeners after clearing the activity's fields; a second unbind throws.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View cardBackImgView;

  /**
   * Held only so unbind can detach its listener, like the other two listener views.
   */
  private View headRightView;

  private View relaBanjiView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The clickable views use findRequiredView plus castView because the same View must be kept
    // for listener removal; the other views use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets a single onViewClicked method serve all three views by switching
        // on the id.
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'onViewClicked'");
    target.headRight = Utils.castView(view, R.id.head_right, "field 'headRight'", TextView.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_banji, "field 'rela_banji' and method 'onViewClicked'");
    target.rela_banji = Utils.castView(view, R.id.rela_banji, "field 'rela_banji'", RelativeLayout.class);
    relaBanjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_grid = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'img_grid'", GridView.class);
    target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", EditText.class);
    target.et_neirong = Utils.findRequiredViewAsType(source, R.id.et_neirong, "field 'et_neirong'", EditText.class);
    target.xuanzebanji = Utils.findRequiredViewAsType(source, R.id.xuanzebanji, "field 'xuanzebanji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above.
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRight = null;
    target.rela_banji = null;
    target.img_grid = null;
    target.biaoti = null;
    target.et_neirong = null;
    target.xuanzebanji = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
    relaBanjiView.setOnClickListener(null);
    relaBanjiView = null;
  }
}
