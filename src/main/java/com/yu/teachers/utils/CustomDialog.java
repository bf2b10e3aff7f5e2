/*
 * Builds a title-less dialog from dialog_custom, fills in the password prompt and hint, and masks
 * the input. Callers attach the two click listeners, then read the trimmed text with getEt.
 */
package com.yu.teachers.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.yu.teachers.R;

/**
 * 输入当前密码的对话框. The views exist from construction, so listeners can be set before show().
 * Neither button dismisses by itself; the caller decides in its listeners.
 */
public class CustomDialog extends Dialog {
    protected TextView tvTitle;
    protected EditText et;
    private TextView tvOk;
    private TextView tvCancel;

    public CustomDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, otherwise the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        tvTitle = findViewById(R.id.custom_dialog_title);
        et = findViewById(R.id.custom_dialog_et);
        tvOk = findViewById(R.id.custom_dialog_ok);
        tvCancel = findViewById(R.id.custom_dialog_cancel);
        tvTitle.setText("请输入当前密码");
        et.setHint("当前密码");
        // Combining the text class with the password variation hides the typed characters.
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    //确定
    public void setOnExitListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }

    //取消
    public void setOnCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    public String getEt() {
        // Trimmed, so " abc " gives "abc" and a blank entry gives an empty string.
        return et.getText().toString().trim();
    }
}
