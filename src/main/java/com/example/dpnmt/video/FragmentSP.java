/*
 * Plays one product video in a JzvdStd player, with the product picture as its cover. initEvent
 * binds the views, then prefixes both paths with the CDN base from Cofig.cdn().
 */
package com.example.dpnmt.video;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.example.dpnmt.R;
import com.example.dpnmt.fragment.BaseLazyLoadFragment;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;

/**
 * 商品视频页：封面图上点击播放
 */
@SuppressLint("ValidFragment")
public class FragmentSP extends BaseLazyLoadFragment {

    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    String videoUrl;
    String pictureUrl;

    /**
     * The paths arrive through this non-default constructor, which is what the ValidFragment lint
     * suppression covers. They are not stored in the fragment's arguments.
     */
    public FragmentSP(String videoUrl, String pictureUrl) {
        this.videoUrl = videoUrl;
        this.pictureUrl = pictureUrl;
    }

    @Override
    protected int setView() {
        return R.layout.fragment_sp;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        // The title is left empty; the player gets only the full video URL.
        jzVideo.setUp(Cofig.cdn() + videoUrl, "");
        DataUtils.MyGlide(mContext, jzVideo.thumbImageView, Cofig.cdn() + pictureUrl, 0, false);
    }

    /**
     * Nothing is loaded lazily, because all setup happens in initEvent.
     */
    @Override
    public void onLazyLoad() {
    }
}
