/*
 * Shows the coupons attached to an activity in the same item_yhjlb layout as YHJAdapter. Here each
 * item's youhui_status decides the row's look, and the whole coupon area is registered as a child
 * click target that the host can handle.
 */
package com.example.dpnmt.adapter;

import android.widget.LinearLayout;

import com.example.dpnmt.R;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class YHJLBAdapter extends BaseQuickAdapter<ApiPTSPXQ.ActivityNameBean.YouhuiBean, BaseViewHolder> {
    public YHJLBAdapter() {
        super(R.layout.item_yhjlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPTSPXQ.ActivityNameBean.YouhuiBean item) {
        helper.setText(R.id.tv_price, DataUtils.mprice(item.getYouhui_cash()))
                .setText(R.id.tv_time, "有效期" + DateUtils.times2(item.getYouhui_start_time()) + "-" + DateUtils.times2(item.getYouhui_end_time()))
                .setText(R.id.tv_ms, "满" + DataUtils.mprice(item.getYouhui_man_cash()) + "使用")
                .setText(R.id.tv_state, "立刻领取")
                .addOnClickListener(R.id.ll);
        LinearLayout ll = helper.getView(R.id.ll);
        // Status "0" is the only claimable state; any other value, null included, shows the grey
        // background and the claimed label.
        if ("0".equals(item.getYouhui_status())) {
            ll.setBackgroundResource(R.mipmap.icon_yhj);
            helper.setText(R.id.tv_state, "立刻领取");
        } else {
            ll.setBackgroundResource(R.mipmap.icon_yhjs);
            helper.setText(R.id.tv_state, "已领取");

        }
    }
}
