package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.tools.DataUtils;

/**
 * The new version ("version") and its notes ("content") from the "android" answer. "立即更新" opens
 * the download address ("url") in the browser when there is one.
 */
public class ShowDialogBBGX extends SureDialog {

    public ShowDialogBBGX(final Context context, JSONObject data) {
        super(context, "版本更新", "最新版本：" + DataUtils.dataIsEmpty(data.getString("version")) + "\n"
                + DataUtils.dataIsEmpty(data.getString("content")), "以后再说", "立即更新");
        final String url = data.getString("url");
        setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                dismiss();
            }
        });
    }
}
