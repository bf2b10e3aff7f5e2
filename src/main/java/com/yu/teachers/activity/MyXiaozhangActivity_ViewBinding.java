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

/**
 * Binds MyXiaozhangActivity's header views and list to its fields and wires the back image click;
 * unbind() reverses both.
 */
public class MyXiaozhangActivity_ViewBinding implements Unbinder {
    private MyXiaozhangActivity target;

    private View view2131296334;

    @UiThread
    public MyXiaozhangActivity_ViewBinding(MyXiaozhangActivity target) {
        // Looks views up under the window's decor view, so the activity's content must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyXiaozhangActivity_ViewBinding(final MyXiaozhangActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, naming the field and method
        // in the message.
        view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
        target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
        // Kept so unbind() can remove the click listener.
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
        target.xztzRecycle = Utils.findRequiredViewAsType(source, R.id.xztzRecycle, "field 'xztzRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyXiaozhangActivity target = this.target;
        // A second unbind() fails here rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardBackImg = null;
        target.cardBackTitle = null;
        target.xztzRecycle = null;

        view2131296334.setOnClickListener(null);
        view2131296334 = null;
    }
}
