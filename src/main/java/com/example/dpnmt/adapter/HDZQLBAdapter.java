/*
 * Binds each product entry of a list into an item_hdzq row. Each row shows the name, the price run
 * through DataUtils.mprice with the yuan sign in front, and an icon loaded from the CDN base plus
 * the entry's icon path.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiHDZQLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 爆款专区列表
 */
public class HDZQLBAdapter extends BaseQuickAdapter<ApiHDZQLB.ListBean.Sort2Bean, BaseViewHolder> {

    public HDZQLBAdapter() {
        super(R.layout.item_hdzq);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiHDZQLB.ListBean.Sort2Bean bean) {
        helper
                .setText(R.id.tv_name, bean.getGoods_name())
                .setText(R.id.tv_price, "￥" + DataUtils.mprice(bean.getGoods_cost()));

        ImageView iv_img = helper.getView(R.id.iv_img);

        // The icon field holds a path relative to Cofig.cdn(), so the base is prepended before the
        // image is loaded.
        DataUtils.MyGlide(mContext, iv_img, Cofig.cdn() + bean.getGoods_icon(),1,false);

    }


}
