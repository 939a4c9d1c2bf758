/*
 * Shows one goods entry on the order detail screen: the name, the price passed straight to
 * DataUtils.mprice behind a ¥ sign, the count prefixed with "X", and the image from the CDN base.
 * Unlike the order-list goods row, it has no spec text, uses item_xxdp_ddlb_son, and passes true
 * as the last image argument.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiXXDP_DDXQ;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class XXDPDDXQAdapter extends BaseQuickAdapter<ApiXXDP_DDXQ.GoodsListBean, BaseViewHolder> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    public XXDPDDXQAdapter() {
        super(R.layout.item_xxdp_ddlb_son);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiXXDP_DDXQ.GoodsListBean bean) {
        // The fields live on the adapter, so they must be rebound to each row before being
        // written.
        ButterKnife.bind(this, helper.itemView);

        tvTitle.setText(bean.getGoods_name());
        tvMoney.setText("￥" + DataUtils.mprice(bean.getGoods_price()));
        tvNumber.setText("X" + bean.getGoods_count());

        DataUtils.MyGlide(mContext,ivImg, Cofig.cdn()+bean.getGoods_icon(),1,true);

    }
}
