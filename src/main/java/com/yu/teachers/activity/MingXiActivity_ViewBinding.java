/*
 * Binds MingXiActivity's views with ButterKnife. The constructor finds the back image, the title
 * text and the RecyclerView in a root view, stores them in the activity's fields and sends
 * back-image clicks to onViewClicked. unbind clears those fields and the listener, and can succeed
 * only once.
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

public class MingXiActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MingXiActivity target;

    /**
     * Kept only so unbind can detach the click listener it put on the back image.
     */
    private View view2131296334;

    @UiThread
    public MingXiActivity_ViewBinding(MingXiActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MingXiActivity_ViewBinding(final MingXiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // only feeds that error message.
        view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
        target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
        view2131296334 = view;
        // The debouncing listener ignores a click that arrives before the main thread has finished
        // handling the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
        target.mingxi_recycle = Utils.findRequiredViewAsType(source, R.id.mingxi_recycle, "field 'mingxi_recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MingXiActivity target = this.target;
        // Reading and nulling target first makes a repeated unbind fail here, before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardBackImg = null;
        target.cardBackTitle = null;
        target.mingxi_recycle = null;

        view2131296334.setOnClickListener(null);
        view2131296334 = null;
    }
}
