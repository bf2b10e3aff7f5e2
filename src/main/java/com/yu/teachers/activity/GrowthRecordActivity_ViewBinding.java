/*
 * Connects GrowthRecordActivity to seven views by id. Clicks on four of them, the back image, the
 * right header image, shangyige and xiayige, go to the activity's onViewClicked(View), which tells
 * them apart by id. The four clickable views are held here so that unbind can remove their
 * listeners; unbind also nulls all seven activity fields and throws if it is called a second time.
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

public class GrowthRecordActivity_ViewBinding implements Unbinder {
  private GrowthRecordActivity target;

  private View cardBackImgView;

  private View headRightImgView;

  private View shangyigeView;

  private View xiaygeView;

  @UiThread
  public GrowthRecordActivity_ViewBinding(GrowthRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthRecordActivity_ViewBinding(final GrowthRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the quoted description in its message,
    // and castView throws if the view is not an ImageView, so a mismatched layout fails at binding
    // time.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // Each listener captures the final target, so the activity stays reachable from the view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.shangyige, "field 'shangyige' and method 'onViewClicked'");
    target.shangyige = Utils.castView(view, R.id.shangyige, "field 'shangyige'", ImageView.class);
    shangyigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiayige, "field 'xiayige' and method 'onViewClicked'");
    target.xiayige = Utils.castView(view, R.id.xiayige, "field 'xiayige'", ImageView.class);
    xiaygeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and the year text are only read and written by the activity, so they get no
    // listener.
    target.jiluRecycleView = Utils.findRequiredViewAsType(source, R.id.jiluRecycleView, "field 'jiluRecycleView'", RecyclerView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind call fail at the check above.
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRightImg = null;
    target.shangyige = null;
    target.xiayige = null;
    target.jiluRecycleView = null;
    target.year = null;

    // Each listener set in the constructor is removed here, and the four stored views exist for
    // this step.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    headRightImgView.setOnClickListener(null);
    headRightImgView = null;
    shangyigeView.setOnClickListener(null);
    shangyigeView = null;
    xiaygeView.setOnClickListener(null);
    xiaygeView = null;
  }
}
