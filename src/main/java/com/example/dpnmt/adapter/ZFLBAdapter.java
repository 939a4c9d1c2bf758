/*
 * Shows category rows with a name, an icon loaded from the CDN base plus the item's icon path, and
 * a checkbox image that reflects the item's selected flag.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiZFLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class ZFLBAdapter extends BaseQuickAdapter<ApiZFLB, BaseViewHolder> {
    public ZFLBAdapter() {
        super(R.layout.item_zflb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiZFLB item) {
        helper.setText(R.id.tv_name, item.getClass_name());
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageView checkBox=helper.getView(R.id.checkBox);
        // Both drawables are set explicitly, so a recycled row never keeps the previous item's
        // check state.
        if(item.isSelected()){
            checkBox.setImageResource(R.drawable.checkbox_true);
        }else {
            checkBox.setImageResource(R.drawable.checkbox_false);
        }
        DataUtils.MyGlide(mContext, iv_img, Cofig.cdn() + item.getIcon(), 0, false);
    }
}
