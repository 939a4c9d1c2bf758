/*
 * Binds each ApiSHLB list entry into an item_th row: a numbered header, the status text, the goods
 * line and the paid total. The status text also decides whether tv_shxq is shown.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiSHLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class SHLBAdapter extends BaseQuickAdapter<ApiSHLB.ListBean, BaseViewHolder> {

    /**
     * Like the other bound fields, tvBh refers to the row bound last. convert binds again before
     * using it.
     */
    @BindView(R.id.tv_bh)
    TextView tvBh;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ddzj)
    TextView tvDdzj;
    @BindView(R.id.tv_shxq)
    TextView tvShxq;
    private String type;

    public SHLBAdapter(String type) {
        super(R.layout.item_th);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiSHLB.ListBean testBean) {
        ButterKnife.bind(this, helper.itemView);
        tvBh.setText("调货编号：" + testBean.getService_order());
        tvState.setText(testBean.getText());

        // The status text must be non-null here. Only the exact literal 已取消 hides tv_shxq, and
        // every other status shows it again, so recycled rows are reset.
        if(testBean.getText().equals("已取消")){
            tvShxq.setVisibility(View.GONE);
        }else{
            tvShxq.setVisibility(View.VISIBLE);
        }

        // Appending "" turns the total into a string before formatting, whatever type
        // getTotal_price returns.
        tvDdzj.setText("实付：￥" + DataUtils.mprice(testBean.getTotal_price() + ""));

        tvTitle.setText(testBean.getGoods_name());
        tvMoney.setText("￥" + DataUtils.mprice(testBean.getGoods_cost()));
        tvGg.setText(testBean.getGoods_norms());
        tvNumber.setText("X" + testBean.getGoods_count());
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + testBean.getGoods_icon(), 1, false);
    }
}
