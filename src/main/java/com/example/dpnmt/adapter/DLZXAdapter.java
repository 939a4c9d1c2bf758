/*
 * Shows each merchant entry as a single text line holding its merchant_county value.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiDLZX;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class DLZXAdapter extends BaseQuickAdapter<ApiDLZX.MerListBean, BaseViewHolder> {

    public DLZXAdapter(){
        super(R.layout.item_dlzx);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiDLZX.MerListBean merListBean) {
        helper.setText(R.id.tv_dpmc,merListBean.getMerchant_county());
    }
}
