/*
 * Connects GrowthRecordDetailsActivity to four views by id: a back image, a title, a
 * RelativeLayout and a platform WebView. Only the back image gets a click listener, and it calls
 * the activity's no-argument onViewClicked. unbind clears the four fields and that listener, and
 * it can run only once.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class GrowthRecordDetailsActivity_ViewBinding implements Unbinder {
  private GrowthRecordDetailsActivity target;

  private View cardBackImgView;

  @UiThread
  public GrowthRecordDetailsActivity_ViewBinding(GrowthRecordDetailsActivity target) {
    // The decor view is used as the search root, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthRecordDetailsActivity_ViewBinding(final GrowthRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, since only this one view is wired to it.
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.yudingRela = Utils.findRequiredViewAsType(source, R.id.yuding_rela, "field 'yudingRela'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw through the check above.
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.yudingRela = null;
    target.webView = null;

    // Detaching the listener drops its captured reference to the activity.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
