/*
 * Binds a shop's goods into item_dpzylb rows: sales count, price, an icon loaded from its CDN
 * path, and a name that carries a coloured activity tag when the goods belong to an activity.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiDPZY;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class DPZYLBAdapter extends BaseQuickAdapter<ApiDPZY.ListBean, BaseViewHolder> {
    public DPZYLBAdapter() {
        super(R.layout.item_dpzylb);
    }

    //            活动类型：
//            0：无活动
//            3：预售
//            5：拼团
//            6：秒杀
    @Override
    protected void convert(BaseViewHolder helper, ApiDPZY.ListBean item) {
        helper.setText(R.id.tv_xl, item.getGoods_sale() + "人付款")
                .setText(R.id.tv_price, "￥" + DataUtils.mprice(item.getGoods_cost()));
        ImageView view = helper.getView(R.id.iv_img);
        DataUtils.MyGlide(mContext, view, Cofig.cdn() + item.getGoods_icon(), 1, false);
        // The "0" check runs first, so plain goods skip parsing. Any other value must be numeric,
        // because Integer.parseInt throws NumberFormatException on text or null.
        if ("0".equals(item.getActivity_type())) {
            helper.setText(R.id.tv_name, item.getGoods_name());
        } else {
            int activityType = Integer.parseInt(item.getActivity_type());
            // Each known type prepends its label and a space, and passes a colour to
            // getSpannableString. For example, type "6" with name "Tea" gives "秒杀 Tea" with
            // #FF4D5A. Unlisted numbers such as 4 fall to default and show the bare name.
            switch (activityType) {
                case 3: {
                    helper.setText(R.id.tv_name, DataUtils.getSpannableString("预售 " + item.getGoods_name(), "#AD22FE"));
                    break;
                }

                case 5: {
                    helper.setText(R.id.tv_name, DataUtils.getSpannableString("拼团 " + item.getGoods_name(), "#0068C8"));
                    break;
                }
                case 6: {
                    helper.setText(R.id.tv_name, DataUtils.getSpannableString("秒杀 " + item.getGoods_name(), "#FF4D5A"));
                    break;
                }
                default:
                    helper.setText(R.id.tv_name, item.getGoods_name());
                    break;
            }
        }
    }
}
