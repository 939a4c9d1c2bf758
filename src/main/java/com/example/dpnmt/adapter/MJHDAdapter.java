/*
 * Lists full-reduction rules. Each row shows the spend threshold and deduction amount through
 * DataUtils.mprice, plus a label numbered from one. Edit and delete targets are exposed as child
 * clicks.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiMJHDLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 满减活动
 */
public class MJHDAdapter extends BaseQuickAdapter<ApiMJHDLB.ListBean, BaseViewHolder> {

    public MJHDAdapter() {
        super(R.layout.item_mjhd);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiMJHDLB.ListBean item) {

        // The adapter position is zero-based, so the first row reads "活动1". For example, the third
        // row is position 2 and shows "活动3".
        int m = helper.getAdapterPosition() + 1;

        helper

                .setText(R.id.tv_m, DataUtils.mprice(item.getMan_cash()))
                .setText(R.id.tv_j, DataUtils.mprice(item.getDeduct_cash()))
                .setText(R.id.tv_hdxh, "活动"+ m)

                .addOnClickListener(R.id.ll_bj)
                .addOnClickListener(R.id.delete)
        ;

    }


}
