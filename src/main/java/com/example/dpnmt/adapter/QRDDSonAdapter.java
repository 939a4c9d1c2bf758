/*
 * Binds one ordered item into an item_ddlb_son row inside a supplier section. The row shows the
 * name, a "￥" price from DataUtils.mprice, an "X" count, the spec and an image from Cofig.cdn().
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiQRDDLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class QRDDSonAdapter extends BaseQuickAdapter<ApiQRDDLB.ListBean, BaseViewHolder> {

    /**
     * These fields hold the views of whichever row was bound most recently, so they are valid only
     * during the convert call that bound them.
     */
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


    public QRDDSonAdapter() {
        super(R.layout.item_ddlb_son);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiQRDDLB.ListBean testBean) {
        // Binding again on each call points the shared fields at this row's views before any
        // setter runs.
        ButterKnife.bind(this, helper.itemView);
        tvTitle.setText(testBean.getGoods_name());
        tvMoney.setText("￥" + DataUtils.mprice(testBean.getGoods_cost()));
        tvNumber.setText("X" + testBean.getGoods_count());
        tvGg.setText(testBean.getGoods_norms());
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + testBean.getGoods_icon(), 0, false);
    }

}
