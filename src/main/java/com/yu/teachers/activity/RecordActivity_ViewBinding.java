/*
 * Fills RecordActivity's tab strip and pager fields from the layout. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one accepts any root. unbind
 * nulls both fields and throws if this binding was already cleared. No click listeners are
 * attached.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    // Each lookup fails with its quoted field description if the id is absent or the view is not
    // of the requested class.
    target.mTabRecord = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTabRecord'", TabLayout.class);
    target.mVpRecord = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'mVpRecord'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRecord = null;
    target.mVpRecord = null;
  }
}
