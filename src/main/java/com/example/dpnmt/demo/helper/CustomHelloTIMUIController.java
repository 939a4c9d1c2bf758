/*
 * Draws a link card for a custom message. It fills the title and text views from the CallModel's
 * title and url, and clicking the card opens that url, with the title, through DataUtils.web.
 */
package com.example.dpnmt.demo.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.dpnmt.MyApplication;
import com.example.dpnmt.R;
import com.example.dpnmt.demo.video.model.CallModel;
import com.example.dpnmt.tools.DataUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomHelloTIMUIController {

    public static void onDraw(final Context mContext, ICustomMessageViewGroup parent, final CallModel data) {

        View customView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.test_custom_message_layout3, null, false);
        parent.addMessageContentView(customView);

        TextView title = customView.findViewById(R.id.tv_title);
        TextView content = customView.findViewById(R.id.tv_text);

        // data must be non-null, since it is read here without a check.
        title.setText(data.title);
        content.setText(data.url);

        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataUtils.web(mContext, data.url, data.title);
            }
        });
    }

}
