/*
 * Binds group-buy listing rows from ApiPTLB.GroupListBean. Each row shows the name, the group
 * price, a struck-through cost price and the goods icon loaded from the CDN.
 */
package com.example.dpnmt.pingtuan.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.pingtuan.bean.ApiPTLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class PTLBAdapter extends BaseQuickAdapter<ApiPTLB.GroupListBean, BaseViewHolder> {
    public PTLBAdapter() {
        super(R.layout.item_ptlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPTLB.GroupListBean mBean) {

        // Prices go to DataUtils.mprice exactly as the bean returns them, and the currency sign is
        // prefixed to the formatted result.
        helper.setText(R.id.tv_name, mBean.getGroup_goods_name())
                .setText(R.id.tv_price, "￥" + DataUtils.mprice(mBean.getGroup_price()));

        ImageView iv = helper.getView(R.id.iv_img);
        TextView tv = helper.getView(R.id.tv_cost);

        tv.setText("￥" + DataUtils.mprice(mBean.getGoods_cost()));
        // Strike-through is added to the existing paint flags rather than replacing them.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // The icon URL is Cofig.cdn() with the bean's relative icon path appended.
        DataUtils.MyGlide(mContext, iv, Cofig.cdn() + mBean.getGoods_icon(), 1, false);

    }
}
