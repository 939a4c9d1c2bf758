/*
 * Shows a product's image URLs in a banner that the user pages by hand. Tapping an image opens a
 * full-screen preview of the same list at that position. initEvent binds the views, and the banner
 * is set up only in onLazyLoad, which must run after binding.
 */
package com.example.dpnmt.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.example.dpnmt.R;
import com.example.dpnmt.fragment.BaseLazyLoadFragment;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 商品图片页：商品相册轮播，点击大图预览
 */
@SuppressLint("ValidFragment")
public class FragmentTP extends BaseLazyLoadFragment {

    @BindView(R.id.banner)
    Banner banner;
    List<String> imageUrls;

    /**
     * The list is kept by reference; the banner and the preview both read it.
     */
    public FragmentTP(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    protected int setView() {
        return R.layout.fragment_tp;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onLazyLoad() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Banner items come from imageUrls, so each path is a String and the cast holds.
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        banner.setImages(imageUrls);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(false);
        // The preview gets the same list and the tapped index, so its first page matches the
        // banner page. A failed image shows R.mipmap.icon_zwt, and the final start() starts the
        // banner itself.
        banner.setIndicatorGravity(6).setOnBannerListener(position -> ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(imageUrls)
                .setEnableDragClose(true)
                .setErrorPlaceHolder(R.mipmap.icon_zwt)
                .start()).start();
    }
}
