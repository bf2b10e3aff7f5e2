/*
 * Binds the chat RecyclerView of a ChatListFragment: the constructor looks it up in the given view
 * and stores it in the fragment's chatRecycle field, and unbind sets that field back to null.
 * Binding must come first, and a second unbind throws.
 */
package com.yu.teachers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  @UiThread
  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    target.chatRecycle = Utils.findRequiredViewAsType(source, R.id.chat_recycle, "field 'chatRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRecycle = null;
  }
}
