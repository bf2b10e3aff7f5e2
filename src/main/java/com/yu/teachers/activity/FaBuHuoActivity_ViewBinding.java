/*
 * Binds FaBuHuoActivity's back image, title and WebView fields to its layout the way ButterKnife
 * does. Only the back image is wired, through a debouncing listener, to the no-argument
 * onViewClicked. unbind clears the three fields and that listener, and throws if it is called a
 * second time.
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

public class FaBuHuoActivity_ViewBinding implements Unbinder {
  private FaBuHuoActivity target;

  private View cardBackImgView;

  @UiThread
  public FaBuHuoActivity_ViewBinding(FaBuHuoActivity target) {
    // Searches from the window's decor view, so all views in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuHuoActivity_ViewBinding(final FaBuHuoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.fabu_huodong_web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuHuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.webView = null;

    // Only the back image had a listener, so it is the only view detached here.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
