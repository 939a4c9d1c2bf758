/*
 * Fills each item_tdlb row from an ApiTDLB.ListBean: rank, name, phone, total count, a cash total
 * formatted by DataUtils.mprice2, the registration time from DateUtils.times2 followed by a
 * registered label, and the photo from the Cofig.cdn() prefix. It uses the same layout as
 * TDLBAdapter but binds no call button.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiTDLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class TDLB2Adapter extends BaseQuickAdapter<ApiTDLB.ListBean,BaseViewHolder>{

    public TDLB2Adapter() {
        super(R.layout.item_tdlb);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiTDLB.ListBean list) {
        holder
                .setText(R.id.tv_dj,list.getRank())
                .setText(R.id.tv_name,list.getName())
                .setText(R.id.tv_phone,list.getPhone())
                .setText(R.id.tv_ds,list.getTotal_count())
                .setText(R.id.tv_price,DataUtils.mprice2(list.getTotal_out_cash()))
                .setText(R.id.tv_time,DateUtils.times2(list.getRegtime())+"注册");
        ImageView iv_photo=holder.getView(R.id.iv_photo);
        DataUtils.MyGlide(mContext,iv_photo, Cofig.cdn()+list.getPhoto(),2,false);
    }


}
