/*
 * Binds an AddJiazhangActivity's layout views to its fields and sends clicks on the back image and
 * the addjiazhang view to its onViewClicked method. The constructor looks up each view under the
 * given root and casts it to the field's type. It keeps the two clickable views in view2131296334
 * and view2131296294 so that unbind can later detach their listeners. unbind may be called only
 * once.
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

public class AddJiazhangActivity_ViewBinding implements Unbinder {
  private AddJiazhangActivity target;

  private View view2131296334;

  private View view2131296294;

  @UiThread
  public AddJiazhangActivity_ViewBinding(AddJiazhangActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJiazhangActivity_ViewBinding(final AddJiazhangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view2131296334 = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession before it passes
    // the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
    target.addjzRecycle = Utils.findRequiredViewAsType(source, R.id.addjzRecycle, "field 'addjzRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addjiazhang, "field 'addjiazhang' and method 'onViewClicked'");
    target.addjiazhang = Utils.castView(view, R.id.addjiazhang, "field 'addjiazhang'", TextView.class);
    view2131296294 = view;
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
    AddJiazhangActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackImg = null;
    target.cardBackTitle = null;
    target.addjzRecycle = null;
    target.addjiazhang = null;

    // Removing the listeners stops the held views from reaching the activity after unbinding.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
  }
}
