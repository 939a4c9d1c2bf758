/*
 * Fills each item_sygrid cell from an ApiSY icon-class entry. The cell shows the entry's name and
 * loads its image from the Cofig.cdn() base joined with the entry's image path through
 * DataUtils.MyGlide.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiSY;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class SYGridAdapter extends BaseQuickAdapter<ApiSY.IconClassBean, BaseViewHolder> {

    public SYGridAdapter() {
        super(R.layout.item_sygrid);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiSY.IconClassBean testBean) {
        helper.setText(R.id.tv_name, testBean.getName());
        ImageView view = helper.getView(R.id.iv_img);
        DataUtils.MyGlide(mContext, view, Cofig.cdn() + testBean.getImage(), 0, false);
    }
}
