package com.example.mylibrary;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.vondear.rxui.view.dialog.RxDialog;

/** A dialog without a title bar that keeps its context in mContext; the alpha form sets the dim behind it. */
public class RDialog extends RxDialog {

    public RDialog(Context context) {
        super(context);
    }

    public RDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RDialog(Context context, float alpha, int theme) {
        super(context, theme);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = alpha;
        getWindow().setAttributes(params);
    }

    public RDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
