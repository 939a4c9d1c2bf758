/*
 * Renders one goods item of an order as a row with image, title, unit price, spec and quantity.
 * When order_type is "0" the title is the plain goods name. Otherwise the name gets a type label
 * in front and is styled in a colour through DataUtils.getSpannableString. The view fields are
 * rebound to the current row's views at the start of each convert.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiDDLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class DDLBSonAdapter extends BaseQuickAdapter<ApiDDLB.ListBean.GoodsListBean, BaseViewHolder> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    public DDLBSonAdapter() {
        super(R.layout.item_ddlb_son);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiDDLB.ListBean.GoodsListBean testBean) {
        // Binding here points the shared fields at this row's views, so they are valid only until
        // the next convert rebinds them.
        ButterKnife.bind(this, helper.itemView);
        if ("0".equals(testBean.getOrder_type())) {
            tvTitle.setText(testBean.getGoods_name());
        } else {
            String text = "";
            // Red is the default and is kept for type 2; types 1, 3 and 4 each replace it.
            String color = "#FF0000";
            // order_type must be numeric here, as a parse error is not caught. A number other than
            // 1 to 4 leaves text empty, so the title shows nothing.
            int i = Integer.parseInt(testBean.getOrder_type());
            switch (i) {
                case 1:
                    //定制
                    text = "定制" + testBean.getGoods_name();
                    color = "#FF3333";
                    break;
                case 2:
                    //秒杀
                    text = "秒杀" + testBean.getGoods_name();
                    break;
                case 3:
                    //预售
                    text = "预售" + testBean.getGoods_name();
                    color = "#9B18FD";
                    break;
                case 4:
                    //拼团
                    text = "拼团" + testBean.getGoods_name();
                    color = "#0068C8";
                    break;
            }
            tvTitle.setText(DataUtils.getSpannableString(text, color));
        }
        tvMoney.setText("￥" + DataUtils.mprice("" + testBean.getGoods_cost()));
        tvGg.setText(testBean.getGoods_norms());
        tvNumber.setText("X" + testBean.getGoods_count());
        // The icon path is joined onto the CDN base from Cofig before loading.
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + testBean.getGoods_icon(), 1, false);
    }


}
