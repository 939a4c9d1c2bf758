/*
 * Fills each cell of the item_symsgrid layout from a TuanListBean: the group goods name, the group
 * price formatted by DataUtils.mprice, the join count followed by a group label, and the icon
 * loaded from the Cofig.cdn() prefix plus the bean's icon path.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiSY;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class SYMSGridAdapter extends BaseQuickAdapter<ApiSY.TuanListBean,BaseViewHolder>{

    public SYMSGridAdapter() {
        super(R.layout.item_symsgrid);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiSY.TuanListBean listBean) {
        holder
                .setText(R.id.tv_name,listBean.getGroup_goods_name())
                .setText(R.id.tv_cost,"￥"+DataUtils.mprice(listBean.getGroup_price()))
                .setText(R.id.tv_price,listBean.getGroup_join_count()+"人拼团");
        ImageView iv_img=holder.getView(R.id.iv_img);
        DataUtils.MyGlide(mContext,iv_img, Cofig.cdn()+listBean.getGoods_icon(),0,false);
    }


}
