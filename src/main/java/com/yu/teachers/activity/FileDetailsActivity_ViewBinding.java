/*
 * Connects FileDetailsActivity to three views in its layout by id and clears them in unbind. No
 * click listeners are attached here, and the activity's progress bar and web view are created in
 * code rather than looked up.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class FileDetailsActivity_ViewBinding implements Unbinder {
  private FileDetailsActivity target;

  @UiThread
  public FileDetailsActivity_ViewBinding(FileDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailsActivity_ViewBinding(FileDetailsActivity target, View source) {
    this.target = target;

    // The container with id detail_web is typed as a RelativeLayout, and the activity adds its
    // reader or web view into it.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.detail_web, "field 'rootRl'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw through the check above.
    this.target = null;

    target.rootRl = null;
    target.back = null;
    target.title = null;
  }
}
