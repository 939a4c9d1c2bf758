/*
 * Binds one recommended-goods cell: the name, the price shown as "￥" followed by the value
 * formatted by DataUtils.mprice, and the icon loaded by DataUtils.MyGlide. Tapping anywhere on the
 * cell opens the goods detail page for that item.
 */
package com.example.dpnmt.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivitySPXQ;
import com.example.dpnmt.bean.ApiGWCCNXH;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class GWCCNXHAdapter extends BaseQuickAdapter<ApiGWCCNXH.ListBean, BaseViewHolder> {


    public GWCCNXHAdapter() {
        super(R.layout.item_hdzq);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiGWCCNXH.ListBean testBean) {
        // The name goes through DataUtils.dataIsEmpty before display, and the cost through
        // DataUtils.mprice after the "￥" prefix.
        helper.setText(R.id.tv_name, DataUtils.dataIsEmpty(testBean.getGoods_name()))
                .setText(R.id.tv_price, "￥" + DataUtils.mprice(testBean.getGoods_cost()));
        //Glide
        ImageView imageView = helper.getView(R.id.iv_img);
        // The image address is the CDN base from Cofig.cdn() joined directly to the goods'
        // relative icon path.
        DataUtils.MyGlide(mContext, imageView, Cofig.cdn() + testBean.getGoods_icon(), 1, false);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品详情
                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                // The detail page receives the item's goods_index under the key "goods_index".
                intent.putExtra("goods_index", testBean.getGoods_index());
                mContext.startActivity(intent);

            }
        });
    }
}
