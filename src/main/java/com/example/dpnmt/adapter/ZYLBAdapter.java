/*
 * Shows a single-choice list of ApiZYLB.ListBean rows, each with a name and an icon. The row whose
 * position equals number gets icon_zys and every other row gets icon_zy.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiZYLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class ZYLBAdapter extends BaseQuickAdapter<ApiZYLB.ListBean, BaseViewHolder> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * Holds the marked position. It starts at 0, so the first row is marked before any setNumber
     * call.
     */
    int number = 0;

    public ZYLBAdapter() {
        super(R.layout.item_zylb);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApiZYLB.ListBean listBean) {
        ButterKnife.bind(this, baseViewHolder.itemView);

        tvName.setText(listBean.getName());
        DataUtils.MyGlide(mContext, ivPhoto, Cofig.cdn() + listBean.getIcon(),2,false);

        if (number == baseViewHolder.getPosition()) {
            ivImg.setImageResource(R.mipmap.icon_zys);
        } else {
            ivImg.setImageResource(R.mipmap.icon_zy);
        }
    }

    public void setNumber(int number) {
        this.number = number;
        // Rebinding every row is what switches the previously marked row back to icon_zy, not only
        // the newly marked one.
        notifyDataSetChanged();
    }
}
