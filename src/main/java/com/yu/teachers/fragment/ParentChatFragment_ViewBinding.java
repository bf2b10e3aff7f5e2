/*
 * Binds ParentChatFragment's expandable list and search box from its inflated layout, and unbind
 * later clears both fields. The constructor must run on the UI thread after the layout is
 * inflated, and unbind may run only once for each binding.
 */
package com.yu.teachers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class ParentChatFragment_ViewBinding implements Unbinder {
  private ParentChatFragment target;

  @UiThread
  public ParentChatFragment_ViewBinding(ParentChatFragment target, View source) {
    this.target = target;

    target.expendList = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'expendList'", ExpandableListView.class);
    target.edit_seach = Utils.findRequiredViewAsType(source, R.id.edit_seach, "field 'edit_seach'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentChatFragment target = this.target;
    // A second unbind throws instead of silently succeeding, because target was already set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendList = null;
    target.edit_seach = null;
  }
}
