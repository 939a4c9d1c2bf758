package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiFJSJ;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * Each nearby merchant in an item_sylb row: its logo and name.
 */
public class FJSJAdapter extends BaseQuickAdapter<ApiFJSJ, BaseViewHolder> {
    public FJSJAdapter() {
        super(R.layout.item_sylb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiFJSJ item) {
        helper.setText(R.id.tv_name, item.getMerchant_name());
        DataUtils.MyGlide(mContext, (ImageView) helper.getView(R.id.iv_img), Cofig.cdn() + item.getLogo(), 0);
    }
}
