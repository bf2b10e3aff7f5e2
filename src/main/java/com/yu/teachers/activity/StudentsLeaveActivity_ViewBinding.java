/*
 * Connects the views of the leave-list layout to fields of StudentsLeaveActivity. Clicks on the
 * back image, the header-right image and fabu_qj go to its onViewClicked method. The constructor
 * resolves and type-checks each view under a source view and keeps the three clickable ones so
 * that unbind can remove their listeners. unbind then nulls every bound field and may run only
 * once.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class StudentsLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StudentsLeaveActivity target;

  private View view2131296334;

  private View view2131296445;

  private View view2131296419;

  @UiThread
  public StudentsLeaveActivity_ViewBinding(StudentsLeaveActivity target) {
    // The decor view is the lookup root, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentsLeaveActivity_ViewBinding(final StudentsLeaveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if card_back_img is missing, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    // onViewClicked switches on this id to open QieHuanActivity.
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRightImg' and method 'onViewClicked'");
    target.headRightImg = Utils.castView(view, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interSchool = Utils.findRequiredViewAsType(source, R.id.inter_school, "field 'interSchool'", TextView.class);
    target.interBanji = Utils.findRequiredViewAsType(source, R.id.inter_banji, "field 'interBanji'", TextView.class);
    target.qjRecycle = Utils.findRequiredViewAsType(source, R.id.qjRecycle, "field 'qjRecycle'", RecyclerView.class);
    // fabu_qj gets both a field and a listener, while interSchool, interBanji and qjRecycle are
    // bound only as fields.
    view = Utils.findRequiredView(source, R.id.fabu_qj, "field 'fabuQj' and method 'onViewClicked'");
    target.fabuQj = Utils.castView(view, R.id.fabu_qj, "field 'fabuQj'", TextView.class);
    view2131296419 = view;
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
    StudentsLeaveActivity target = this.target;
    // A repeated call throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRightImg = null;
    target.interSchool = null;
    target.interBanji = null;
    target.qjRecycle = null;
    target.fabuQj = null;

    // Detaching the listeners releases their reference to the activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
