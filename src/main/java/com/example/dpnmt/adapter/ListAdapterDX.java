/*
 * Shows named items with a checkbox image that reflects each item's isSelected flag. Selection is
 * kept in the TestBean, so a toggle must change the bean and rebind the row before it shows.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.TestBean;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 清空适配器
 */
public class ListAdapterDX extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    public ListAdapterDX() {
        super(R.layout.item_list_dx);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        helper.setText(R.id.tv_name, item.getName());

        ImageView checkBox = helper.getView(R.id.checkBox);

        // Both images are set explicitly so that recycled rows do not keep another item's checked
        // state.
        if (item.isSelected()){
            checkBox.setImageResource(R.drawable.checkbox_true);
        }else {
            checkBox.setImageResource(R.drawable.checkbox_false);
        }


    }
}
