/*
 * Adapter that shows one ApiPSJL record per row using the item_bsjl layout. For each row, convert
 * first points the adapter's own view fields at that row's views, then fills in the image and five
 * text values.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiPSJL;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class BSJLAdapter extends BaseQuickAdapter<ApiPSJL,BaseViewHolder> {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public BSJLAdapter() {
        super(R.layout.item_bsjl);
    }
    @Override
    protected void convert(BaseViewHolder helper, ApiPSJL item) {
        // The fields are shared across all rows and point at the current row's views only while
        // this call runs.
        ButterKnife.bind(this,helper.itemView);
        // The image URL is the cdn() base string followed by the item's goods_icon path.
        DataUtils.MyGlide(mContext,ivPhoto,Cofig.cdn()+item.getGoods_icon(),2,false);
        tvName.setText(item.getGoods_name());
        tvGg.setText(item.getGood_jinghan());
        tvMs.setText(item.getLoss_reason());
        tvTime.setText(item.getLoss_time());
        tvCount.setText(item.getLoss_number());

    }
}
