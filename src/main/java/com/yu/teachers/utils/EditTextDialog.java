/*
 * Wraps CustomDialog so that the click handler set through setOnExitListener passes the entered
 * text to a ConfirmPwdListener, and the cancel handler only closes the dialog.
 */
package com.yu.teachers.utils;

import android.content.Context;
import android.view.View;

/**
 * Asks for the current password and hands it to the listener, which checks it.
 */
public class EditTextDialog extends CustomDialog {

    public EditTextDialog(Context context, final ConfirmPwdListener listener) {
        super(context);
        setOnExitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = getEt();
                // An empty entry leaves the dialog open and never reaches the listener.
                if (pwd.isEmpty()) {
                    return;
                }
                // Dismissed before the callback runs, so a listener that opens another dialog or
                // shows an error does so with this one already closed.
                dismiss();
                listener.onInputComplete(pwd);
            }
        });
        setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 密码输入完成
     */
    public interface ConfirmPwdListener {
        void onInputComplete(String pwd);
    }
}
