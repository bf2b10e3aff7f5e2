/*
 * Binds ZuoyeDetailsActivity's views into its fields and routes clicks on the back image and the
 * delete button to onViewClicked. unbind clears them again. Only those two clickable views are
 * kept here, so unbind can remove their listeners.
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

public class ZuoyeDetailsActivity_ViewBinding implements Unbinder {
    private ZuoyeDetailsActivity target;

    /**
     * The back image and delete button views, kept only so unbind can detach their listeners.
     */
    private View view2131296334;
    private View view2131296680;

    @UiThread
    public ZuoyeDetailsActivity_ViewBinding(ZuoyeDetailsActivity target) {
        // Searches the whole window for the ids, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZuoyeDetailsActivity_ViewBinding(final ZuoyeDetailsActivity target, View source) {
        this.target = target;

        View view;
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
        target.xuanzebanji = Utils.findRequiredViewAsType(source, R.id.xuanzebanji, "field 'xuanzebanji'", TextView.class);
        target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", TextView.class);
        // Where an id and a field name differ, such as et_neirong and etNeirong or fujian and
        // fujianText, the description string names the field so a lookup error points to it.
        target.etNeirong = Utils.findRequiredViewAsType(source, R.id.et_neirong, "field 'etNeirong'", TextView.class);
        target.fujianText = Utils.findRequiredViewAsType(source, R.id.fujian, "field 'fujianText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shanchu, "field 'shanchu' and method 'onViewClicked'");
        target.shanchu = Utils.castView(view, R.id.shanchu, "field 'shanchu'", TextView.class);
        view2131296680 = view;
        // The debouncing listener ignores a second tap until it re-enables itself, so a double tap
        // sends one delete request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wdRecyclerView = Utils.findRequiredViewAsType(source, R.id.wd_recyclerView, "field 'wdRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZuoyeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardBackImg = null;
        target.cardBackTitle = null;
        target.xuanzebanji = null;
        target.biaoti = null;
        target.etNeirong = null;
        target.fujianText = null;
        target.shanchu = null;
        target.wdRecyclerView = null;

        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
    }
}
