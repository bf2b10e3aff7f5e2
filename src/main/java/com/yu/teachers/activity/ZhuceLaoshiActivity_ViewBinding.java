/*
 * Wires the views of ZhuceLaoshiActivity's layout into its annotated fields and sends clicks on
 * six of them to onViewClicked. unbind undoes all of it. Each clickable view is also kept in a
 * field of this class, so unbind can detach its listener after the activity's own fields are
 * cleared. The other views are looked up and cast by type only.
 */
package com.yu.teachers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yu.teachers.R;

public class ZhuceLaoshiActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the bindings as already released.
     */
    private ZhuceLaoshiActivity target;

    /**
     * One field per clickable view: back image, birthday row, subject row, tutor class row,
     * teaching class row and save button. They exist only so unbind can remove the listeners.
     */
    private View view2131296334;
    private View view2131296635;
    private View view2131296625;
    private View view2131296619;
    private View view2131296634;
    private View view2131296312;

    @UiThread
    public ZhuceLaoshiActivity_ViewBinding(ZhuceLaoshiActivity target) {
        // Uses the window's decor view as the root, so every id is searched for across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuceLaoshiActivity_ViewBinding(final ZhuceLaoshiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
        target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
        view2131296334 = view;
        // Butter Knife's DebouncingOnClickListener drops further clicks until it re-enables itself
        // on the next main-thread message. This keeps a double tap from, for example, opening two
        // pickers or sending two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers only need a typed lookup, so they are not kept in this
        // class.
        target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
        target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", EditText.class);
        target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
        target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", EditText.class);
        target.shengri = Utils.findRequiredViewAsType(source, R.id.shengri, "field 'shengri'", TextView.class);
        target.xuexiao = Utils.findRequiredViewAsType(source, R.id.xuexiao, "field 'xuexiao'", TextView.class);
        target.relaXuexiao = Utils.findRequiredViewAsType(source, R.id.rela_xuexiao, "field 'relaXuexiao'", RelativeLayout.class);
        target.kemu = Utils.findRequiredViewAsType(source, R.id.kemu, "field 'kemu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rela_kemu, "field 'relaKemu' and method 'onViewClicked'");
        target.relaKemu = Utils.castView(view, R.id.rela_kemu, "field 'relaKemu'", RelativeLayout.class);
        view2131296625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fudaobanji = Utils.findRequiredViewAsType(source, R.id.fudaobanji, "field 'fudaobanji'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rela_fbanji, "field 'relaFbanji' and method 'onViewClicked'");
        target.relaFbanji = Utils.castView(view, R.id.rela_fbanji, "field 'relaFbanji'", RelativeLayout.class);
        view2131296619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shoukebanji = Utils.findRequiredViewAsType(source, R.id.shoukebanji, "field 'shoukebanji'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rela_sbanji, "field 'relaSbanji' and method 'onViewClicked'");
        target.relaSbanji = Utils.castView(view, R.id.rela_sbanji, "field 'relaSbanji'", RelativeLayout.class);
        view2131296634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
        target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
        view2131296312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The birthday row is bound last. The order of these blocks has no effect because each one
        // only sets a field and a listener.
        view = Utils.findRequiredView(source, R.id.rela_shengri, "field 'rela_shengri' and method 'onViewClicked'");
        target.rela_shengri = Utils.castView(view, R.id.rela_shengri, "field 'rela_shengri'", RelativeLayout.class);
        view2131296635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws because target is already null. Fields are cleared first; then each
     * stored view loses its listener, so no click can reach the released activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZhuceLaoshiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardBackImg = null;
        target.cardBackTitle = null;
        target.xingming = null;
        target.radio0 = null;
        target.radio1 = null;
        target.radioGroup1 = null;
        target.zhanghao = null;
        target.shengri = null;
        target.xuexiao = null;
        target.relaXuexiao = null;
        target.kemu = null;
        target.relaKemu = null;
        target.fudaobanji = null;
        target.relaFbanji = null;
        target.shoukebanji = null;
        target.relaSbanji = null;
        target.baocun = null;
        target.rela_shengri = null;

        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296312.setOnClickListener(null);
        view2131296312 = null;
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
    }
}
