package com.example.dpnmt.dialog;

import android.content.Context;

import com.example.dpnmt.R;

/**
 * The user agreement and privacy policy shown at first launch. Only its two buttons close it.
 */
public class ShowDialogYS extends SureDialog {

    public ShowDialogYS(Context context) {
        super(context, "用户协议和隐私政策", context.getString(R.string.ys_content), "不同意", "同意");
        setCancelable(false);
    }
}
