/*
 * Input dialog shaped like SureETDialog but built from the sure_dialog_mm layout: a title, one
 * EditText and two text actions, all found at construction. The caller reads etInput and supplies
 * both action listeners. The class sets no listeners and never dismisses itself.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.vondear.rxui.view.dialog.RxDialog;

public class SureMMDialog extends RxDialog {
    TextView tvTitle;
    EditText etInput;
    TextView tvQuxian;
    TextView tvQueren;

    public SureMMDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public SureMMDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public SureMMDialog(Context context) {
        super(context);
        initview();
    }

    public SureMMDialog(Context context, float widthRatio, int themeResId) {
        super(context, widthRatio, themeResId);
        initview();
    }

    public EditText getEtInput() {
        return etInput;
    }

    /**
     * Swaps the field only. Typing still goes to the EditText in the layout, while getEtInput then
     * returns the given one.
     */
    public void setEtInput(EditText etInput) {
        this.etInput = etInput;
    }

    /**
     * Goes on tvQueren, and each call replaces the previous listener.
     */
    public void setSureListener(View.OnClickListener onClickListener){
        tvQueren.setOnClickListener(onClickListener);
    }

    /**
     * Goes on tvQuxian. Whether the tap dismisses the dialog is up to the caller's listener.
     */
    public void setCancelListener(View.OnClickListener onClickListener){
        tvQuxian.setOnClickListener(onClickListener);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTvQuxian() {
        return tvQuxian;
    }

    public void setTvQuxian(TextView tvQuxian) {
        this.tvQuxian = tvQuxian;
    }

    public TextView getTvQueren() {
        return tvQueren;
    }

    public void setTvQueren(TextView tvQueren) {
        this.tvQueren = tvQueren;
    }

    /**
     * Every constructor calls this, so the fields are set by the time a caller can use the
     * getters.
     */
    private void initview() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.sure_dialog_mm, null);
        tvTitle = inflate.findViewById(R.id.tv_title);
        etInput = inflate.findViewById(R.id.et_input);
        tvQuxian = inflate.findViewById(R.id.tv_quxian);
        tvQueren = inflate.findViewById(R.id.tv_queren);
        setContentView(inflate);
    }


}
