/*
 * Shows each ImgBean as one image row, loading its URL with Glide at the pixel size the bean
 * carries.
 */
package com.example.dpnmt.pingtuan.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.dpnmt.R;
import com.example.dpnmt.pingtuan.bean.ImgBean;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class SPXQSonAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {
    public SPXQSonAdapter() {
        super(R.layout.item_spxq_son);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgBean mBean) {
        ImageView iv = helper.getView(R.id.iv_img);
        // One drawable serves as placeholder while loading and as the error image on failure.
        // override decodes to the bean's width and height, center-crop fills that box, and high
        // priority moves these loads ahead of normal requests.
        Glide.with(mContext).load(mBean.getUrl()).apply(RequestOptions
                .centerCropTransform()
                .placeholder(R.mipmap.icon_zwt)
                .error(R.mipmap.icon_zwt)
                .override(mBean.getImageViewWidth(), mBean.getImageViewHeight())
                .priority(Priority.HIGH)).into(iv);
    }
}
