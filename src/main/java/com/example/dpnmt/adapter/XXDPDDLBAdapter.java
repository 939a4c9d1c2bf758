/*
 * Binds one order per row. The order's status text is parsed to a number, which picks the status
 * label and the action button, and the row shows the total price and a nested vertical list of the
 * order's goods. Tapping the button routes by the same number: to a confirmed delete request, to
 * the payment screen, to a receive-confirm request, or to the review screen. Tapping any goods row
 * opens the detail screen. Both network actions post token, device and order_index. On success
 * each one removes the order from this adapter's data by finding the same bean with indexOf.
 */
package com.example.dpnmt.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityQRZF;
import com.example.dpnmt.activity.ActivityXXDPPJSD;
import com.example.dpnmt.activity.ActivityXXDP_DDXQ;
import com.example.dpnmt.bean.ApiXXDPDDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxDataTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class XXDPDDLBAdapter extends BaseQuickAdapter<ApiXXDPDDLB.ListBean, BaseViewHolder> {

    public XXDPDDLBAdapter() {
        super(R.layout.item_ddle);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ApiXXDPDDLB.ListBean testBean) {

        //设置数据
        helper.setText(R.id.tv_ddbl, testBean.getOrder_id());
        TextView tv_money = helper.getView(R.id.tv_money);//订单总价
        TextView tv_state = helper.getView(R.id.tv_state);//状态
        // tv_text is a field, not a local, so each bind overwrites it with the current row's
        // button. The click listener below is attached to the view fetched here, so it is not
        // affected when the field is later reassigned.
        tv_text = helper.getView(R.id.tv_text);//按钮

        //0已取消 1待支付 2待接单 3待配送/待自取 4配送中 5已完成 6退款
        final int orderStatus;
        // If order_status is not an integer, parseInt throws and the catch below only logs it. The
        // label, button text, visibility and click listener then keep whatever a recycled row last
        // set.
        try {
            orderStatus = Integer.parseInt(testBean.getOrder_status());
            // Branches that show the button also set its text. Branches 2, 3 and 6 hide it, and an
            // unknown status changes neither the label nor the button.
            switch (orderStatus) {
                case 0:
                    tv_text.setVisibility(View.VISIBLE);
                    tv_state.setText("已取消");
                    tv_text.setText("删除订单");
                    break;
                case 1:
                    tv_text.setVisibility(View.VISIBLE);
                    tv_state.setText("待支付");
                    tv_text.setText("去支付");
                    break;
                case 2:
                    tv_text.setVisibility(View.GONE);
                    tv_state.setText("待接单");
                    break;
                case 3:                    //0 配送 1自取
                    // Order type "0" gets the delivery wording. Any other value, null included,
                    // gets the self-pickup wording, because "0".equals(null) is false.
                    if ("0".equals(testBean.getOrder_type())) {
                        tv_state.setText("待配送");
                    } else {
                        tv_state.setText("待自取");
                    }
                    tv_text.setVisibility(View.GONE);//待自取不需要显示按钮
                    break;
                case 4:
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText("确认收货");
                    tv_state.setText("配送中");
                    break;
                case 5:
                    tv_text.setText("去评价");
                    tv_state.setText("已完成");
                    // The text is set before the visibility. For example, a finished order whose
                    // is_comment is false shows the review button, and once it is true the button
                    // is hidden.
                    tv_text.setVisibility(testBean.isIs_comment() ? View.GONE : View.VISIBLE);//已评价则隐藏按钮
                    break;
                case 6:
                    tv_text.setVisibility(View.GONE);
                    tv_state.setText("退款");
                    break;
                default:
                    break;
            }
            // The listener captures the status parsed at bind time, so a click acts on the status
            // the row displays even if the bean's field changes later. Statuses 2, 3 and 6 do
            // nothing here, which matches their hidden button.
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (orderStatus) {
                        case 0:
                            delete(testBean);
                            break;
                        case 1:
                            qzf(testBean);
                            break;
                        case 2:
                            break;
                        case 3:
                            break;
                        case 4:
                            dsh(testBean);
                            break;
                        case 5:
                            // The review screen receives order_index, the order type under "type"
                            // and the merchant logo under "goods_icon".
                            Intent intent = new Intent(mContext, ActivityXXDPPJSD.class);
                            intent.putExtra("order_index", testBean.getOrder_index());
                            intent.putExtra("type", testBean.getOrder_type());
                            intent.putExtra("goods_icon", testBean.getMerchant_logo());
                            mContext.startActivity(intent);
                            break;
                        case 6:
                            break;
                        default:
                            break;
                    }
                }
            });

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // This line sits outside the try, so the price is shown even when the status cannot be
        // parsed. String concatenation turns the total into text before DataUtils.mprice formats
        // it.
        tv_money.setText("订单总价：￥" + DataUtils.mprice(testBean.getOrder_total_price() + ""));//订单总价


        // Each bind builds a new layout manager and a new goods adapter for the nested list,
        // replacing whatever a recycled row held.
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);//设置recyclerview的布局不变
        final XXDPDDLBSonAdapter xxdpddlbSonAdapter = new XXDPDDLBSonAdapter();
        recyclerview.setAdapter(xxdpddlbSonAdapter);
        List<ApiXXDPDDLB.ListBean.GoodsListBean> goodsList = testBean.getGoods_list();
        // Goods are set only when the list is non-empty. For a null or empty list the fresh
        // adapter stays empty, so no goods from a recycled row carry over.
        if (!RxDataTool.isEmpty(goodsList)) {
            xxdpddlbSonAdapter.setNewData(goodsList);
        }
        // A tap on any goods row opens the same order detail screen, and position is ignored. The
        // status is parsed again from the bean here instead of using the bind-time value.
        xxdpddlbSonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Intent intent = new Intent(mContext, ActivityXXDP_DDXQ.class);
                    // Each known status adds order_index and the same number under "index". An
                    // unknown status adds no extras, but the screen still opens; for example,
                    // status 7 starts the detail screen with neither extra.
                    switch (Integer.parseInt(testBean.getOrder_status())) {
                        case 0:
                            //0已取消
                            intent.putExtra("order_index", testBean.getOrder_index());
                            intent.putExtra("index", 0);
                            break;
                        case 1:
                            intent.putExtra("order_index", testBean.getOrder_index());
                            intent.putExtra("index", 1);
                            break;
                        case 2:
                            intent.putExtra("order_index", testBean.getOrder_index());
                            intent.putExtra("index", 2);
                            break;
                        case 3:
                            intent.putExtra("order_index", testBean.getOrder_index());
                            intent.putExtra("index", 3);
                            break;
                        case 4:
                            // 4.配送中
                            intent.putExtra("order_index", testBean.getOrder_index());
                            intent.putExtra("index", 4);
                            break;
                        case 5:
                            // 5.已完成
                            intent.putExtra("order_index", testBean.getOrder_index());
                            intent.putExtra("index", 5);
                            break;
                        case 6:
                            // 6.退款
                            intent.putExtra("order_index", testBean.getOrder_index());
                            intent.putExtra("index", 6);
                            break;
                        default:
                            break;
                    }
                    mContext.startActivity(intent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Holds the action button of whichever row was bound most recently, because convert reassigns
     * it on every call.
     */
    TextView tv_text;

    //删除订单
    private void delete(final ApiXXDPDDLB.ListBean testBean) {
        // The delete request is sent only after the user confirms in the dialog. Cancel just
        // closes the dialog.
        DataUtils.myDialog(mContext, "订单", "确定删除订单?", "取消", "确认", new DataUtils.MyOnClickListener() {
            @Override
            public void SureClick(SureDialog dialog) {
                // On success the row is found with indexOf on the current data, which compares
                // with the bean's equals. It is removed only when the index is 0 or more, so an
                // order no longer in the list when the response arrives is skipped.
                OkHttpUtils
                        .post()
                        .url(Cofig.url("merchant/del_order"))
                        .addParams("token", MovieUtils.gettk())
                        .addParams("device", MovieUtils.getDevice())
                        .addParams("order_index", testBean.getOrder_index())
                        .build()
                        .execute(new MyCallBack3(mContext, false, true) {
                            @Override
                            protected void myResponse(BaseBean response, int id) {
                                //删除成功后移除该项
                                int current = getData().indexOf(testBean);
                                if (current >= 0) {
                                    remove(current);
                                }

                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {

                            }
                        });
                // The dialog closes as soon as the request is queued, without waiting for the
                // asynchronous response.
                dialog.cancel();
            }

            @Override
            public void CancelClick(SureDialog dialog) {
                dialog.cancel();

            }
        });
    }

    //确认收货
    private void dsh(final ApiXXDPDDLB.ListBean testBean) {
        // Confirming receipt posts the same three parameters to a different endpoint without
        // asking first. On success it removes the row with the same indexOf check as deletion.
        OkHttpUtils
                .post()
                .url(Cofig.url("confirmMerMallOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_index", testBean.getOrder_index())
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean response, int id) {
                        //确认成功后移除该项
                        int current = getData().indexOf(testBean);
                        if (current >= 0) {
                            remove(current);
                        }

                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });

    }


    //去支付
    private void qzf(ApiXXDPDDLB.ListBean bean) {

        // Opens the payment screen with type "0", the order index and the total formatted by
        // DataUtils.mprice. Here the total is passed without first being turned into text.
        Intent intent = new Intent(mContext, ActivityQRZF.class);
        intent.putExtra("type", "0");
        intent.putExtra("order_index", bean.getOrder_index());
        intent.putExtra("order_total_price", DataUtils.mprice(bean.getOrder_total_price()));
        mContext.startActivity(intent);
    }
}
