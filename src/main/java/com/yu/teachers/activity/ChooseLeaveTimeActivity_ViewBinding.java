/*
 * Connects ChooseLeaveTimeActivity to its layout: finds the back image, title and RecyclerView by
 * id, assigns them to the activity's fields, and routes back-image clicks through a debounced
 * listener to onViewClicked. unbind nulls those fields and removes the listener, and throws if the
 * bindings were already cleared.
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

public class ChooseLeaveTimeActivity_ViewBinding implements Unbinder {
  private ChooseLeaveTimeActivity target;

  private View cardBackImgView;

  @UiThread
  public ChooseLeaveTimeActivity_ViewBinding(ChooseLeaveTimeActivity target) {
    // Uses the decor view as the search root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLeaveTimeActivity_ViewBinding(final ChooseLeaveTimeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView throw, naming
    // the field from this description.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.timeRecycle = Utils.findRequiredViewAsType(source, R.id.timeRecycle, "field 'timeRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLeaveTimeActivity target = this.target;
    // Throwing here keeps a second unbind from touching the already nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.timeRecycle = null;

    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
