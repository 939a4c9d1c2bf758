/*
 * Binds category goods into the shared item_sylb row layout: name, price formatted by
 * DataUtils.mprice, sales count, and an icon loaded from its CDN path.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiFLLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class FLLBAdapter extends BaseQuickAdapter<ApiFLLB.ListBean, BaseViewHolder> {


    public FLLBAdapter() {
        super(R.layout.item_sylb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiFLLB.ListBean item) {
        // This layout is shared with the nearby-shop list, where tv_qgm holds the distance; here
        // it holds 销量 followed by the sales count.
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_price, "￥" + DataUtils.mprice(item.getGoods_cost()))
                .setText(R.id.tv_qgm, "销量" + item.getGoods_sale());
        ImageView view = helper.getView(R.id.iv_img);
        DataUtils.MyGlide(mContext, view, Cofig.cdn() + item.getGoods_icon(), 1, false);

    }
}
