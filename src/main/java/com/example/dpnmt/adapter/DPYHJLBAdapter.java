/*
 * Binds one shop coupon per row into item_yhjlb: amount, validity window, minimum spend, and a
 * claim state that picks both the background image and the state label. Taps on the ll container
 * go through the adapter's child-click listener, so the hosting screen decides what claiming does.
 */
package com.example.dpnmt.adapter;

import android.widget.LinearLayout;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiDPYHJ;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class DPYHJLBAdapter extends BaseQuickAdapter<ApiDPYHJ, BaseViewHolder> {
    public DPYHJLBAdapter() {
        super(R.layout.item_yhjlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiDPYHJ item) {
        helper.setText(R.id.tv_price, DataUtils.mprice(item.getYouhui_cash()))
                .setText(R.id.tv_time, "有效期" + DateUtils.times2(item.getYouhui_start_time()) + "-" + DateUtils.times2(item.getYouhui_end_time()))
                .setText(R.id.tv_ms, "满" + DataUtils.mprice(item.getYouhui_man_cash()) + "使用")
                .setText(R.id.tv_state, "立即领取")
                .addOnClickListener(R.id.ll);
        LinearLayout view = helper.getView(R.id.ll);
        // Status "0" means unclaimed. Any other value, null included, gets the claimed look. Both
        // branches set tv_state, so the label set in the chain above is always replaced here.
        if ("0".equals(item.getStatus())) {
            view.setBackgroundResource(R.mipmap.icon_yhj);
            helper.setText(R.id.tv_state, "立即领取");

        } else {
            view.setBackgroundResource(R.mipmap.icon_yhjs);
            helper.setText(R.id.tv_state, "已领取");
        }
    }
}
