/*
 * Connects a QingjiaDetailsActivity to its layout. The constructor looks up each required view by
 * id under a root view, casts it and stores it in the matching activity field. It also hooks the
 * back image so taps call the activity's onViewClicked. The single-argument constructor uses the
 * activity window's decor view as that root. unbind reverses the work by clearing the fields and
 * the listener, and it can succeed only once per binding.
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

public class QingjiaDetailsActivity_ViewBinding implements Unbinder {
  private QingjiaDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener from the back image after the activity's own
   * field has been cleared.
   */
  private View cardBackImgView;

  @UiThread
  public QingjiaDetailsActivity_ViewBinding(QingjiaDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingjiaDetailsActivity_ViewBinding(final QingjiaDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what a failed lookup reports when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.kaishishijian = Utils.findRequiredViewAsType(source, R.id.kaishishijian, "field 'kaishishijian'", TextView.class);
    target.jieshushijian = Utils.findRequiredViewAsType(source, R.id.jieshushijian, "field 'jieshushijian'", TextView.class);
    target.tianshu = Utils.findRequiredViewAsType(source, R.id.tianshu, "field 'tianshu'", TextView.class);
    target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
    target.neirong = Utils.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", TextView.class);
    target.etShiyou = Utils.findRequiredViewAsType(source, R.id.et_shiyou, "field 'etShiyou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QingjiaDetailsActivity target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.kaishishijian = null;
    target.jieshushijian = null;
    target.tianshu = null;
    target.zhuangtai = null;
    target.neirong = null;
    target.etShiyou = null;

    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
