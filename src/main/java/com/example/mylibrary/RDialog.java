package com.example.mylibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

/** A dialog without a title bar that keeps its context in mContext; the alpha form sets the dim behind it. */
public class RDialog extends Dialog {

    protected Context mContext;

    public RDialog(Context context) {
        super(context);
        init(context);
    }

    public RDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public RDialog(Context context, float alpha, int theme) {
        super(context, theme);
        init(context);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = alpha;
        getWindow().setAttributes(params);
    }

    public RDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
