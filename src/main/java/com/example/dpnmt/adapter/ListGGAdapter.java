/*
 * Lists specification name/value pairs, one pair per row, copying both strings into the
 * item_list_gg row unchanged.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 生成规格
 */
public class ListGGAdapter extends BaseQuickAdapter<ApiPTSPXQ.GoodsTextsBean, BaseViewHolder> {

    public ListGGAdapter() {
        super(R.layout.item_list_gg);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPTSPXQ.GoodsTextsBean bean) {
        helper
                .setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_value, bean.getValue());
    }


}
