/*
 * Binds LoginActivity's two input fields, the login, forget and register text views and the
 * remember checkbox from a root view. Only the login view gets a listener, a debounced one that
 * calls the activity's no-argument onViewClicked. unbind clears all six fields and that listener,
 * and throws if the bindings were already cleared.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296514;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    // The login view is kept so unbind can remove its click listener.
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.forget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'forget'", TextView.class);
    target.tv_zhuce = Utils.findRequiredViewAsType(source, R.id.tv_zhuce, "field 'tv_zhuce'", TextView.class);
    target.radio_jizhu = Utils.findRequiredViewAsType(source, R.id.radio_jizhu, "field 'radio_jizhu'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound/unbound flag, and null means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etPhone = null;
    target.etPass = null;
    target.login = null;
    target.forget = null;
    target.tv_zhuce = null;
    target.radio_jizhu = null;

    // Detaching the listener stops clicks from reaching an activity whose fields are now null.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
