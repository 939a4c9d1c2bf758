/*
 * Fills each item_tdlb row from an ApiWDTD.DirectListBean with the same text fields and photo as
 * TDLB2Adapter, and adds a call icon. The icon shows only when the bean has a telephone number,
 * and tapping it dials that number through DataUtils.Call.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiWDTD;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxDataTool;

public class TDLBAdapter extends BaseQuickAdapter<ApiWDTD.DirectListBean,BaseViewHolder>{

    public TDLBAdapter() {
        super(R.layout.item_tdlb);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiWDTD.DirectListBean testBean) {

        holder.setText(R.id.tv_dj,testBean.getRank())
                .setText(R.id.tv_name,testBean.getName())
                .setText(R.id.tv_phone,testBean.getPhone())
                .setText(R.id.tv_ds,testBean.getTotal_count())
                .setText(R.id.tv_price,DataUtils.mprice2(testBean.getTotal_out_cash()))
                .setText(R.id.tv_time, DateUtils.times2(testBean.getRegtime())+"注册");
        //        头像
        ImageView iv_photo=holder.getView(R.id.iv_photo);
        ImageView iv_tel=holder.getView(R.id.iv_tel);
        // Visibility is set in both branches because row views are recycled. Without this, an icon
        // hidden for an earlier bean would stay hidden for one that has a number.
        if(RxDataTool.isEmpty(testBean.getTel_phone())){
            iv_tel.setVisibility(View.GONE);
        }else{
            iv_tel.setVisibility(View.VISIBLE);
        }

        DataUtils.MyGlide(mContext,iv_photo, Cofig.cdn()+testBean.getPhoto(),2,false);
        // A new listener is attached on each bind, so a tap always dials the number of the bean
        // currently bound to this row and not that of an earlier one.
        iv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataUtils.Call( mContext,testBean.getTel_phone());
            }
        });
    }


}
