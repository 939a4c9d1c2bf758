/*
 * Uses the same row layout and binding scheme as ZBLBAdapter, but for rows whose status also
 * covers review states. Statuses 1 to 3 only set the status label, 4 shows the live block, 5 shows
 * a preview start time, and 6 shows a replay duration. ButterKnife.bind rebinds the fields to the
 * current row at the start of every convert call.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiZBSSLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxDataTool;

public class ZBSSLBApdater extends BaseQuickAdapter<ApiZBSSLB, BaseViewHolder> {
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

    public ZBSSLBApdater() {
        super(R.layout.item_zblb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiZBSSLB item) {
        // Has to come first, because every field used below is set here through
        // ZBSSLBApdater_ViewBinding.
        ButterKnife.bind(this, helper.itemView);
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + item.getLiving_cover(), 0, false);
        tvTitle.setText(item.getTitle());
        int status = Integer.valueOf(item.getStatus());
        switch (status) {
            // Cases 1 to 3 leave llZb and ll as the recycled view last had them, unlisted statuses
            // change nothing, and a non-numeric status throws NumberFormatException.
            case 1:
                tvStatus.setText("待审核");
                break;
            case 2:
                tvStatus.setText("审核通过");
                break;
            case 3:
                tvStatus.setText("审核未通过");
                break;
            case 4:
                llZb.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                break;
            case 5:
                llZb.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tvStatus.setText("预告");
                // The start time is formatted by DateUtils.timeMinute and followed by the
                // start-broadcast suffix.
                tvTime.setText(DateUtils.timeMinute(item.getStart_time()) + "开播");
                break;
            case 6:
                llZb.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tvStatus.setText("回顾");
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
