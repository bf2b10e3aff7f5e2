/*
 * Binds QieHuanActivity's views with ButterKnife. The constructor finds the back image, the title
 * and both class ListViews in a root view, assigns them to the activity's fields and sends
 * back-image clicks to onViewClicked. unbind nulls those fields and removes the listener, and a
 * second unbind throws.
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

public class QieHuanActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a repeated unbind is detected.
     */
    private QieHuanActivity target;

    /**
     * Held only so unbind can remove the click listener attached to the back image.
     */
    private View view2131296334;

    @UiThread
    public QieHuanActivity_ViewBinding(QieHuanActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QieHuanActivity_ViewBinding(final QieHuanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description text only appears in that
        // error.
        view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
        target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
        view2131296334 = view;
        // The debouncing listener drops a click that arrives before the main thread has processed
        // the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
        target.chooseList1 = Utils.findRequiredViewAsType(source, R.id.choose_list1, "field 'chooseList1'", ListView.class);
        target.chooseList2 = Utils.findRequiredViewAsType(source, R.id.choose_list2, "field 'chooseList2'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QieHuanActivity target = this.target;
        // target is nulled before fields are cleared, so a second call fails here without touching
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardBackImg = null;
        target.cardBackTitle = null;
        target.chooseList1 = null;
        target.chooseList2 = null;

        view2131296334.setOnClickListener(null);
        view2131296334 = null;
    }
}
