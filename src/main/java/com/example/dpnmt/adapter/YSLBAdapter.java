/*
 * Renders presale goods rows, with a list-wide mode string choosing one of three layouts: booking
 * with a countdown, final payment with a countdown and a state-dependent button style, or finished
 * orders with the countdown hidden. The name gets a coloured presale tag in front, and the image
 * is loaded from the CDN base plus the item's icon path.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiYS;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class YSLBAdapter extends BaseQuickAdapter<ApiYS, BaseViewHolder> {
    /**
     * Parsed as an int on every bind; only "0", "1" and "2" match a case, and a non-numeric value
     * throws NumberFormatException.
     */
    private String type;

    public YSLBAdapter(String type) {
        super(R.layout.item_yslb);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiYS item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        CountdownView coundown = helper.getView(R.id.coundown);
        helper.setText(R.id.tv_name, DataUtils.getSpannableString("预售 " + item.getGoods_name(), "#0068C8"))
                .setText(R.id.tv_price, "￥" + DataUtils.mprice(item.getGoods_cost()));
        DataUtils.MyGlide(mContext, iv_img, Cofig.cdn() + item.getGoods_icon(), 1, false);
        TextView tv_ms = helper.getView(R.id.tv_ms);
        TextView tv_type = helper.getView(R.id.tv_type);
        switch (Integer.parseInt(type)) {
            case 0:
                helper.setText(R.id.tv_type, "立即预定")
                        .setText(R.id.tv_ms, "距结束");
                // end_time is multiplied by 1000 before CountdownView.start, so "3600" becomes
                // 3,600,000 milliseconds.
                coundown.start(Long.parseLong(item.getEnd_time()) * 1000);
                break;
            case 1:
                helper.setText(R.id.tv_type, "支付尾款");
                // An is_weikuan of "0" uses the theme-coloured button and any other value uses the
                // grey one; both branches start the countdown the same way.
                if ("0".equals(item.getIs_weikuan())) {
                    tv_ms.setText("距结束");
                    tv_type.setBackgroundResource(R.drawable.yuanjiao_zhuti3);
                    coundown.start(Long.parseLong(item.getEnd_time()) * 1000);
                } else {
                    tv_ms.setText("距付尾款");
                    tv_type.setBackgroundResource(R.drawable.yuanjiao_hui);
                    coundown.start(Long.parseLong(item.getEnd_time()) * 1000);
                }

                break;
            case 2:
                //查看订单
                coundown.setVisibility(View.GONE);
                // A presell_status of "4" marks a failed booking and gets a grey button; every
                // other status shows the view-order label on the theme button.
                if ("4".equals(item.getPresell_status())) {
                    helper.setText(R.id.tv_type, "预定失败");
                    tv_ms.setText("未付尾款");
                    tv_type.setBackgroundResource(R.drawable.yuanjiao_hui);
                } else {
                    helper.setText(R.id.tv_type, "查看订单");
                    tv_ms.setText("七天内发货请耐心等待");
                    tv_type.setBackgroundResource(R.drawable.yuanjiao_zhuti3);
                }

                break;
        }
    }

}
