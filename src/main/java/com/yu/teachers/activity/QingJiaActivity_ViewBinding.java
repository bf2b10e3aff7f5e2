/*
 * Binds QingJiaActivity's views with ButterKnife. The constructor finds the back image, the title,
 * the RecyclerView and both header-right views in a root view, assigns them to the activity and
 * routes clicks on the back image and on head_right to onViewClicked(View). unbind nulls the
 * fields and detaches both listeners, and can succeed only once.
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

public class QingJiaActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind can be detected.
     */
    private QingJiaActivity target;

    /**
     * This field and the next keep the two clicked views only so unbind can remove their
     * listeners.
     */
    private View view2131296334;
    private View view2131296444;

    @UiThread
    public QingJiaActivity_ViewBinding(QingJiaActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QingJiaActivity_ViewBinding(final QingJiaActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
        target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, because the activity's one handler switches on
                // its id.
                target.onViewClicked(p0);
            }
        });
        target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
        target.qingjiaRecycle = Utils.findRequiredViewAsType(source, R.id.qingjiaRecycle, "field 'qingjiaRecycle'", RecyclerView.class);
        // head_right is bound to the TextView field headRightt and also gets a click listener.
        view = Utils.findRequiredView(source, R.id.head_right, "field 'headRightt' and method 'onViewClicked'");
        target.headRightt = Utils.castView(view, R.id.head_right, "field 'headRightt'", TextView.class);
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same handler as the back image, told apart by view id.
                target.onViewClicked(p0);
            }
        });
        // head_right_img only gets its field set and has no listener.
        target.headRight = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QingJiaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw before anything else changes.
        this.target = null;

        target.cardBackImg = null;
        target.cardBackTitle = null;
        target.qingjiaRecycle = null;
        target.headRightt = null;
        target.headRight = null;

        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
    }
}
