/*
 * Lists dish categories by name in item_spfl rows. It registers both the name and the delete
 * control for child-click callbacks and leaves what a tap does to whoever handles those clicks.
 */
package com.example.dpnmt.adapter;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiSPFL;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class SPFLAdapter extends BaseQuickAdapter<ApiSPFL.ListBean, BaseViewHolder> {

    public SPFLAdapter() {
        super(R.layout.item_spfl);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiSPFL.ListBean testBean) {

        helper.setText(R.id.tv_flmc, testBean.getDishes_classify_name())
                .addOnClickListener(R.id.tv_flmc)
                .addOnClickListener(R.id.tv_delete);
    }
}
