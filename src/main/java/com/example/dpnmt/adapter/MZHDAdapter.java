/*
 * Lists buy-and-get rules. Each row shows a label numbered from one, the threshold amount, delete
 * and update child-click targets, and a nested list of gift dishes rendered by MZHDSonAdapter.
 */
package com.example.dpnmt.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiMZHD;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 满赠适配器
 */
public class MZHDAdapter extends BaseQuickAdapter<ApiMZHD.ListBean, BaseViewHolder> {

    public MZHDAdapter() {
        super(R.layout.item_mzhd);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiMZHD.ListBean bean) {

        List<ApiMZHD.ListBean.DishesListBean> list = bean.getDishes_list();

        helper
                .setText(R.id.tv_index, "满赠活动"+(helper.getLayoutPosition()+1))
                .setText(R.id.tv_man, DataUtils.mprice(bean.getMan_send_cash()))

                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_updata)
        ;

        // A new layout manager and MZHDSonAdapter are created on every bind, replacing whatever
        // the recycled row held. This way the nested list shows only this bean's dishes.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        MZHDSonAdapter adapter = new MZHDSonAdapter();

        recyclerView.setAdapter(adapter);

        adapter.setNewData(list);
    }
}
