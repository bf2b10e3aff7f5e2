/*
 * Looks up the views of BanjiHuoActivity inside a root view and assigns them to its fields. Clicks
 * on the back image, the publish button and the right header image go through debouncing listeners
 * to target.onViewClicked(View). Those three views are also kept here so that unbind, allowed
 * once, can clear the activity fields and detach the listeners.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yu.teachers.R;

public class BanjiHuoActivity_ViewBinding implements Unbinder {
  private BanjiHuoActivity target;

  private View view2131296334;

  private View view2131296415;

  private View view2131296445;

  @UiThread
  public BanjiHuoActivity_ViewBinding(BanjiHuoActivity target) {
    // The lookup root is the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanjiHuoActivity_ViewBinding(final BanjiHuoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, naming the field and method from the
    // description string in the error.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    // The debouncing listener drops repeated clicks until it re-enables itself on a later
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.zanwu = Utils.findRequiredViewAsType(source, R.id.zanwu, "field 'zanwu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabu_huodong, "field 'fabuHuodong' and method 'onViewClicked'");
    target.fabuHuodong = Utils.castView(view, R.id.fabu_huodong, "field 'fabuHuodong'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRight' and method 'onViewClicked'");
    target.headRight = Utils.castView(view, R.id.head_right_img, "field 'headRight'", ImageView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hudongrecyclerView = Utils.findRequiredViewAsType(source, R.id.hudongrecyclerView, "field 'hudongrecyclerView'", RecyclerView.class);
    // refresh is looked up as SmartRefreshLayout; a view of another type under that id fails the
    // cast with a message naming the field.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanjiHuoActivity target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.zanwu = null;
    target.fabuHuodong = null;
    target.headRight = null;
    target.hudongrecyclerView = null;
    target.refresh = null;

    // Detaching the listeners stops the kept views from holding references back to the activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
