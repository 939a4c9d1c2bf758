/*
 * Shows activity banners: each row gets the activity name as its title and an image loaded from
 * the item's activity_url path.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiHDLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class YXGLAdapter extends BaseQuickAdapter<ApiHDLB.ListBean, BaseViewHolder> {

    public YXGLAdapter() {
        super(R.layout.item_yxgl);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiHDLB.ListBean item) {
        helper.setText(R.id.tv_title,item.getActivity_name());
        ImageView iv_photo=helper.getView(R.id.iv_photo);
        // The item path is relative and needs the Cofig.cdn() prefix to form an address that can
        // be loaded.
        DataUtils.MyGlide(mContext,iv_photo,Cofig.cdn()+item.getActivity_url(),1);
    }
}
