/*
 * Shows each discount as one line of the form 满X-Y元, with both amounts read from strings and
 * divided by 100.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.DiscountListBean;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class FFYHJLBAdapter extends BaseQuickAdapter<DiscountListBean, BaseViewHolder> {

    public FFYHJLBAdapter() {
        super(R.layout.item_ffyhjlb);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DiscountListBean discountListBean) {
        // Integer division drops the fraction, so 1999 and 500 become 满19-5元. A non-numeric value
        // throws NumberFormatException.
        baseViewHolder.setText(R.id.tv_title, "满" + (Integer.valueOf(discountListBean.getYouhui_man_cash()) / 100) + "-" + (Integer.valueOf(discountListBean.getYouhui_cash()) / 100) + "元");
    }
}
