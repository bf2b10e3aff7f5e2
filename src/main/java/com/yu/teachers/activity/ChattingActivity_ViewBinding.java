/*
 * Connects ChattingActivity's view fields to its layout and routes clicks on three views to
 * onViewClicked, then undoes this in unbind. The constructor looks each id up under the source
 * view, casts it to the field's type and stores it in the activity. The three clickable views are
 * also kept here so unbind can detach their listeners. unbind works once; a second call throws.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yu.teachers.R;

public class ChattingActivity_ViewBinding implements Unbinder {
  private ChattingActivity target;

  private View cardBackImgView;
  private View shangchuanView;
  private View messageEnterView;

  @UiThread
  public ChattingActivity_ViewBinding(ChattingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattingActivity_ViewBinding(final ChattingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // The debouncing listener drops repeated clicks that arrive close together, so a quick double
    // tap on send does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.chattingRecycle = Utils.findRequiredViewAsType(source, R.id.chatting_recycle, "field 'chattingRecycle'", ListView.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.shangchuan, "field 'shangchuan' and method 'onViewClicked'");
    target.shangchuan = Utils.castView(view, R.id.shangchuan, "field 'shangchuan'", ImageView.class);
    shangchuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_enter, "field 'messageEnter' and method 'onViewClicked'");
    target.messageEnter = Utils.castView(view, R.id.message_enter, "field 'messageEnter'", ImageView.class);
    messageEnterView = view;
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
    ChattingActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.chattingRecycle = null;
    target.editMessage = null;
    target.rootLayout = null;
    target.refresh = null;
    target.shangchuan = null;
    target.messageEnter = null;

    // Removing the listeners means these views no longer hold the anonymous listeners that
    // reference the activity.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    shangchuanView.setOnClickListener(null);
    shangchuanView = null;
    messageEnterView.setOnClickListener(null);
    messageEnterView = null;
  }
}
