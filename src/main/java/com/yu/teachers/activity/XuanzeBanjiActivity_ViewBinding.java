/*
 * Connects XuanzeBanjiActivity's annotated fields and its onViewClicked handler to views in the
 * activity's layout. ButterKnife's Utils lookups throw if a required id is missing or has the
 * wrong type. The back image and queding both get debouncing listeners that forward to
 * onViewClicked, and they are kept in fields so unbind() can detach them. unbind() clears every
 * field and listener and may run only once.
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

public class XuanzeBanjiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, which is how a second unbind call is detected.
   */
  private XuanzeBanjiActivity target;

  /**
   * Kept only so unbind() can remove the back image's click listener.
   */
  private View view2131296334;

  private View view2131296598;

  @UiThread
  public XuanzeBanjiActivity_ViewBinding(XuanzeBanjiActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanzeBanjiActivity_ViewBinding(final XuanzeBanjiActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it is both stored in a field and given a click
    // listener; the message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.banjiList = Utils.findRequiredViewAsType(source, R.id.banji_list, "field 'banjiList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onViewClicked'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    view2131296598 = view;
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
    XuanzeBanjiActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.banjiList = null;
    target.queding = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
