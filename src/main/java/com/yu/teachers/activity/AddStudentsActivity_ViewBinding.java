/*
 * Binds AddStudentsActivity's views: the constructor finds each view by id under the root, casts
 * it to the field's type, and assigns it directly to the activity's package-visible fields. Six of
 * the views also get click listeners that forward to onViewClicked. Those six views are kept in
 * fields so that unbind can detach their listeners later. unbind clears every bound field and
 * listener, and it throws if it is called a second time.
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

public class AddStudentsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which also serves as the marker that bindings were already cleared.
     */
    private AddStudentsActivity target;

    /**
     * These six views are kept only so that unbind can remove their click listeners.
     */
    private View cardBackImgView;
    private View shengriView;
    private View baocunView;
    private View relaBanjiView;
    private View headRightView;
    private View relaJiazhangView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs.
     */
    @UiThread
    public AddStudentsActivity_ViewBinding(AddStudentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddStudentsActivity_ViewBinding(final AddStudentsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
        target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
        cardBackImgView = view;
        // The debouncing listener collapses rapid repeat taps, so one double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in a single call.
        target.cardBackTitle = Utils.findRequiredViewAsType(source, R.id.card_back_title, "field 'cardBackTitle'", TextView.class);
        target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", EditText.class);
        target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
        target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", EditText.class);
        view = Utils.findRequiredView(source, R.id.shengri, "field 'shengri' and method 'onViewClicked'");
        target.shengri = Utils.castView(view, R.id.shengri, "field 'shengri'", TextView.class);
        shengriView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jiazhang = Utils.findRequiredViewAsType(source, R.id.jiazhang, "field 'jiazhang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
        target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
        baocunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rela_banji, "field 'relaBanji' and method 'onViewClicked'");
        target.relaBanji = Utils.castView(view, R.id.rela_banji, "field 'relaBanji'", RelativeLayout.class);
        relaBanjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_right, "field 'headRightImg' and method 'onViewClicked'");
        target.headRightImg = Utils.castView(view, R.id.head_right, "field 'headRightImg'", TextView.class);
        headRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radiozoudu = Utils.findRequiredViewAsType(source, R.id.radiozoudu, "field 'radiozoudu'", RadioButton.class);
        target.radiozhuxiao = Utils.findRequiredViewAsType(source, R.id.radiozhuxiao, "field 'radiozhuxiao'", RadioButton.class);
        target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
        // rela_jiazhang has a click handler but no field in the activity, so only the view
        // reference is stored.
        view = Utils.findRequiredView(source, R.id.rela_jiazhang, "method 'onViewClicked'");
        relaJiazhangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls target first, so a second call fails the check. It then clears the activity's fields
     * and finally detaches the six listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddStudentsActivity target = this.target;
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
        target.jiazhang = null;
        target.baocun = null;
        target.banji = null;
        target.relaBanji = null;
        target.headRightImg = null;
        target.radiozoudu = null;
        target.radiozhuxiao = null;
        target.radioGroup2 = null;

        // Setting the listener to null drops its reference to the activity, so the view no longer
        // holds on to it.
        cardBackImgView.setOnClickListener(null);
        cardBackImgView = null;
        shengriView.setOnClickListener(null);
        shengriView = null;
        baocunView.setOnClickListener(null);
        baocunView = null;
        relaBanjiView.setOnClickListener(null);
        relaBanjiView = null;
        headRightView.setOnClickListener(null);
        headRightView = null;
        relaJiazhangView.setOnClickListener(null);
        relaJiazhangView = null;
    }
}
