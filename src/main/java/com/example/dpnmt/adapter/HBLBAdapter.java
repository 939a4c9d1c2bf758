package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiHBLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class HBLBAdapter extends BaseQuickAdapter<ApiHBLB.RedListBean, BaseViewHolder> {


    public HBLBAdapter() {
        super(R.layout.item_hblb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiHBLB.RedListBean testBean) {
        // Money in cents is shown as yuan with its fraction kept: money "1999" shows 19.99. A non-numeric money string
        // throws NumberFormatException.
        helper.setText(R.id.tv_je, DataUtils.mprice(testBean.getMoney()))
                .setText(R.id.tv_rs, "邀请"+ testBean.getNum() + "人");
    }

}
