/*
 * Shows review photos in the grid built by PJLBAdapter. Each item is loaded as a complete URL
 * because that adapter has already prefixed the CDN base.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 适配图片张数
 */
public class PJLBSonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PJLBSonAdapter() {
        super(R.layout.item_pjlb_son);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv_img = helper.getView(R.id.iv_img);

        DataUtils.MyGlide(mContext, iv_img, item,0);

    }

}
