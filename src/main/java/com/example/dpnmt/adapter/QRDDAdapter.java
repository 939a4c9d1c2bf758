/*
 * Shows one order section per supplier, with that supplier's goods in a nested list and a text
 * field whose contents are kept in requestJson under the supplier id, so typed input survives row
 * recycling. Callers collect the inputs through getRequestJson.
 */
package com.example.dpnmt.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiQRDDLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class QRDDAdapter extends BaseQuickAdapter<ApiQRDDLB, BaseViewHolder> {

    /**
     * Every row shares this map, and getRequestJson hands out this same object rather than a copy.
     */
    JSONObject requestJson = new JSONObject();

    public QRDDAdapter() {
        super(R.layout.item_qrdd_fu);


    }

    public JSONObject getRequestJson() {
        return requestJson;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiQRDDLB testBean) {
        TextView store_name = helper.getView(R.id.store_name);
        final EditText et_input = helper.getView(R.id.et_input);
        store_name.setText(testBean.getSupplier_name());

        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setHasFixedSize(true);
        // A new child adapter is built on each bind, so a recycled row never keeps another
        // supplier's goods.
        QRDDSonAdapter qrddSonAdapter = new QRDDSonAdapter();
        recyclerview.setAdapter(qrddSonAdapter);
        qrddSonAdapter.setNewData(testBean.getList());

        // The previous watcher is stored in the view tag under et_input's id. Removing it first
        // stops the setText below from saving this item's text under the earlier item's supplier
        // id.
        Object oldWatcher = et_input.getTag(R.id.et_input);
        if (oldWatcher instanceof TextWatcher) {
            et_input.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // A supplier with nothing stored yields null, which shows as an empty field. No watcher is
        // attached yet, so this restore writes nothing back into requestJson.
        et_input.setText(requestJson.getString(testBean.getSupplier_id()));

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                requestJson.put(testBean.getSupplier_id(), DataUtils.dataIsEmpty(et_input.getText().toString()));
            }
        };
        et_input.addTextChangedListener(watcher);
        et_input.setTag(R.id.et_input, watcher);
    }
}
