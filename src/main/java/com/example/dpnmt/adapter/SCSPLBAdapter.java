/*
 * Supplies item_spsc rows for a list of ApiXXDPDDLB items. convert writes no item data, so every
 * row shows the layout's own content.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiXXDPDDLB;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class SCSPLBAdapter extends BaseQuickAdapter<ApiXXDPDDLB, BaseViewHolder> {

    public SCSPLBAdapter() {
        super(R.layout.item_spsc);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiXXDPDDLB testBean) {
    }
}
