/*
 * Renders one gift dish inside a buy-and-get rule row: its name, its price with the yuan sign in
 * front, and a photo loaded from Cofig.cdn() plus the dish's image path. MZHDAdapter creates it
 * and feeds it a fresh list for each parent row it binds.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiMZHD;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 满赠适配器
 */
public class MZHDSonAdapter extends BaseQuickAdapter<ApiMZHD.ListBean.DishesListBean, BaseViewHolder> {

    public MZHDSonAdapter() {
        super(R.layout.item_xzsp);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiMZHD.ListBean.DishesListBean bean) {


        helper.setText(R.id.tv_title, bean.getDishes_name())
                .setText(R.id.tv_price, "￥" + DataUtils.mprice(bean.getDishes_price()));

        ImageView iv_photo = helper.getView(R.id.iv_photo);

        DataUtils.MyGlide(mContext, iv_photo, Cofig.cdn() + bean.getDishes_url(), 0);

    }
}
