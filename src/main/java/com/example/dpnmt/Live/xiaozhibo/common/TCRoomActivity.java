/*
 * Shared room screen for watching, playback and broadcasting that only displays room information
 * and a notice. Subclasses call show after this onCreate has inflated and bound the layout, and
 * the close button just finishes the screen.
 */
package com.example.dpnmt.Live.xiaozhibo.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.tools.DataUtils;
import com.vondear.rxtool.RxDataTool;

/**
 * 直播间（观看、回放、开播共用）：摄像头、推拉流服务和播放器都不可用，只显示房间信息和提示，关闭或返回即结束。
 */
public abstract class TCRoomActivity extends ActivityBase {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room);
        // Binding must happen before show, which subclasses call after super.onCreate; the view
        // fields are null until this line.
        ButterKnife.bind(this);
    }

    /**
     * count 为空时不显示观看人数
     */
    protected void show(String title, String name, String avatar, String cover, String count, String notice) {
        tvTitle.setText(DataUtils.dataIsEmpty(title));
        tvName.setText(DataUtils.dataIsEmpty(name));
        DataUtils.MyGlide(mContext, ivAvatar, avatar, 2);
        // An empty cover skips loading and leaves the layout's own image in place.
        if (!RxDataTool.isEmpty(cover)) {
            DataUtils.MyGlide(mContext, ivCover, cover, 0);
        }
        // A null or empty count hides the row, as with the playback and audience screens when
        // member_count is absent; the anchor screen always passes null.
        tvCount.setVisibility(RxDataTool.isEmpty(count) ? View.GONE : View.VISIBLE);
        tvCount.setText(count + "人观看");
        tvNotice.setText(notice);
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }
}
