/*
 * Binds the views of a student-details layout onto fields of ShowStudentsDetailsActivity and sends
 * clicks on three of them to its onViewClicked method. The constructor looks up each view by id
 * under a source view and casts it to the field's type. It keeps the three clickable views in
 * fields so that unbind can later remove their listeners. unbind may run only once; it nulls the
 * activity's view fields and the listeners so the activity stops holding the layout's views.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class ShowStudentsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and later uses that to refuse a
   * second call.
   */
  private ShowStudentsDetailsActivity target;

  /**
   * The clickable views are held only so that unbind can clear their click listeners.
   */
  private View view2131296334;

  private View view2131296444;

  private View view2131296622;

  @UiThread
  public ShowStudentsDetailsActivity_ViewBinding(ShowStudentsDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowStudentsDetailsActivity_ViewBinding(final ShowStudentsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    // The debounced listener hands the clicked view to onViewClicked, which tells the three views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
    target.shengri = Utils.findRequiredViewAsType(source, R.id.shengri, "field 'shengri'", TextView.class);
    target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", TextView.class);
    target.jiazhang = Utils.findRequiredViewAsType(source, R.id.jiazhang, "field 'jiazhang'", TextView.class);
    // The head_right id is bound as a TextView, so the layout must declare a TextView there or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.head_right, "field 'headRightImg' and method 'onViewClicked'");
    target.headRightImg = Utils.castView(view, R.id.head_right, "field 'headRightImg'", TextView.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radiozoudu = Utils.findRequiredViewAsType(source, R.id.radiozoudu, "field 'radiozoudu'", RadioButton.class);
    target.radiozhuxiao = Utils.findRequiredViewAsType(source, R.id.radiozhuxiao, "field 'radiozhuxiao'", RadioButton.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    // rela_jiazhang has no field of its own; only its listener is set, and the view is kept just
    // so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.rela_jiazhang, "method 'onViewClicked'");
    view2131296622 = view;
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
    ShowStudentsDetailsActivity target = this.target;
    // A second call finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.xingming = null;
    target.radio0 = null;
    target.radio1 = null;
    target.radioGroup1 = null;
    target.zhanghao = null;
    target.shengri = null;
    target.banji = null;
    target.jiazhang = null;
    target.headRightImg = null;
    target.radiozoudu = null;
    target.radiozhuxiao = null;
    target.radioGroup2 = null;

    // Removing the listeners drops the anonymous objects that still reference the activity through
    // target.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
  }
}
