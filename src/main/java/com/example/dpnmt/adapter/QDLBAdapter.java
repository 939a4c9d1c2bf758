/*
 * Binds each cart line of an ApiJHQDLB result into an item_qdlb row. Each row shows the name, the
 * spec, an "X"-prefixed count, a "￥" price formatted by DataUtils.mprice, and a photo loaded from
 * Cofig.cdn() followed by the item's icon path.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiJHQDLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class QDLBAdapter extends BaseQuickAdapter<ApiJHQDLB.CartListBean, BaseViewHolder> {

    public QDLBAdapter() {
        super(R.layout.item_qdlb);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiJHQDLB.CartListBean testBean) {
        // The setters chain because each one returns the same holder, and every bind rewrites all
        // four texts, so a recycled row keeps no stale text.
        helper.setText(R.id.tv_title, testBean.getGoods_name())
                .setText(R.id.tv_gg, testBean.getGoods_norms())
                .setText(R.id.tv_count, "X" + testBean.getGoods_count())
                .setText(R.id.tv_price, "￥" + DataUtils.mprice(testBean.getGoods_cost()));
        ImageView imageView = helper.getView(R.id.iv_photo);
        DataUtils.MyGlide(mContext, imageView, Cofig.cdn() + testBean.getGoods_icon(), 0);
    }

}
