/*
 * Renders a call-signalling custom message in a chat bubble: the static onDraw inflates a layout,
 * attaches it to the given message view group, then sets its text from the CallModel's action
 * code.
 */
package com.example.dpnmt.demo.helper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.dpnmt.MyApplication;
import com.example.dpnmt.R;
import com.example.dpnmt.demo.video.model.CallModel;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

public class CustomAVCallUIController2 {


    public static void onDraw(final Context mContext, ICustomMessageViewGroup parent, CallModel data) {

        View customView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.test_custom_message_av_layout1, null, false);
        parent.addMessageContentView(customView);

        // The view is already attached at this point, so null data leaves an empty bubble rather
        // than no bubble.
        if (data == null){
            return;
        }

        TextView content = customView.findViewById(R.id.test_custom_message_tv);
       Log.e("sadhjoasjdogha",""+data.action);
        // Codes 0 to 6 each map to a fixed bracketed label, and code 5 also appends the call
        // length as formatted by DateTimeUtil.formatSeconds. Any other code gets the fallback
        // label.
        switch (data.action) {
            case 0:
                content.setText("[请求通话]");
                break;
            case 1:
                content.setText("[取消通话]");
                break;
            case 2:
                content.setText("[拒绝通话]");
                break;
            case 3:
                content.setText("[无应答]");
                break;
            case 4:
                content.setText("[开始通话]");
                break;
            case 5:
                content.setText("[结束通话，通话时长：" + DateTimeUtil.formatSeconds(data.duration) + "]");
                break;
            case 6:
                content.setText("[正在通话中]");
                break;
            default:
                content.setText("[不能识别的通话指令]");
        }
    }

}
