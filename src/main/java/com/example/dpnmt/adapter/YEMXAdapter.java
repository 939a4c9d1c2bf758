/*
 * Binds one ledger entry into an item_yemx row: the message text, the time formatted by
 * DateUtils.timedate, and an amount whose sign comes from the entry's numeric type code.
 */
package com.example.dpnmt.adapter;

import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiYEMX;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class YEMXAdapter extends BaseQuickAdapter<ApiYEMX.ListBean, BaseViewHolder> {
    public YEMXAdapter() {
        super(R.layout.item_yemx);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiYEMX.ListBean item) {
        helper.setText(R.id.tv_type, item.getMsg())
                .setText(R.id.tv_time, DateUtils.timedate(item.getTime()));
        TextView tv_money = helper.getView(R.id.tv_money);
        // The type is parsed as an int, so type "5" shows "+" and type "120" shows "-"; a null or
        // non-numeric type throws NumberFormatException.
        if (Integer.parseInt(item.getType()) < 100) {
            tv_money.setText("+" + DataUtils.mprice(item.getAmount()));
        } else {
            tv_money.setText("-" + DataUtils.mprice(item.getAmount()));
        }

    }
}
