/*
 * Inflates sure_dialog, fills in the title, text and both button labels, and gives callers setters
 * for the two buttons' listeners.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.vondear.rxui.view.dialog.RxDialog;

/**
 * Confirm dialog with title, text, cancel and sure. Neither button closes it by itself; an empty
 * cancel text leaves only the sure button.
 */
public class SureDialog extends RxDialog {
    /**
     * Package-private, so subclasses such as ShowDialog can reach the text and the buttons.
     */
    TextView tvContent;
    TextView tvQuxian;
    TextView tvQueren;

    public SureDialog(Context context, String title, String msg, String cancelText, String sureText) {
        super(context);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.sure_dialog, null);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText(title);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvQuxian = inflate.findViewById(R.id.tv_quxian);
        tvQueren = inflate.findViewById(R.id.tv_queren);
        tvContent.setText(msg);
        tvQuxian.setText(cancelText);
        // A null or empty cancel text hides the cancel view; ShowDialog passes "" and so shows
        // only its one button.
        tvQuxian.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        tvQueren.setText(sureText);
        setContentView(inflate);
    }

    /**
     * Each setter replaces the button's listener. A button with no listener set does nothing when
     * tapped.
     */
    public void setSureListener(View.OnClickListener onClickListener) {
        tvQueren.setOnClickListener(onClickListener);
    }

    public void setCancelListener(View.OnClickListener onClickListener) {
        tvQuxian.setOnClickListener(onClickListener);
    }
}
