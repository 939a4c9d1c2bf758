/*
 * Inflates share_dialog, keeps the two share rows for callers to wire up, and dismisses on the
 * cancel row.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.vondear.rxui.view.dialog.RxDialog;

/**
 * Share sheet: WeChat friend, WeChat Moments and cancel. The share listeners don't close it.
 */
public class ShareDialog extends RxDialog {
    TextView tvWx;
    TextView tvPyq;

    public ShareDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null);
        tvWx = inflate.findViewById(R.id.tv_wx);
        tvPyq = inflate.findViewById(R.id.tv_pyq);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(inflate);
    }

    /**
     * Each setter replaces any earlier listener on its row. A listener that wants the sheet gone
     * must call dismiss itself.
     */
    public void setWXListener(View.OnClickListener onClickListener) {
        tvWx.setOnClickListener(onClickListener);
    }

    public void setWXPYQListener(View.OnClickListener onClickListener) {
        tvPyq.setOnClickListener(onClickListener);
    }
}
