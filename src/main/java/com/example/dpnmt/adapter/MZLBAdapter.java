/*
 * Lists the gift goods of a buy-and-get activity. Each row shows the name, the count prefixed with
 * "X", and an icon from Cofig.cdn() plus the icon path.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 满赠列表
 */
public class MZLBAdapter extends BaseQuickAdapter<ApiPTSPXQ.ActivityNameBean.SendGoodsBean, BaseViewHolder> {

    public MZLBAdapter() {
        super(R.layout.item_mzlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPTSPXQ.ActivityNameBean.SendGoodsBean bean) {
        // For example, a count of 2 shows as "X2" in tv_number.
        helper.setText(R.id.tv_title, bean.getGoods_name())
                .setText(R.id.tv_number, "X"+bean.getGoods_count());

        ImageView iv_img = helper.getView(R.id.iv_img);

        DataUtils.MyGlide(mContext, iv_img, Cofig.cdn() + bean.getGoods_icon(),1,false);

    }


}
