/*
 * Looks up the views of AssignmentActivity by id inside a root view, stores them in the activity's
 * fields, and sends clicks on the back image, the right header image and fabuZuoye to
 * target.onViewClicked(View), which tells them apart by the clicked view. The three clickable
 * views are also kept in fields here so unbind can detach their listeners. unbind clears the
 * activity fields and these references, and it may run only once per binding.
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

public class AssignmentActivity_ViewBinding implements Unbinder {
  private AssignmentActivity target;

  private View view2131296334;

  private View view2131296445;

  private View view2131296420;

  @UiThread
  public AssignmentActivity_ViewBinding(AssignmentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignmentActivity_ViewBinding(final AssignmentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRight' and method 'onViewClicked'");
    target.headRight = Utils.castView(view, R.id.head_right_img, "field 'headRight'", ImageView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interSchool = Utils.findRequiredViewAsType(source, R.id.inter_school, "field 'interSchool'", TextView.class);
    target.interBanji = Utils.findRequiredViewAsType(source, R.id.inter_banji, "field 'interBanji'", TextView.class);
    target.zuoyeRecycle = Utils.findRequiredViewAsType(source, R.id.zuoyeRecycle, "field 'zuoyeRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabu_zuoye, "field 'fabuZuoye' and method 'onViewClicked'");
    target.fabuZuoye = Utils.castView(view, R.id.fabu_zuoye, "field 'fabuZuoye'", TextView.class);
    view2131296420 = view;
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
    AssignmentActivity target = this.target;
    // A second unbind finds target already null and throws, which also stops the listener calls
    // below from running on references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRight = null;
    target.interSchool = null;
    target.interBanji = null;
    target.zuoyeRecycle = null;
    target.fabuZuoye = null;

    // The listeners are removed from the kept views so those views no longer hold the anonymous
    // listeners that reference the activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
