/*
 * Binds HuoDongDetailsActivity's back image, title and WebView fields to views found under a root
 * view, and makes the back image call the activity's no-argument onViewClicked through a debounced
 * click listener. unbind reverses this by clearing the fields and removing the listener, and may
 * run only once.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.yu.teachers.R;

public class HuoDongDetailsActivity_ViewBinding implements Unbinder {
  private HuoDongDetailsActivity target;

  private View view2131296334;

  @UiThread
  public HuoDongDetailsActivity_ViewBinding(HuoDongDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongDetailsActivity_ViewBinding(final HuoDongDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string is used in that
    // error.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    // Kept so unbind can detach the listener from the same view.
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.hd_web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongDetailsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.webView = null;

    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
