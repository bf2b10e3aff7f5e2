/*
 * Abstract base for fragments: onCreateView inflates getLayoutId(), binds views with ButterKnife,
 * calls init() and returns the root, and onDestroyView dismisses the loading dialog and unbinds.
 * It mirrors the activity base's dialog and toast helpers, using getActivity() as the context.
 */
package com.yu.teachers.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yu.teachers.weight.LoadingDialog;

public abstract class NewBaseFragment extends Fragment {
    protected abstract int getLayoutId();

    private Unbinder unbinder;
    private View mRootView;

    public abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The if guards only the inflate statement; binding, init and the return run whatever the
        // layout id is.
        if (getLayoutId() != 0)


            //对应的布局文件
            mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        init();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        dismissWaitingDialog();
        super.onDestroyView();
        // unbinder is null if onCreateView did not get as far as binding; unbind clears the view
        // fields bound for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private LoadingDialog mWaitingDialog;

    protected void showWaitingDialog(String message) {
        if (mWaitingDialog == null)
        {
            // getActivity() is the dialog's context, so this needs the fragment to be attached.
            mWaitingDialog = LoadingDialog.createDialog(getActivity());
        }
        mWaitingDialog.show();
    }

    protected void dismissWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
    }

    protected void disPlay(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
