/*
 * Connects AddLeaveActivity's fields to its layout views and sends clicks on five of them to
 * onViewClicked: cardBackImg, relaXueshneg, relaRiqi, relaShijian and baocun. Each clickable view
 * is also held in one of five view fields so unbind can remove its listener. The title, the three
 * text labels and the two EditTexts are only looked up. unbind clears every activity field and
 * then every listener, and throws if it is called again.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class AddLeaveActivity_ViewBinding implements Unbinder {
  private AddLeaveActivity target;

  private View view2131296334;

  private View view2131296638;

  private View view2131296633;

  private View view2131296636;

  private View view2131296312;

  @UiThread
  public AddLeaveActivity_ViewBinding(AddLeaveActivity target) {
    // The decor view serves as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLeaveActivity_ViewBinding(final AddLeaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the string names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    // castView checks that the found view has the field's type before storing it, and fails with
    // the same description if it does not.
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    // All five listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept for unbind.
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.xuanzexuesheng = Utils.findRequiredViewAsType(source, R.id.xuanzexuesheng, "field 'xuanzexuesheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_xueshneg, "field 'relaXueshneg' and method 'onViewClicked'");
    target.relaXueshneg = Utils.castView(view, R.id.rela_xueshneg, "field 'relaXueshneg'", RelativeLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xuanzeriqi = Utils.findRequiredViewAsType(source, R.id.xuanzeriqi, "field 'xuanzeriqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_riqi, "field 'relaRiqi' and method 'onViewClicked'");
    target.relaRiqi = Utils.castView(view, R.id.rela_riqi, "field 'relaRiqi'", RelativeLayout.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xuanzeshijian = Utils.findRequiredViewAsType(source, R.id.xuanzeshijian, "field 'xuanzeshijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_shijian, "field 'relaShijian' and method 'onViewClicked'");
    target.relaShijian = Utils.castView(view, R.id.rela_shijian, "field 'relaShijian'", RelativeLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's save check reads both EditTexts, and construction throws if either is missing
    // from the layout.
    target.cishu = Utils.findRequiredViewAsType(source, R.id.cishu, "field 'cishu'", EditText.class);
    target.etShiyou = Utils.findRequiredViewAsType(source, R.id.et_shiyou, "field 'etShiyou'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    view2131296312 = view;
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
    AddLeaveActivity target = this.target;
    // A second call finds target null and throws, so the clearing runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the views can no longer be reached through the activity.
    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.xuanzexuesheng = null;
    target.relaXueshneg = null;
    target.xuanzeriqi = null;
    target.relaRiqi = null;
    target.xuanzeshijian = null;
    target.relaShijian = null;
    target.cishu = null;
    target.etShiyou = null;
    target.baocun = null;

    // The five view fields are non-null here because the constructor set each of them before any
    // unbind.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
