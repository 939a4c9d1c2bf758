/*
 * Binds each sales order to an item_xsddlb row with a labelled number, order time and total.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiXSDDLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * One row per dish sales order: number, order time and total.
 */
public class XSDDLBAdapter extends BaseQuickAdapter<ApiXSDDLB.ListBean, BaseViewHolder> {

    public XSDDLBAdapter() {
        super(R.layout.item_xsddlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiXSDDLB.ListBean item) {
        // The setText calls chain because each one returns the holder. The raw values pass through
        // DataUtils or DateUtils, and the fixed labels are prepended.
        helper.setText(R.id.tv_bh, "订单编号：" + DataUtils.dataIsEmpty(item.getMer_order_index()))
                .setText(R.id.tv_time, "下单时间：" + DateUtils.timedate(item.getOrder_time()))
                .setText(R.id.tv_money, "订单总价：￥" + DataUtils.mprice(item.getOrder_total_price()));
    }
}
