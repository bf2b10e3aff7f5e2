/*
 * Binds EditInfoActivity's form views from a source view. Clicks on the back image, birthday text,
 * save text and points row go to the activity's onViewClicked. Each clickable view is kept in its
 * own field so unbind can remove its listener. unbind clears the target and all eleven bound
 * fields, and throws if it runs a second time.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null means the bindings are already released.
   */
  private EditInfoActivity target;

  /**
   * Holds the back image for unbind.
   */
  private View view2131296334;

  /**
   * Holds the baocun view for unbind.
   */
  private View view2131296312;

  /**
   * Holds the shengri view for unbind.
   */
  private View view2131296683;

  /**
   * Holds the rela_jifen row for unbind.
   */
  private View view2131296623;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Searches the activity window's decor view for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw at bind time. castView throws the same way when
    // the view found is not of the field's type.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", EditText.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", EditText.class);
    // shengri is a TextView but also clickable; in the activity its click opens the date picker.
    view = Utils.findRequiredView(source, R.id.shengri, "field 'shengri' and method 'onViewClicked'");
    target.shengri = Utils.castView(view, R.id.shengri, "field 'shengri'", TextView.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons get no listeners here; the activity listens on radioGroup1 instead.
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    // The rela_jifen row is the click target; jifen is bound separately, without a listener.
    view = Utils.findRequiredView(source, R.id.rela_jifen, "field 'rela_jifen' and method 'onViewClicked'");
    target.rela_jifen = Utils.castView(view, R.id.rela_jifen, "field 'rela_jifen'", RelativeLayout.class);
    view2131296623 = view;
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
    EditInfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.zhanghao = null;
    target.xingming = null;
    target.shengri = null;
    target.baocun = null;
    target.radio0 = null;
    target.radio1 = null;
    target.radioGroup1 = null;
    target.jifen = null;
    target.rela_jifen = null;

    // Listeners are removed through the kept views, because the target's fields were set to null
    // above.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
  }
}
