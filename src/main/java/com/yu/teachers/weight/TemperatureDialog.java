/*
 * Reuses CustomDialog's title view and text field for entering a temperature. The constructor
 * blanks the title and hint and switches the field to decimal number input; the setters then fill
 * these in or hide the field.
 */
package com.yu.teachers.weight;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import com.yu.teachers.utils.CustomDialog;

/**
 * 体温录入对话框: the password dialog's layout with a decimal input; callers check the reading.
 */
public class TemperatureDialog extends CustomDialog {

    public TemperatureDialog(Context context) {
        super(context);
        tvTitle.setText("");
        et.setHint("");
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Writes into the layout's own tvTitle without calling super, so the window title is not used.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTvHint(String hint) {
        et.setHint(hint);
    }

    //是否显示输入框
    public void setContentVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden field takes up no space.
        et.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
