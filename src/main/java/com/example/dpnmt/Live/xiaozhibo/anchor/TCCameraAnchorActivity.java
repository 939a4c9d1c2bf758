/*
 * Anchor's start-broadcast screen: fills the shared room layout from the intent's title, nick,
 * avatar and cover extras, passes no viewer count, and shows a notice that broadcasting is
 * unavailable.
 */
package com.example.dpnmt.Live.xiaozhibo.anchor;

import android.content.Intent;
import android.os.Bundle;

import com.example.dpnmt.Live.xiaozhibo.common.TCRoomActivity;

/**
 * 主播开播
 */
public class TCCameraAnchorActivity extends TCRoomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        show(intent.getStringExtra("room_title"), intent.getStringExtra("user_nick"), intent.getStringExtra("user_headpic"),
                intent.getStringExtra("cover_pic"), null, "直播服务暂不可用，无法开播");
    }
}
