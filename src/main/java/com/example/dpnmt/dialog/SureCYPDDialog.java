/*
 * Confirm dialog for joining a group. Cancel dismisses it; sure dismisses it and then calls the
 * caller's Click.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.view.View;

/**
 * Confirms joining an open group-buy; the caller records the group and goes on to the specs.
 */
public class SureCYPDDialog extends SureDialog {

    public SureCYPDDialog(Context context, String tuan_id) {
        super(context, "参与拼单", "确定参与该拼单吗？", "取消", "确定");
        setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Until this is called, tapping sure does nothing. dismiss runs before Click, so the caller's
     * work starts with this dialog already closed.
     */
    public void setMyOnClickListener(final MyOnClickListener myOnClickListener) {
        setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                myOnClickListener.Click();
            }
        });
    }

    public interface MyOnClickListener {
        void Click();
    }
}
