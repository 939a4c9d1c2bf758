/*
 * Fills an item_hyzxlb row from each article entry with its title, intro, author name, formatted
 * time, view count, an avatar and an optional picture. The avatar is always loaded. The picture
 * view is shown only when the entry has an image path.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiHYZXLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxDataTool;

/**
 * 官方头条帮助自己适配
 */
public class HYZXLBAdapter extends BaseQuickAdapter<ApiHYZXLB.ListBean, BaseViewHolder> {

    public HYZXLBAdapter() {
        super(R.layout.item_hyzxlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiHYZXLB.ListBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_content, bean.getIntro())
                .setText(R.id.tv_zc, bean.getName())
                .setText(R.id.tv_time, DateUtils.timedate(bean.getTime()))
                .setText(R.id.tv_ll, bean.getPv());
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        ImageView iv_img = helper.getView(R.id.iv_img);
        DataUtils.MyGlide(mContext, iv_photo, Cofig.cdn() + bean.getHead_img(),2,false);


        // Visibility is set in both branches because rows are recycled. Without the GONE branch, a
        // row with no image could keep an earlier row's picture on screen.
        if (RxDataTool.isEmpty(bean.getImage())) {
            iv_img.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.VISIBLE);
            DataUtils.MyGlide(mContext, iv_img, Cofig.cdn() + bean.getImage(),1,false);
        }


    }
}
