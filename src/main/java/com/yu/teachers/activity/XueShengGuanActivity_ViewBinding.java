/*
 * Connects XueShengGuanActivity's bound fields and its onViewClicked handler to the views of its
 * layout. The constructor looks up each view id under a root view, stores the view in the matching
 * activity field, and wires click listeners on the three clickable views. Those three views are
 * also kept here so that unbind can remove their listeners after nulling every field.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class XueShengGuanActivity_ViewBinding implements Unbinder {
  private XueShengGuanActivity target;

  private View cardBackImgView;
  private View headRightImgView;
  private View tianjiaxueshengView;

  @UiThread
  public XueShengGuanActivity_ViewBinding(XueShengGuanActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueShengGuanActivity_ViewBinding(final XueShengGuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent, so a layout missing a bound id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handed
    // on, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are cast and stored directly and are not kept in this class.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRightImg' and method 'onViewClicked'");
    target.headRightImg = Utils.castView(view, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    headRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interSchool = Utils.findRequiredViewAsType(source, R.id.inter_school, "field 'interSchool'", TextView.class);
    target.interBanji = Utils.findRequiredViewAsType(source, R.id.inter_banji, "field 'interBanji'", TextView.class);
    target.glRecycle = Utils.findRequiredViewAsType(source, R.id.glRecycle, "field 'glRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tianjiaxuesheng, "field 'tianjiaxuesheng' and method 'onViewClicked'");
    target.tianjiaxuesheng = Utils.castView(view, R.id.tianjiaxuesheng, "field 'tianjiaxuesheng'", TextView.class);
    tianjiaxueshengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_seach = Utils.findRequiredViewAsType(source, R.id.edit_seach, "field 'edit_seach'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XueShengGuanActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRightImg = null;
    target.interSchool = null;
    target.interBanji = null;
    target.glRecycle = null;
    target.tianjiaxuesheng = null;
    target.edit_seach = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    headRightImgView.setOnClickListener(null);
    headRightImgView = null;
    tianjiaxueshengView.setOnClickListener(null);
    tianjiaxueshengView = null;
  }
}
