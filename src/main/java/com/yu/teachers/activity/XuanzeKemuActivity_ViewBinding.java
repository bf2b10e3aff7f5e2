/*
 * Connects XuanzeKemuActivity's annotated fields to its layout views through ButterKnife's Utils,
 * which throw on a missing or mistyped required view. Only the back image gets a click listener
 * here, a debouncing one that calls the no-argument onViewClicked. queding is bound only as a
 * field. unbind() clears the four fields and the one listener, and throws if it is called again.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class XuanzeKemuActivity_ViewBinding implements Unbinder {
  private XuanzeKemuActivity target;

  /**
   * Kept so unbind() can remove the back image's listener; it is the only listener this binding
   * installs.
   */
  private View view2131296334;

  @UiThread
  public XuanzeKemuActivity_ViewBinding(XuanzeKemuActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanzeKemuActivity_ViewBinding(final XuanzeKemuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no view argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.kemuList = Utils.findRequiredViewAsType(source, R.id.kemu_list, "field 'kemuList'", ListView.class);
    // Bound as a field only; its click listener is attached by XuanzeKemuActivity.init.
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuanzeKemuActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.kemuList = null;
    target.queding = null;

    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
