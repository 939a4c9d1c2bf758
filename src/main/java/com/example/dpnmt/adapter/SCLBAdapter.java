/*
 * Renders collected entries in one of three shapes, chosen by the type string given at
 * construction: goods with an activity-labelled title and a price, suppliers with a name only, or
 * merchants with a name and an address. Every row gets a delete control that posts the entry's
 * collect_index and the same type to goods/delCollect, and drops the entry from the list on
 * success. The type both picks the layout branch and tells the server which kind of entry to
 * delete, so one adapter instance serves a single kind.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiSCLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SCLBAdapter extends BaseQuickAdapter<ApiSCLB, BaseViewHolder> {
    /**
     * Numeric text that convert parses on every bind. A non-numeric value throws
     * NumberFormatException, and values other than 0, 1 and 2 bind only the delete button.
     */
    private String type;

    public SCLBAdapter(String type) {
        super(R.layout.item_sclb);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiSCLB testBean) {
        ImageView view = helper.getView(R.id.iv_img);

        switch (Integer.parseInt(type)) {
            case 0:
                // Activity type "0" shows the plain name. Any other value must parse as an
                // integer, or the bind throws.
                if ("0".equals(testBean.getActivity_type())) {
                    helper.setText(R.id.tv_title, testBean.getGoods_name());
                } else {
                    String activity_type = testBean.getActivity_type();
                    String title;
                    // Red is the default colour and is kept for 6 and for unknown codes. For
                    // example, activity type "5" with the name "Tea" gives the title "拼团 Tea" in
                    // #0068C8.
                    String ziti_title = "#FF4D5A";
                    switch (Integer.parseInt(activity_type)) {
                        case 3:
                            title = "预售 " + testBean.getGoods_name();
                            ziti_title = "#AD22FE";
                            break;
                        case 5:
                            title = "拼团 " + testBean.getGoods_name();
                            ziti_title = "#0068C8";
                            break;
                        case 6:
                            title = "秒杀 " + testBean.getGoods_name();
                            break;
                        default:
                            title = "活动 " + testBean.getGoods_name();
                    }
                    helper.setText(R.id.tv_title, DataUtils.getSpannableString(title, ziti_title));
                }
                helper.setText(R.id.tv_gg, "").addOnClickListener(R.id.rl)
                        .setText(R.id.tv_money, "￥" + DataUtils.mprice(testBean.getGoods_cost()));
                DataUtils.MyGlide(mContext, view, Cofig.cdn() + testBean.getCollect_data_icon(), 1, false);
                // Branches 1 and 2 hide some of these views, so they must be shown again here for
                // a recycled row.
                helper.getView(R.id.tv_gg).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setText(R.id.tv_title, testBean.getSupplier_name())
                        .addOnClickListener(R.id.rl)
                        .setText(R.id.tv_money, "");
                helper.getView(R.id.tv_gg).setVisibility(View.GONE);
                helper.getView(R.id.tv_money).setVisibility(View.GONE);

                DataUtils.MyGlide(mContext, view, Cofig.cdn() + testBean.getCollect_data_icon(), 1, false);
                break;
            case 2:
                helper.setText(R.id.tv_title, testBean.getMerchant_name())
                        .addOnClickListener(R.id.rl)
                        .setText(R.id.tv_gg, testBean.getMerchant_address());

                DataUtils.MyGlide(mContext, view, Cofig.cdn() + testBean.getLogo(), 1, false);
                helper.getView(R.id.tv_gg).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_money).setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // A new listener is set on every bind, so it captures the item shown now and not one from
        // the row's earlier use.
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delCollect(testBean);
            }
        });
    }

    /**
     * Sends the deletion with the current token and device. The list changes only after a
     * successful response.
     */
    private void delCollect(final ApiSCLB testBean) {
        OkHttpUtils.post().url(Cofig.url("goods/delCollect"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", type)
                .addParams("collect_index", testBean.getCollect_index())
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            protected void myResponse(BaseBean response, int id) {
                //成功
                int index = getData().indexOf(testBean);
                if (index >= 0) {
                    remove(index);
                }
            }
        });
    }
}
