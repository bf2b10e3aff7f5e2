/*
 * Connects ChooseStudentsActivity's four annotated view fields to views found under a root view,
 * and routes clicks on the back icon to onViewClicked. unbind clears those fields and the click
 * listener, and may run only once for each binding.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class ChooseStudentsActivity_ViewBinding implements Unbinder {
  private ChooseStudentsActivity target;

  /**
   * The back icon is kept so unbind can remove its click listener.
   */
  private View view2131296334;

  @UiThread
  public ChooseStudentsActivity_ViewBinding(ChooseStudentsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStudentsActivity_ViewBinding(final ChooseStudentsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description when the id is not in the layout, so
    // renaming a view id breaks binding.
    target.expendList = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'expendList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.edit_seach = Utils.findRequiredViewAsType(source, R.id.edit_seach, "field 'edit_seach'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStudentsActivity target = this.target;
    // target doubles as the bound flag; a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendList = null;
    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.edit_seach = null;

    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
