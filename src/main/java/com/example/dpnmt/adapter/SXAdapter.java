/*
 * Shows one row per option group, each with a strip of tags for the SKU values whose sku_parent
 * equals the group's getAge(). Each bind scans the whole goods_sku_values list, shows the matching
 * names as tags and keeps their sku_index values in a parallel list. The HashMap field is shared
 * by all rows and maps each group to its chosen sku_index in the order groups were first bound.
 * Binding records a default choice, and a tap records the new choice and passes the whole live map
 * to the listener.
 */
package com.example.dpnmt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.TestBean;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SXAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    private List<ApiPTSPXQ.GoodsSkuValuesBean> goods_sku_values;
    /**
     * Keyed by the group's getAge() value. A later put for the same group replaces its choice but
     * keeps its original position in the map.
     */
    LinkedHashMap<String, String> HashMap = new LinkedHashMap<>();

    public SXAdapter(Context context, List<ApiPTSPXQ.GoodsSkuValuesBean> goods_sku_values) {
        super(R.layout.item_listsx);
        this.goods_sku_values = goods_sku_values;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TestBean testBean) {
        final List<String> list = new ArrayList<>();
        final List<String> listrs2 = new ArrayList<>();
        final LayoutInflater mInflater = LayoutInflater.from(mContext);

        helper.setText(R.id.tv_name, testBean.getName());

        final TagFlowLayout flowlayout = helper.getView(R.id.flowlayout);
        // The tags and listrs2 stay index-aligned, so tag position p selects listrs2.get(p).
        for (int i = 0; i < goods_sku_values.size(); i++) {
            if (testBean.getAge().equals(goods_sku_values.get(i).getSku_parent())) {
                list.add(goods_sku_values.get(i).getSku_name());
                listrs2.add(goods_sku_values.get(i).getSku_index());
            }
        }

        final TagAdapter mAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.listsx_tv_sx, flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };

        flowlayout.setAdapter(mAdapter);
        // The group's recorded tag, or else the first tag, is preselected and recorded, so each bound
        // group has a default without a tap. This requires at least one matching SKU value, or get throws.
        final int selectedIndex = Math.max(0, listrs2.indexOf(HashMap.get(testBean.getAge())));
        mAdapter.setSelectedList(selectedIndex);
        HashMap.put(testBean.getAge(), listrs2.get(selectedIndex));

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mAdapter.setSelectedList(position);
                HashMap.put(testBean.getAge(), listrs2.get(position));
                Logger.d("***********" + HashMap.toString());
                // The listener must be set before any tap, or this call throws
                // NullPointerException.
                mMyOnClickListener.CkwlClick(HashMap);
                return false;
            }
        });
    }


    private  MyOnClickListener mMyOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        mMyOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void CkwlClick(LinkedHashMap<String, String> HashMap);
    }
}
