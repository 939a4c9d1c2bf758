/*
 * Simple text dialog with a title, a message view and a close icon. Views are bound through
 * ButterKnife in initview, and callers reach the title and message through the getters to set
 * their text. The close icon dismisses the dialog.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.vondear.rxui.view.dialog.RxDialog;

public class ListMSDialog extends RxDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_ms)
    TextView tvMs;


    public ListMSDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public ListMSDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }


    public ListMSDialog(Context context) {
        super(context);
        initview();
    }

    public ListMSDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_ms_dialog, null);
        // Binding also attaches a click listener to iv_finish that calls onViewClicked.
        ButterKnife.bind(this, view);

        // A view keeps only one click listener, so this one replaces the binder's; tapping the
        // icon therefore dismisses the dialog.
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);


    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Only reassigns the field; the view shown in the dialog stays the one bound in initview,
     * while getTvTitle returns the view passed here.
     */
    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTvMs() {
        return tvMs;
    }

    /**
     * Like setTvTitle, this changes only the reference, not the displayed view.
     */
    public void setTvMs(TextView tvMs) {
        this.tvMs = tvMs;
    }


    @OnClick(R.id.iv_finish)
    public void onViewClicked() {

    }

}
