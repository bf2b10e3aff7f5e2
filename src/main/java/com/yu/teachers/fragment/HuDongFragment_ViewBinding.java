/*
 * Binds a HuDongFragment's TabLayout and ViewPager from the given view in the constructor and sets
 * both fields back to null in unbind. findRequiredViewAsType fails at bind time if either id is
 * missing or names a view of another type.
 */
package com.yu.teachers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class HuDongFragment_ViewBinding implements Unbinder {
  private HuDongFragment target;

  @UiThread
  public HuDongFragment_ViewBinding(HuDongFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuDongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a repeated unbind hit the check above
    // instead of touching the fragment again.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
