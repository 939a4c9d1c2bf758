/*
 * Dialog holding an image and a text view from its own layout, so callers can fill them through
 * the getters before showing it. Every constructor runs initview, so both views exist as soon as
 * the object does.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.vondear.rxui.view.dialog.RxDialog;

public class SureDialogPhoto extends RxDialog {
    ImageView ivPhoto;
    TextView tvContent;

    public SureDialogPhoto(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public SureDialogPhoto(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public SureDialogPhoto(Context context) {
        super(context);
        initview();
    }

    public SureDialogPhoto(Context context, float widthRatio, int themeResId) {
        super(context, widthRatio, themeResId);
        initview();
    }

    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * Only replaces the stored reference. The view already inflated into the dialog is still the
     * one shown.
     */
    public void setTvContent(TextView tvContent) {
        this.tvContent = tvContent;
    }

    public ImageView getIvPhoto() {
        return ivPhoto;
    }

    public void setIvPhoto(ImageView ivPhoto) {
        this.ivPhoto = ivPhoto;
    }

    private void initview() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.sure_dialog_photo, null);
        // Looked up on the inflated root directly, since setContentView has not run yet.
        ivPhoto = inflate.findViewById(R.id.iv_photo);
        tvContent = inflate.findViewById(R.id.tv_content);
        setContentView(inflate);
    }

}
