/*
 * Fills an item_xx row for each message with a title chosen by message_type, the formatted time
 * and the text.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiXXLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * One row per message: its kind (message_type 0 order, 1 system notice), text and date.
 */
public class XXAdapter extends BaseQuickAdapter<ApiXXLB.ListBean, BaseViewHolder> {

    public XXAdapter() {
        super(R.layout.item_xx);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiXXLB.ListBean item) {
        // Only message_type "1" gives 系统通知. Any other value, null included, gives 订单消息, and
        // putting the constant first keeps a null from throwing.
        helper.setText(R.id.tv_title, "1".equals(item.getMessage_type()) ? "系统通知" : "订单消息")
                .setText(R.id.tv_time, DateUtils.timeslashData(item.getMessage_time()))
                .setText(R.id.tv_content, DataUtils.dataIsEmpty(item.getMessage_text()));
    }
}
