/*
 * Binds AddQingjiaActivity's view fields by id under a root view and sends clicks on
 * card_back_img, kaishishijian, jieshushijian, fabu_qingjia and head_right to onViewClicked
 * through DebouncingOnClickListener. The constructor must run after the layout is set, since
 * findRequiredView throws when an id is missing. unbind reverses the binding by nulling the fields
 * and detaching the listeners, and it may run only once.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class AddQingjiaActivity_ViewBinding implements Unbinder {
  private AddQingjiaActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131296334;

  private View view2131296493;

  private View view2131296490;

  private View view2131296418;

  private View view2131296444;

  @UiThread
  public AddQingjiaActivity_ViewBinding(AddQingjiaActivity target) {
    // Uses the window's decor view as root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQingjiaActivity_ViewBinding(final AddQingjiaActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped, cast, kept and given a listener; views without a
    // click handler use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is re-enabled,
    // so a quick double tap on fabu_qingjia, for example, calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kaishishijian, "field 'kaishishijian' and method 'onViewClicked'");
    target.kaishishijian = Utils.castView(view, R.id.kaishishijian, "field 'kaishishijian'", TextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jieshushijian, "field 'jieshushijian' and method 'onViewClicked'");
    target.jieshushijian = Utils.castView(view, R.id.jieshushijian, "field 'jieshushijian'", TextView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tianshu = Utils.findRequiredViewAsType(source, R.id.tianshu, "field 'tianshu'", TextView.class);
    target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
    target.etShiyou = Utils.findRequiredViewAsType(source, R.id.et_shiyou, "field 'etShiyou'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_qingjia, "field 'fabuQingjia' and method 'onViewClicked'");
    target.fabuQingjia = Utils.castView(view, R.id.fabu_qingjia, "field 'fabuQingjia'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right, "field 'head_right' and method 'onViewClicked'");
    target.head_right = Utils.castView(view, R.id.head_right, "field 'head_right'", TextView.class);
    view2131296444 = view;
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
    AddQingjiaActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.kaishishijian = null;
    target.jieshushijian = null;
    target.tianshu = null;
    target.zhuangtai = null;
    target.etShiyou = null;
    target.fabuQingjia = null;
    target.head_right = null;

    // Listeners are detached so the views no longer hold the anonymous classes that reference the
    // activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
