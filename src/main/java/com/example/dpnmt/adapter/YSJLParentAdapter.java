/*
 * Groups records under a time heading. Each parent row holds a nested RecyclerView, which gets its
 * own YSJLAdapter filled with that group's list.
 */
package com.example.dpnmt.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiTJLB;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class YSJLParentAdapter extends BaseQuickAdapter<ApiTJLB, BaseViewHolder> {

    public YSJLParentAdapter() {
        super(R.layout.item_ysjl_parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiTJLB item) {
        helper.setText(R.id.tv_title, item.getTime());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The layout manager and inner adapter are created anew on every bind, so a recycled
        // parent row never keeps the previous group's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        YSJLAdapter ysjlAdapter = new YSJLAdapter();
        recyclerView.setAdapter(ysjlAdapter);
        ysjlAdapter.setNewData(item.getList());
    }
}
