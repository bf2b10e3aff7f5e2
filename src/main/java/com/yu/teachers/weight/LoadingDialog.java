/*
 * Shows a centered, non-cancelable spinner dialog that stays up while a count of pending tasks is
 * above zero. createDialog builds the instance and stores a reference to itself, which
 * onWindowFocusChanged needs to find and rotate the spinner view. Callers pair each showAddTask
 * with dismissForTask, or call stopTask to drop all pending tasks at once.
 */
package com.yu.teachers.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.yu.teachers.R;

public class LoadingDialog extends Dialog {
    private Context context = null;
    private int taskNum = 0;
    private LoadingDialog loadingDialog;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (loadingDialog == null) {
            return;
        }
        // Set only on a dialog built by createDialog; on any other, nothing spins and the cancel
        // flags stay unset.
        View loadingView = loadingDialog.findViewById(R.id.v_dialog_loadinng);
        // One full turn around the view's center every 1000 ms, repeated without end; the linear
        // interpolator keeps the speed constant, and the animation restarts on every focus change,
        // whether focus is gained or lost.
        Animation rotateAnimation = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        loadingView.startAnimation(rotateAnimation);
        setCanceledOnTouchOutside(false);//点击无效
        setCancelable(false);//返回操作无效

    }

    public static LoadingDialog createDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.dialog_progress);
        loadingDialog.loadingDialog = loadingDialog;
        loadingDialog.setContentView(R.layout.view_loading_dialog);
        loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return loadingDialog;
    }

    /**
     * setTitile 标题
     */
    public LoadingDialog setTitile(String strTitle) {

        // Returns the self-reference, which is null on a dialog not made by createDialog.
        return loadingDialog;
    }

    /**
     * Counts add up: two showAddTask(1) calls give 2, the first dismissForTask leaves 1 and keeps
     * the dialog up, and the second reaches 0 and dismisses it.
     */
    public void showAddTask(int num) {
        taskNum = taskNum + num;
        if (!this.isShowing()) {
            this.show();
        }

    }


    public void dismissForTask() {
        // 1. 校正taskNum
        taskNum--;

        // 2. dismiss
        if(taskNum<=0){
            this.dismiss();
        }

    }

    public void stopTask() {
        taskNum = 0;
        this.dismiss();
    }



}
