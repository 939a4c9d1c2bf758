/*
 * Shows a list of image path strings, one image per row, each loaded from Cofig.cdn() plus the
 * path.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 适配图片张数
 */
public class IMGAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IMGAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv_img = helper.getView(R.id.iv_img);

        // Items here are relative paths, unlike PJLBSonAdapter, whose items arrive already
        // prefixed.
        DataUtils.MyGlide(mContext, iv_img, Cofig.cdn() + item,0,false);

    }
}
