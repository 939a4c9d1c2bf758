/*
 * Renders coupon rows into item_yhjlb, with amounts passed through DataUtils.mprice and the
 * validity window through DateUtils.times2. The type string given to the constructor applies to
 * the whole list and picks the background and state label for every row.
 */
package com.example.dpnmt.adapter;

import android.widget.LinearLayout;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiYHJLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class YHJAdapter extends BaseQuickAdapter<ApiYHJLB, BaseViewHolder> {
    /**
     * Set once at construction; "0", "1" or any other value picks the style of every row.
     */
    private String type;

    public YHJAdapter(String type) {
        super(R.layout.item_yhjlb);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiYHJLB item) {
        helper.setText(R.id.tv_price, DataUtils.mprice(item.getYouhui_cash()))
                .setText(R.id.tv_time, "有效期" + DateUtils.times2(item.getYouhui_start_time()) + "-" + DateUtils.times2(item.getYouhui_end_time()))
                .setText(R.id.tv_ms, "满" + DataUtils.mprice(item.getYouhui_man_cash()) + "使用")
                .setText(R.id.tv_state, "立刻使用");
        // Each branch sets tv_state after the chained call, so the branch's label is the one
        // shown. Any type other than "0" or "1", null included, gets the grey background and the
        // expired label.
        LinearLayout ll = helper.getView(R.id.ll);
        if ("0".equals(type)) {
            ll.setBackgroundResource(R.mipmap.icon_yhj);
            helper.setText(R.id.tv_state, "立刻使用");
        } else if ("1".equals(type)) {
            ll.setBackgroundResource(R.mipmap.icon_yhjs);
            helper.setText(R.id.tv_state, "已使用");

        } else {
            ll.setBackgroundResource(R.mipmap.icon_yhjs);
            helper.setText(R.id.tv_state, "已过期");
        }
    }
}
