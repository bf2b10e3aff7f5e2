/*
 * Binds EditStudentsScoreActivity's header, title texts, student list and publish text from a
 * source view. Clicks on the back image and the publish text go to the activity's onViewClicked.
 * unbind removes both click listeners through the kept views and sets the target's six bound
 * fields to null; a second call throws.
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

import com.yu.teachers.R;

public class EditStudentsScoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null marks the bindings as released.
   */
  private EditStudentsScoreActivity target;

  /**
   * Kept so unbind can detach the back image's listener.
   */
  private View view2131296334;

  /**
   * Kept so unbind can detach the fabu_cj listener.
   */
  private View view2131296414;

  @UiThread
  public EditStudentsScoreActivity_ViewBinding(EditStudentsScoreActivity target) {
    // Searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStudentsScoreActivity_ViewBinding(final EditStudentsScoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks the id, or, in castView, if the view found is not an
    // ImageView.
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
    target.interSchool = Utils.findRequiredViewAsType(source, R.id.inter_school, "field 'interSchool'", TextView.class);
    target.interBanji = Utils.findRequiredViewAsType(source, R.id.inter_banji, "field 'interBanji'", TextView.class);
    target.xsRecycle = Utils.findRequiredViewAsType(source, R.id.xsRecycle, "field 'xsRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabu_cj, "field 'fabuCj' and method 'onViewClicked'");
    target.fabuCj = Utils.castView(view, R.id.fabu_cj, "field 'fabuCj'", TextView.class);
    view2131296414 = view;
    // Debounced, so a click that arrives before the main thread has handled the previous one does
    // not call onViewClicked again.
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
    EditStudentsScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.interSchool = null;
    target.interBanji = null;
    target.xsRecycle = null;
    target.fabuCj = null;

    // Listeners are removed through the kept views, since the target's fields are already null.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
