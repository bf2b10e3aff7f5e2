/*
 * Binds ChuRuActivity's view fields to views found under a source view, and sends clicks on the
 * back image and the right header image to the activity's onViewClicked. The constructor fills
 * every field and sets debounced click listeners. It keeps the two clickable views in fields so
 * that unbind can detach their listeners. unbind may run only once; afterwards the target
 * reference and all nine bound fields are null.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yu.teachers.R;

public class ChuRuActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here is what marks the bindings as cleared.
   */
  private ChuRuActivity target;

  /**
   * Kept so unbind can take the click listener off the back image.
   */
  private View view2131296334;

  private View view2131296445;

  @UiThread
  public ChuRuActivity_ViewBinding(ChuRuActivity target) {
    // Short form that searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuRuActivity_ViewBinding(final ChuRuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout missing
    // any bound view fails here at bind time rather than later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one. Both clickable views share one handler, so onViewClicked must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRightImg' and method 'onViewClicked'");
    target.headRightImg = Utils.castView(view, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.churuRecycle = Utils.findRequiredViewAsType(source, R.id.churuRecycle, "field 'churuRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.zanwu = Utils.findRequiredViewAsType(source, R.id.zanwu, "field 'zanwu'", TextView.class);
    target.interBanji = Utils.findRequiredViewAsType(source, R.id.inter_banji, "field 'interBanji'", TextView.class);
    target.interSchool = Utils.findRequiredViewAsType(source, R.id.inter_school, "field 'interSchool'", TextView.class);
    target.edit_seach = Utils.findRequiredViewAsType(source, R.id.edit_seach, "field 'edit_seach'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuRuActivity target = this.target;
    // A second call to unbind arrives here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.headRightImg = null;
    target.churuRecycle = null;
    target.refresh = null;
    target.zanwu = null;
    target.interBanji = null;
    target.interSchool = null;
    target.edit_seach = null;

    // Listeners are removed through the kept views, because the target's fields were set to null
    // just above.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
