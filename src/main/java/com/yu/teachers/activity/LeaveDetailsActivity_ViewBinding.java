/*
 * Connects LeaveDetailsActivity's annotated fields to views under a root view and routes clicks on
 * the back image and the shanchu view to onViewClicked(View). Each of the nine fields is looked up
 * as a required view, so a missing id or wrong type throws during construction. unbind clears
 * every field, detaches both listeners and throws if called twice.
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

import com.yu.teachers.R;

public class LeaveDetailsActivity_ViewBinding implements Unbinder {
  private LeaveDetailsActivity target;

  /**
   * The two clickable views are kept in fields so unbind can remove their listeners.
   */
  private View view2131296334;

  private View view2131296680;

  @UiThread
  public LeaveDetailsActivity_ViewBinding(LeaveDetailsActivity target) {
    // The decor view is the search root, so this form works only after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDetailsActivity_ViewBinding(final LeaveDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    // The debounced listener passes the clicked view p0 on, which lets onViewClicked switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, failing with the given field description
    // if the view is absent.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
    target.qingjiashijian = Utils.findRequiredViewAsType(source, R.id.qingjiashijian, "field 'qingjiashijian'", TextView.class);
    target.kapiancishu = Utils.findRequiredViewAsType(source, R.id.kapiancishu, "field 'kapiancishu'", TextView.class);
    target.qingjiashiyou = Utils.findRequiredViewAsType(source, R.id.qingjiashiyou, "field 'qingjiashiyou'", TextView.class);
    target.istrue = Utils.findRequiredViewAsType(source, R.id.istrue, "field 'istrue'", TextView.class);
    target.querenshijian = Utils.findRequiredViewAsType(source, R.id.querenshijian, "field 'querenshijian'", TextView.class);
    // shanchu is both a field and a click target, so it is found first, cast separately, then kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.shanchu, "field 'shanchu' and method 'onViewClicked'");
    target.shanchu = Utils.castView(view, R.id.shanchu, "field 'shanchu'", TextView.class);
    view2131296680 = view;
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
    LeaveDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled before the fields are cleared, so a repeated unbind hits the
    // IllegalStateException above.
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.name = null;
    target.shijian = null;
    target.qingjiashijian = null;
    target.kapiancishu = null;
    target.qingjiashiyou = null;
    target.istrue = null;
    target.querenshijian = null;
    target.shanchu = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
  }
}
