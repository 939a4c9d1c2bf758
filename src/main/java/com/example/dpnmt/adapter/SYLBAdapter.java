/*
 * Fills each row of the item_sylb layout from one goods bean: a sales line, the goods name, a
 * price formatted by DataUtils.mprice behind a currency sign, and the goods icon. BaseQuickAdapter
 * calls convert for each bound row, so every field is set again on each rebind.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiSY;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class SYLBAdapter extends BaseQuickAdapter<ApiSY.LimittimeGoodslistBean,BaseViewHolder>{

    public SYLBAdapter() {
        super(R.layout.item_sylb);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiSY.LimittimeGoodslistBean limittimeGoodslistBean) {
        holder
                .setText(R.id.tv_qgm,"销量"+limittimeGoodslistBean.getGoods_sale())
                .setText(R.id.tv_name,limittimeGoodslistBean.getGoods_name())
                .setText(R.id.tv_price,"￥"+ DataUtils.mprice(limittimeGoodslistBean.getGoods_cost()));
        ImageView iv_img=holder.getView(R.id.iv_img);
        // The icon path from the bean is appended to the Cofig.cdn() prefix to form the full image
        // address handed to MyGlide.
        DataUtils.MyGlide(mContext,iv_img, Cofig.cdn()+limittimeGoodslistBean.getGoods_icon(),1,false);
    }


}
