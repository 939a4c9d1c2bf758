/*
 * Shows second-level category entries, each with its name and an image loaded from Cofig.cdn()
 * plus the entry's image path.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiFL;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 分类适配
 */
public class LB2Adapter extends BaseQuickAdapter<ApiFL.ListBean.TwoListBean, BaseViewHolder> {

    public LB2Adapter() {
        super(R.layout.item_fllb2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiFL.ListBean.TwoListBean item) {

        helper.setText(R.id.tv_name, item.getName());

        ImageView iv_photo = helper.getView(R.id.iv_photo);

        // The entry's img field is relative, so the CDN base is prepended here.
        DataUtils.MyGlide(mContext, iv_photo, Cofig.cdn() + item.getImg(),0,true);

    }


}
