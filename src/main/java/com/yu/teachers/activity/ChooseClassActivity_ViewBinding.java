/*
 * Connects ChooseClassActivity to its layout by finding each view by id and storing it in the
 * matching activity field. Only the back image gets a debounced click listener, which calls the
 * no-argument onViewClicked; the confirm view's listener is set by the activity itself. unbind
 * clears the fields and that one listener, and throws if called twice.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class ChooseClassActivity_ViewBinding implements Unbinder {
  private ChooseClassActivity target;

  private View cardBackImgView;

  @UiThread
  public ChooseClassActivity_ViewBinding(ChooseClassActivity target) {
    // Searches the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseClassActivity_ViewBinding(final ChooseClassActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView throw, naming
    // the field from this description.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.chooseList1 = Utils.findRequiredViewAsType(source, R.id.choose_list1, "field 'chooseList1'", ListView.class);
    target.chooseList2 = Utils.findRequiredViewAsType(source, R.id.choose_list2, "field 'chooseList2'", ListView.class);
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.chooseList1 = null;
    target.chooseList2 = null;
    target.queding = null;

    // The back image is the only view given a listener here, so it is the only one cleared.
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
