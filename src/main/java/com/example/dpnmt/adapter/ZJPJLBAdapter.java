/*
 * Fills a review row from ApiZJPJLB with name, content, a time formatted by DateUtils.timesTwo, a
 * star rating and an avatar loaded from the Cofig.cdn() prefix plus the photo path.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiZJPJLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class ZJPJLBAdapter extends BaseQuickAdapter<ApiZJPJLB, BaseViewHolder> {
    public ZJPJLBAdapter() {
        super(R.layout.item_zj_pjlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiZJPJLB item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, DateUtils.timesTwo(item.getTime()))
        ;

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ImageView iv_tx = helper.getView(R.id.iv_tx);

        // Float.valueOf throws on a null or non-numeric star, so the rating must arrive as number
        // text such as "3".
        ratingBar.setRating(Float.valueOf(item.getStar()));
        DataUtils.MyGlide(mContext, iv_tx, Cofig.cdn() + item.getPhoto(),2);
    }
}
