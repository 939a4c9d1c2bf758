/*
 * Viewer's room screen: passes the intent's room title, pusher name, avatar, cover and
 * member_count extras to the shared room display, so the count shows only when that extra is
 * present.
 */
package com.example.dpnmt.Live.xiaozhibo.audience;

import android.content.Intent;
import android.os.Bundle;

import com.example.dpnmt.Live.xiaozhibo.common.TCRoomActivity;

/**
 * 观看直播
 */
public class TCAudienceActivity extends TCRoomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        show(intent.getStringExtra("room_title"), intent.getStringExtra("pusher_name"), intent.getStringExtra("pusher_avatar"),
                intent.getStringExtra("cover_pic"), intent.getStringExtra("member_count"), "直播服务暂不可用，无法观看直播");
    }
}
