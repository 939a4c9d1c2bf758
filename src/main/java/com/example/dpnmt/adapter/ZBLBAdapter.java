/*
 * Renders live-room rows with a cover, a title, a block that depends on status, and an encrypted
 * badge. ButterKnife.bind fills the view fields through ZBLBAdapter_ViewBinding at the start of
 * each convert call, so during that call the fields point at the row being bound.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiZBLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxDataTool;

public class ZBLBAdapter extends BaseQuickAdapter<ApiZBLB.ListBean, BaseViewHolder> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mm)
    TextView tvMm;
    @BindView(R.id.ll_zb)
    LinearLayout llZb;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll)
    LinearLayout ll;

    public ZBLBAdapter() {
        super(R.layout.item_zblb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiZBLB.ListBean item) {
        // Must run first, because every field used below is rebound here to this row's views.
        ButterKnife.bind(this, helper.itemView);
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + item.getLiving_cover(), 0, false);
        tvTitle.setText(item.getTitle());
        // Only statuses 2, 4 and 6 change anything; any other value leaves the row's visibility
        // and text as its recycled view last had them. A non-numeric status throws
        // NumberFormatException.
        int status = Integer.valueOf(item.getStatus());
        switch (status) {
            case 2:
                //预告
                llZb.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tvStatus.setText("预告");
                tvTime.setText(DateUtils.timeMinute(item.getStart_time()) + "开播");
                break;
            case 4:
                //直播中
                llZb.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                break;
            case 6:
                //回顾
                llZb.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tvStatus.setText("回顾");
                // The duration text is set only when a duration is present, and it is parsed as a
                // long before DateUtils.cal formats it.
                if (!RxDataTool.isEmpty(item.getDuration())) {
                    tvTime.setText("时长" + DateUtils.cal(Long.valueOf(item.getDuration())));
                }
                break;
        }
        // equals is called directly on getIs_secret(), so that value must be non-null; only "1"
        // shows the badge.
        if (item.getIs_secret().equals("1")) {
            //加密直播间
            tvMm.setText("加密");
            tvMm.setVisibility(View.VISIBLE);
        } else {
            tvMm.setVisibility(View.GONE);
        }


    }
}
