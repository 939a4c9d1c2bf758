/*
 * Lists the name-value pairs of a goods detail, one row per InfoBean, writing the name and the
 * value into two text views of item_list_gg through chained setText calls.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiXXDPSPXQ;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class XXDPSPXQLBAdapter extends BaseQuickAdapter<ApiXXDPSPXQ.InfoBean, BaseViewHolder> {

    public XXDPSPXQLBAdapter() {
        super(R.layout.item_list_gg);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiXXDPSPXQ.InfoBean gg) {
        helper.setText(R.id.tv_name,gg.getName())
                .setText(R.id.tv_value,gg.getValue());
    }
}
