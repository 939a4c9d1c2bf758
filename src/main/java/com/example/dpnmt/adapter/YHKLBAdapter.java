/*
 * Lists saved bank cards. Each row shows the bank name, a fixed debit-card label, the card number
 * passed through DataUtils.formatCard, and the bank logo.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiYHLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class YHKLBAdapter extends BaseQuickAdapter<ApiYHLB.DataBean, BaseViewHolder> {
    public YHKLBAdapter() {
        super(R.layout.item_yhklb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiYHLB.DataBean item) {
        helper.setText(R.id.tv_name, item.getCard_bank()).
                setText(R.id.tv_ms, "储蓄卡")
                .setText(R.id.tv_kh, DataUtils.formatCard(item.getCard_number()));
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        // The logo path is relative, so it is prefixed with Cofig.cdn() before loading.
        DataUtils.MyGlide(mContext, iv_photo, Cofig.cdn() + item.getCardLogo(), 2);
    }
}
