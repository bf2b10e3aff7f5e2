/*
 * Builds a loading dialog from the dialog_loading_dailog layout. The Builder collects the message,
 * whether it is shown, and the two cancel options. create() applies all of them to a new dialog on
 * every call.
 */
package com.yu.teachers.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yu.teachers.R;

/**
 * Spinner dialog built through Builder, e.g.
 * new LoadingDailog.Builder(ctx).setMessage("加载中...").setCancelable(false).create().show();
 */
public class LoadingDailog extends Dialog {

    public LoadingDailog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        /**
         * These defaults apply when the matching setter is never called: the message is shown, and
         * neither the back key nor an outside touch closes the dialog.
         */
        private String message = "加载中...";
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        //是否显示提示文字
        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        //是否可以按返回键取消
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        //是否可以点击外部取消
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * An empty message hides the text even when setShowMessage(true).
         */
        public LoadingDailog create() {
            // Each call makes a new dialog, so one Builder can produce several independent
            // dialogs.
            LoadingDailog dialog = new LoadingDailog(context);
            // The no-title feature has to be requested before setContentView, because the window
            // refuses feature requests once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_loading_dailog);
            // The transparent window background replaces the default dialog frame, so only what
            // the layout itself draws is visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView msgText = dialog.findViewById(R.id.loading_dailog_msg);
            if (isShowMessage && !TextUtils.isEmpty(message)) {
                msgText.setText(message);
                msgText.setVisibility(View.VISIBLE);
            } else {
                msgText.setVisibility(View.GONE);
            }
            dialog.setCancelable(isCancelable);
            // Order matters: setCanceledOnTouchOutside(true) also makes the dialog cancelable. As
            // a result, setCancelOutside(true) lets the back key cancel it too, even after
            // setCancelable(false).
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
