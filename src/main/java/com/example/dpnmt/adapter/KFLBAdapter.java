/*
 * Lists customer-service contacts, each row showing a name, working hours in parentheses, and
 * underlined QQ, WeChat and phone values. A contact line is hidden when its value is empty. The
 * three line containers are registered as child-click targets, so the host's child-click listener
 * can tell by view id which one was tapped.
 */
package com.example.dpnmt.adapter;

import android.text.Html;
import android.view.View;

import com.example.dpnmt.R;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxDataTool;

public class KFLBAdapter extends BaseQuickAdapter<ApiPTSPXQ.ServiceInfoBean, BaseViewHolder> {

    public KFLBAdapter() {
        super(R.layout.item_kflb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPTSPXQ.ServiceInfoBean bean) {
        helper
                .setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_time,"("+bean.getWork_time()+")")
                .setText(R.id.tv_qq, Html.fromHtml("<u>" + bean.getQq() + "</u>"))
                .setText(R.id.tv_wx, Html.fromHtml("<u>" + bean.getWechat() + "</u>"))
                .setText(R.id.tv_phone, Html.fromHtml("<u>" + bean.getPhone() + "</u>"))

                .addOnClickListener(R.id.ll_qq)
                .addOnClickListener(R.id.ll_wx)
                .addOnClickListener(R.id.ll_phone)

        ;

        // Each visibility is set both ways so a recycled row does not keep lines hidden or shown
        // from another contact.
        helper.getView(R.id.tv_time).setVisibility(RxDataTool.isEmpty(bean.getWork_time())?View.GONE:View.VISIBLE);
        helper.getView(R.id.ll_qq).setVisibility(RxDataTool.isEmpty(bean.getQq())?View.GONE:View.VISIBLE);
        helper.getView(R.id.ll_wx).setVisibility(RxDataTool.isEmpty(bean.getWechat())?View.GONE:View.VISIBLE);
        helper.getView(R.id.ll_phone).setVisibility(RxDataTool.isEmpty(bean.getPhone())?View.GONE:View.VISIBLE);

    }


}
