/*
 * Binds bigImg and saveImg of BigPicActivity from a root view and forwards debounced clicks on
 * saveImg to the no-argument onViewClicked. unbind, allowed once, clears both fields and removes
 * the listener from the kept view.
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

public class BigPicActivity_ViewBinding implements Unbinder {
  private BigPicActivity target;

  private View view2131296656;

  @UiThread
  public BigPicActivity_ViewBinding(BigPicActivity target) {
    // The decor view is the lookup root, so the layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPicActivity_ViewBinding(final BigPicActivity target, View source) {
    this.target = target;

    View view;
    // bigImg gets no listener here; its tap-to-close listener is set in the activity's init.
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_img, "field 'saveImg' and method 'onViewClicked'");
    target.saveImg = Utils.castView(view, R.id.save_img, "field 'saveImg'", TextView.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPicActivity target = this.target;
    // A repeated unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigImg = null;
    target.saveImg = null;

    view2131296656.setOnClickListener(null);
    view2131296656 = null;
  }
}
