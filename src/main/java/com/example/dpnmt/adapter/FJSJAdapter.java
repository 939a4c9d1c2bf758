package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiFJSJ;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * Binds one nearby shop into item_sylb: its name, its logo and its distance.
 */
public class FJSJAdapter extends BaseQuickAdapter<ApiFJSJ, BaseViewHolder> {
    public FJSJAdapter() {
        super(R.layout.item_sylb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiFJSJ item) {
        helper
                .setText(R.id.tv_name, item.getMerchant_name())
                .setText(R.id.tv_qgm, item.getDistance());
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The logo holds a path relative to Cofig.cdn(), as the goods icons do.
        DataUtils.MyGlide(mContext, iv_img, Cofig.cdn() + item.getLogo(), 1, false);
    }
}
