/*
 * Shows one name and value pair per ApiXXDPSPXQ.InfoBean in item_list_gg rows. Both texts are set
 * on every bind, so a recycled row shows the current pair.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiXXDPSPXQ;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class SPXQLBAdapter extends BaseQuickAdapter<ApiXXDPSPXQ.InfoBean, BaseViewHolder> {

    public SPXQLBAdapter() {
        super(R.layout.item_list_gg);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiXXDPSPXQ.InfoBean testBean) {
        helper.setText(R.id.tv_name, testBean.getName())
                .setText(R.id.tv_value, testBean.getValue());
    }
}
