/*
 * Shows a dialog with a spinning image and a hint text view, built from the loading_dialog_clear
 * layout. Every constructor passes its arguments to RDialog and then calls initview, so the
 * content does not depend on theme or cancel settings.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.mylibrary.RDialog;

public class LoadingDialogClear extends RDialog {
    private ImageView mImageView;
    private Animation mLoadingAnim;
    /**
     * Assigned in initview; callers reach it through getTvTitle to set the hint.
     */
    TextView tvTitle;


    public LoadingDialogClear(Context context) {
        super(context);
        initview();
    }

    public LoadingDialogClear(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public LoadingDialogClear(Context context, float alpha, int theme) {
        super(context, alpha, theme);
        initview();
    }

    public LoadingDialogClear(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Only swaps the stored reference; the view shown in the dialog is not replaced.
     */
    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    private void initview() {
        // The inflated tree has no parent, so the root's XML layout parameters are dropped until
        // setContentView places it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading_dialog_clear, null);
        tvTitle = (TextView) view.findViewById(R.id.text_loading_hit);
        mImageView = (ImageView) view.findViewById(R.id.image_loading);
        // Started at construction, so the image is already turning when the dialog first appears.
        mLoadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        mImageView.startAnimation(mLoadingAnim);
        setContentView(view);
    }

}
