/*
 * Binds ChengJiActivity's seven view fields from its layout and sends clicks on the back image,
 * the header switch image and the publish text to onViewClicked. Each clickable view is kept in
 * its own field so unbind can remove its listener. unbind nulls the target first, so a second call
 * throws.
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

public class ChengJiActivity_ViewBinding implements Unbinder {
  private ChengJiActivity target;

  private View cardBackImgView;
  private View headRightImgView;
  private View fabuQjView;

  @UiThread
  public ChengJiActivity_ViewBinding(ChengJiActivity target) {
    // Starts the lookup from the decor view so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengJiActivity_ViewBinding(final ChengJiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises an error carrying this field and method description.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    // Follows the back image's pattern: look up, cast, remember, and attach a debouncing listener
    // that forwards to onViewClicked.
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
    target.cjRecycle = Utils.findRequiredViewAsType(source, R.id.cjRecycle, "field 'cjRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabu_qj, "field 'fabuQj' and method 'onViewClicked'");
    target.fabuQj = Utils.castView(view, R.id.fabu_qj, "field 'fabuQj'", TextView.class);
    fabuQjView = view;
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
    ChengJiActivity target = this.target;
    // target is nulled before the fields, so a repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRightImg = null;
    target.interSchool = null;
    target.interBanji = null;
    target.cjRecycle = null;
    target.fabuQj = null;

    // Detaching the click listeners drops the references these views hold to the activity through
    // the anonymous listeners.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    headRightImgView.setOnClickListener(null);
    headRightImgView = null;
    fabuQjView.setOnClickListener(null);
    fabuQjView = null;
  }
}
