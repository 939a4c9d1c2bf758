/* Stand-in replacement for RxTool's RxDialogChooseImage (com.vondear RxUI, not served by the registry): asks camera or gallery, answers 5001/5002 to the activity. */
package com.vondear.rxui.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vondear.rxtool.RxPhotoTool;

public class RxDialogChooseImage extends RxDialog {
    public enum LayoutType {TITLE}

    /**
     * The type is ignored here and the title row always shows; RxTool's dialog also has a layout
     * without the title.
     */
    public RxDialogChooseImage(final Activity activity, LayoutType type) {
        super(activity, 1f, Gravity.BOTTOM);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);
        item(box, "选择图片", Color.GRAY, null);
        item(box, "拍照", Color.BLACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openCameraImage(activity);
                dismiss();
            }
        });
        item(box, "从相册选择", Color.BLACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage(activity);
                dismiss();
            }
        });
        item(box, "取消", Color.GRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(box);
        setFullScreenWidth();
    }

    private void item(LinearLayout box, String text, int color, View.OnClickListener listener) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(listener);
        box.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(50)));
    }

    private int dp(float v) {
        return (int) (v * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
