/*
 * Shows one record row with its message, time and signed amount, and opens ActivityYSJLXQ for that
 * record when the row is tapped. YSJLParentAdapter creates one instance of it per group as the
 * inner list.
 */
package com.example.dpnmt.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityYSJLXQ;
import com.example.dpnmt.bean.ApiTJLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class YSJLAdapter extends BaseQuickAdapter<ApiTJLB.ListBean, BaseViewHolder> {
    public YSJLAdapter() {
        super(R.layout.item_ysjl);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiTJLB.ListBean item) {
        helper.setText(R.id.tv_type, item.getMsg())
                .setText(R.id.tv_time, DateUtils.timedate(item.getTime()));
        TextView tv_money = helper.getView(R.id.tv_money);
        RelativeLayout rl = helper.getView(R.id.rl);
        // A new listener is set on every bind, so a recycled row always opens the record it
        // currently shows; the detail screen receives the record through the order_index extra.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityYSJLXQ.class);
                intent.putExtra("order_index", item.getOrder_index());
                mContext.startActivity(intent);
            }
        });
        // Same sign rule as the ledger list: a type below 100 gets "+", anything else gets "-",
        // and a non-numeric type throws NumberFormatException.
        if (Integer.parseInt(item.getType()) < 100) {
            tv_money.setText("+" + DataUtils.mprice(item.getAmount()));
        } else {
            tv_money.setText("-" + DataUtils.mprice(item.getAmount()));
        }

    }
}
