/*
 * Shows a dialog whose content is a spinning image above a hint text view, taken from the
 * loading_dialog layout. Each of the four constructors hands its arguments to RDialog and then
 * calls initview, so every instance gets the same content whatever theme or cancel setup it was
 * built with.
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

public class LoadingDialog extends RDialog {
    private ImageView mImageView;
    private Animation mLoadingAnim;
    /**
     * Set by initview and exposed through the getter so callers can change the hint text.
     */
    TextView tvTitle;


    public LoadingDialog(Context context) {
        super(context);
        initview();
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public LoadingDialog(Context context, float alpha, int theme) {
        super(context, alpha, theme);
        initview();
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Replaces only the stored reference; the text view already placed in the dialog stays on
     * screen.
     */
    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    private void initview() {
        // mContext is inherited from RDialog; with a null parent the root's layout parameters from
        // the XML are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading_dialog, null);
        tvTitle = (TextView) view.findViewById(R.id.text_loading_hit);
        mImageView = (ImageView) view.findViewById(R.id.image_loading);
        // The spin starts once, during construction, rather than when the dialog is shown.
        mLoadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        mImageView.startAnimation(mLoadingAnim);
        // Runs last, after the views have been looked up in the inflated tree.
        setContentView(view);
    }

}
