/*
 * Connects XueQiPingActivity's seven annotated fields to its layout through ButterKnife's Utils,
 * which throw if a required view is missing or has the wrong type. The back image, head_right_img
 * and fabu_qj each get a debouncing listener that forwards the clicked view to the one
 * onViewClicked handler, which switches on the view id. These three views are kept in fields so
 * unbind() can remove their listeners. unbind() nulls everything and throws if it is called twice.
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

public class XueQiPingActivity_ViewBinding implements Unbinder {
  private XueQiPingActivity target;

  /**
   * This and the next two fields hold the three clickable views, in the same order their listeners
   * are removed in unbind().
   */
  private View view2131296334;

  private View view2131296445;

  private View view2131296419;

  @UiThread
  public XueQiPingActivity_ViewBinding(XueQiPingActivity target) {
    // Looks views up in the window's decor view, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueQiPingActivity_ViewBinding(final XueQiPingActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View because it serves as both the cardBackImg field and a click
    // source.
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
    // head_right_img is bound the same way; its click opens the class-switch screen through
    // onViewClicked.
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
    target.pyRecycle = Utils.findRequiredViewAsType(source, R.id.pyRecycle, "field 'pyRecycle'", RecyclerView.class);
    // fabu_qj is the third click source, handled by the same onViewClicked switch.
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
    XueQiPingActivity target = this.target;
    // Guards against a second unbind; the target is cleared before the fields so the guard trips
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRightImg = null;
    target.interSchool = null;
    target.interBanji = null;
    target.pyRecycle = null;
    target.fabuQj = null;

    // Detaching the three listeners removes the views' references back to the activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
