/*
 * Wires FaBuChengjiActivity's annotated fields and click handler to the views of its layout, in
 * the form ButterKnife uses. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. Five of those views also get a debouncing click
 * listener that forwards to onViewClicked(View), and these five are kept here so unbind can detach
 * them. unbind clears the target's fields and those listeners once; a second call throws.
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

public class FaBuChengjiActivity_ViewBinding implements Unbinder {
  private FaBuChengjiActivity target;

  /**
   * These references exist only so that unbind can remove the listeners set in the constructor.
   * The target's own fields are cleared separately.
   */
  private View cardBackImgView;
  private View relaRiqiView;
  private View relaShijianView;
  private View xiayibuView;
  private View kaishitimeView;

  @UiThread
  public FaBuChengjiActivity_ViewBinding(FaBuChengjiActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuChengjiActivity_ViewBinding(final FaBuChengjiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // Clicks pass through ButterKnife's debouncing wrapper, which drops rapid repeats. The clicked
    // view is then handed to onViewClicked, where its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.kaoshimingcheng = Utils.findRequiredViewAsType(source, R.id.kaoshimingcheng, "field 'kaoshimingcheng'", EditText.class);
    target.xueke = Utils.findRequiredViewAsType(source, R.id.xueke, "field 'xueke'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_riqi, "field 'relaRiqi' and method 'onViewClicked'");
    target.relaRiqi = Utils.castView(view, R.id.rela_riqi, "field 'relaRiqi'", RelativeLayout.class);
    relaRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_shijian, "field 'relaShijian' and method 'onViewClicked'");
    target.relaShijian = Utils.castView(view, R.id.rela_shijian, "field 'relaShijian'", RelativeLayout.class);
    relaShijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiayibu, "field 'xiayibu' and method 'onViewClicked'");
    target.xiayibu = Utils.castView(view, R.id.xiayibu, "field 'xiayibu'", TextView.class);
    xiayibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaishitime, "field 'kaishitime' and method 'onViewClicked'");
    target.kaishitime = Utils.castView(view, R.id.kaishitime, "field 'kaishitime'", TextView.class);
    kaishitimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rela_time is bound but gets no listener, so unbind only nulls its field.
    target.rela_time = Utils.findRequiredViewAsType(source, R.id.rela_time, "field 'rela_time'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuChengjiActivity target = this.target;
    // Because target is nulled first, a second unbind fails with this exception instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.kaoshimingcheng = null;
    target.xueke = null;
    target.relaRiqi = null;
    target.banji = null;
    target.relaShijian = null;
    target.xiayibu = null;
    target.kaishitime = null;
    target.rela_time = null;

    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    relaRiqiView.setOnClickListener(null);
    relaRiqiView = null;
    relaShijianView.setOnClickListener(null);
    relaShijianView = null;
    xiayibuView.setOnClickListener(null);
    xiayibuView = null;
    kaishitimeView.setOnClickListener(null);
    kaishitimeView = null;
  }
}
