/*
 * Shows first-level category names. The row at currentItem gets the theme color on its name and on
 * the side marker view. Every other row gets dark grey text and a white marker.
 */
package com.example.dpnmt.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiFL;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 分类适配
 */
public class LB1Adapter extends BaseQuickAdapter<ApiFL.ListBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until setCurrentItem is called.
     */
    private int currentItem;

    public LB1Adapter() {
        super(R.layout.item_fllb1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiFL.ListBean item) {

        helper.setText(R.id.tv_name, item.getName());

        TextView tv_name = helper.getView(R.id.tv_name);

        TextView tv_zhu = helper.getView(R.id.tv_zhu);

        if (currentItem==helper.getLayoutPosition()){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.zhuti));
            tv_zhu.setBackgroundResource(R.color.zhuti);
        }else {
            tv_name.setTextColor(Color.parseColor("#222222"));
            tv_zhu.setBackgroundResource(R.color.white);
        }


    }

    /**
     * Only stores the index; rows pick it up when they are next bound, so the list must be
     * refreshed for the highlight to move.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }
}
