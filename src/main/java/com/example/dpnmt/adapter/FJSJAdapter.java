package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiFJSJ;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * Binds nothing, so each row shows item_sylb exactly as inflated.
 */
public class FJSJAdapter extends BaseQuickAdapter<ApiFJSJ, BaseViewHolder> {
    public FJSJAdapter() {
        super(R.layout.item_sylb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiFJSJ item) {
    }
}
