/*
 * Wires ScoreDetailsActivity to its layout. The constructor finds six views by id under the given
 * root and assigns them to the activity's fields. It attaches debounced click listeners to the
 * back image and the publish text, and both forward to onViewClicked. Those two views are also
 * kept here so unbind can detach their listeners. unbind then clears every field and throws
 * IllegalStateException on a second call.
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

public class ScoreDetailsActivity_ViewBinding implements Unbinder {
  private ScoreDetailsActivity target;

  private View cardBackImgView;
  private View fabuCjView;

  @UiThread
  public ScoreDetailsActivity_ViewBinding(ScoreDetailsActivity target) {
    // The window's decor view serves as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDetailsActivity_ViewBinding(final ScoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and handler that need this view, for the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views have no handlers, so they are only found, type-checked and assigned.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.interSchool = Utils.findRequiredViewAsType(source, R.id.inter_school, "field 'interSchool'", TextView.class);
    target.interBanji = Utils.findRequiredViewAsType(source, R.id.inter_banji, "field 'interBanji'", TextView.class);
    target.xsRecycle = Utils.findRequiredViewAsType(source, R.id.xsRecycle, "field 'xsRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabu_cj, "field 'fabuCj' and method 'onViewClicked'");
    target.fabuCj = Utils.castView(view, R.id.fabu_cj, "field 'fabuCj'", TextView.class);
    fabuCjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailsActivity target = this.target;
    // Once target is null the binding counts as cleared, and calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.interSchool = null;
    target.interBanji = null;
    target.xsRecycle = null;
    target.fabuCj = null;

    // Detaching the listeners keeps the views from calling the activity after unbind.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    fabuCjView.setOnClickListener(null);
    fabuCjView = null;
  }
}
