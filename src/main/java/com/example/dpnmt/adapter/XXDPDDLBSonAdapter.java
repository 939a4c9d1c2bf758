/*
 * Shows one goods entry inside an order row: the name, the price formatted by DataUtils.mprice
 * behind a ¥ sign, the spec text, the count prefixed with "X", and an image loaded from the CDN
 * base plus the goods icon path. The view fields live on the adapter and are rebound on every row
 * bind.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiXXDPDDLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class XXDPDDLBSonAdapter extends BaseQuickAdapter<ApiXXDPDDLB.ListBean.GoodsListBean, BaseViewHolder> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    public XXDPDDLBSonAdapter() {
        super(R.layout.item_ddlb_son);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiXXDPDDLB.ListBean.GoodsListBean bean) {
        // Rebinding is needed because the fields belong to the adapter, not to a holder. Without
        // it the setters below would write into whichever row was bound before.
        ButterKnife.bind(this, helper.itemView);

        tvTitle.setText(bean.getGoods_name());
        tvMoney.setText("￥" + DataUtils.mprice(bean.getGoods_price() + ""));
        tvGg.setText(bean.getGoods_norms());
        tvNumber.setText("X" + bean.getGoods_count());

        DataUtils.MyGlide(mContext,ivImg, Cofig.cdn()+bean.getGoods_icon(),1,false);

    }
}
