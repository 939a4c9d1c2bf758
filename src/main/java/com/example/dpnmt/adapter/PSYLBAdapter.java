/*
 * Lists delivery entries by name. Both the name view and a delete view are registered as
 * child-click targets, so the host's child-click listener can tell by view id which one was
 * tapped.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiPSYLB;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class PSYLBAdapter extends BaseQuickAdapter<ApiPSYLB.ListBean, BaseViewHolder> {

    public PSYLBAdapter() {
        super(R.layout.item_spfl);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPSYLB.ListBean bean) {
        helper
                .setText(R.id.tv_flmc, bean.getDistribution_name())

                .addOnClickListener(R.id.tv_flmc)
                .addOnClickListener(R.id.tv_delete)
        ;


    }

}
