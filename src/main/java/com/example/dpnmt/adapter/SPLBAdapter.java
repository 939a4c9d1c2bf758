/*
 * Binds each ApiFLLB goods entry into an item_sylb card. Each card shows the name, a "￥" price
 * formatted by DataUtils.mprice, a sales count after the 销量 prefix, and an image loaded from
 * Cofig.cdn() joined with the goods icon path.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiFLLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class SPLBAdapter extends BaseQuickAdapter<ApiFLLB.ListBean, BaseViewHolder> {

    public SPLBAdapter() {
        super(R.layout.item_sylb);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiFLLB.ListBean testBean) {
        helper.setText(R.id.tv_name, testBean.getGoods_name());
        helper.setText(R.id.tv_price, "￥" + DataUtils.mprice(testBean.getGoods_cost()))
                .setText(R.id.tv_qgm, "销量" + testBean.getGoods_sale());
        ImageView view = helper.getView(R.id.iv_img);
        DataUtils.MyGlide(mContext, view, Cofig.cdn() + testBean.getGoods_icon(), 1, false);
    }
}
