package com.example.dpnmt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A notice with one "知道了" button; callers set the text through getTvContent.
 */
public class ShowDialog extends SureDialog {

    public ShowDialog(Context context) {
        super(context, "提示", "", "", "知道了");
        setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView getTvContent() {
        return tvContent;
    }
}
