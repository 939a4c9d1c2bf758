/*
 * Binds each shop coupon to a row with its amount, validity period, minimum spend and claim state.
 * The row container ll is registered as a child click target, so the host handles taps through the
 * adapter's child-click listener.
 */
package com.example.dpnmt.adapter;

import android.widget.LinearLayout;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiDPYHJ;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class DPYHJAdapter extends BaseQuickAdapter<ApiDPYHJ, BaseViewHolder> {


    public DPYHJAdapter() {
        super(R.layout.item_dp_yhjlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiDPYHJ testBean) {
        helper.setText(R.id.tv_price, DataUtils.mprice(testBean.getYouhui_cash()))
                .setText(R.id.tv_time, "有效期" +DateUtils.times2(testBean.getYouhui_start_time()) + "-" + DateUtils.times2(testBean.getYouhui_end_time()))
                .setText(R.id.tv_ms, "满" + DataUtils.mprice(testBean.getYouhui_man_cash()) + "使用")
                .setText(R.id.tv_state, "领取")
                .addOnClickListener(R.id.ll);


        LinearLayout ll = helper.getView(R.id.ll);
        // Status "0" gets the unclaimed background and label. Any other value, null included, gets
        // the claimed look and overrides the label set above.
        if ("0".equals(testBean.getStatus())) {
            ll.setBackgroundResource(R.mipmap.icon_yhj);
            helper.setText(R.id.tv_state, "领取");
        } else {
            ll.setBackgroundResource(R.mipmap.icon_yhjs);
            helper.setText(R.id.tv_state, "已领");
        }

    }
}
