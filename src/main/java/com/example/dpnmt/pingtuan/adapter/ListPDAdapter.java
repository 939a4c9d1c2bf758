/*
 * Binds each ApiPDLB.ListBean to one item_ptlb row: it sets the name and the count from getNum,
 * loads the photo from the CDN base plus the bean's path, and starts a countdown from the bean's
 * remaining time.
 */
package com.example.dpnmt.pingtuan.adapter;

import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.example.dpnmt.R;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.pingtuan.bean.ApiPDLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class ListPDAdapter extends BaseQuickAdapter<ApiPDLB.ListBean, BaseViewHolder> {
    public ListPDAdapter() {
        super(R.layout.item_ptlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPDLB.ListBean mBean) {

        helper.setText(R.id.tv1, mBean.getName())
                .setText(R.id.tv_hcrs, "还差" + mBean.getNum() + "人拼成");

        ImageView iv = helper.getView(R.id.iv1);
        CountdownView cv = helper.getView(R.id.coundown);

        DataUtils.MyGlide(mContext, iv, Cofig.cdn() + mBean.getPhoto(), 2);

        // The remaining time is multiplied by 1000 before start, so a value of 90 starts a 90000
        // ms countdown; the long literal keeps the product in long arithmetic.
        cv.start(mBean.getRemain_time() * 1000L);
    }
}
