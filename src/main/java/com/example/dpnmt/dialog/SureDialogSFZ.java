/*
 * Dialog with a title, content text, an image and a confirm text view, all looked up from its
 * inflated layout during construction. Callers fill the views through the getters and attach the
 * confirm action with setSureListener. The dialog adds no click handling of its own, so any
 * dismiss on confirm has to come from that listener.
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

public class SureDialogSFZ extends RxDialog {
    TextView tvTitle;
    TextView tvContent;
    ImageView ivPhoto;
    TextView tvSure;

    public SureDialogSFZ(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public SureDialogSFZ(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();

    }

    public SureDialogSFZ(Context context) {
        super(context);
        initview();

    }

    public SureDialogSFZ(Context context, float widthRatio, int themeResId) {
        super(context, widthRatio, themeResId);
        initview();

    }
    /**
     * Works because every constructor runs initview, which assigns tvSure. A later call replaces
     * the earlier listener.
     */
    public void setSureListener(View.OnClickListener onClickListener) {
        tvSure.setOnClickListener(onClickListener);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public void setTvContent(TextView tvContent) {
        this.tvContent = tvContent;
    }

    public ImageView getIvPhoto() {
        return ivPhoto;
    }

    public void setIvPhoto(ImageView ivPhoto) {
        this.ivPhoto = ivPhoto;
    }

    public TextView getTvSure() {
        return tvSure;
    }

    /**
     * Replaces the field only. setSureListener then targets the given view rather than the one in
     * the shown layout.
     */
    public void setTvSure(TextView tvSure) {
        this.tvSure = tvSure;
    }

    private void initview() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.sure_dialog_sfz, null);
        tvTitle = inflate.findViewById(R.id.tv_title);
        tvContent = inflate.findViewById(R.id.tv_content);
        ivPhoto = inflate.findViewById(R.id.iv_photo);
        tvSure = inflate.findViewById(R.id.tv_sure);
        setContentView(inflate);
    }


}
