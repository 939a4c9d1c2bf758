/*
 * Binds each order in an order list to a row showing an order number, a status label, one action
 * button chosen by order_status, the formatted total, and a nested vertical list of the order's
 * goods rendered by DDLBSonAdapter. The action button leads to one of three flows: deleting a
 * cancelled order, opening payment for an unpaid one, or confirming receipt of a shipped one.
 * Delete and confirm ask first in a dialog, then post the order_index with token and device. Once
 * the server answers, they drop the row from this adapter's data. Tapping any goods row opens the
 * order detail screen.
 */
package com.example.dpnmt.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityDDXQ;
import com.example.dpnmt.activity.ActivityQRZF;
import com.example.dpnmt.bean.ApiDDLB;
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

public class DDLBAdapter extends BaseQuickAdapter<ApiDDLB.ListBean, BaseViewHolder> {

    /**
     * Holds the action button of the row bound most recently; convert reassigns it on every bind,
     * so it refers to the current row only while that convert runs.
     */
    TextView tv_text;

    public DDLBAdapter() {
        super(R.layout.item_ddle);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiDDLB.ListBean testBean) {
        helper.setText(R.id.tv_ddbl, "订单编号：" + testBean.getOrder_id())
        ;
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_state = helper.getView(R.id.tv_state);
        tv_text = helper.getView(R.id.tv_text);
        // order_status must parse as an integer. If it does not, the exception is caught here, so
        // the row gets no new label and no click listener, while the price and goods list below
        // still render.
        try {
            int orderStatus = Integer.parseInt(testBean.getOrder_status());
            // Statuses 0, 1 and 5 show the button with an action label, and 2, 3, 4 and 6 hide it,
            // with 2 to 4 sharing one label. A value outside 0 to 6 matches no case and leaves
            // both views as they were.
            switch (orderStatus) {
                case 0:
                    //0 已取消
                    tv_text.setVisibility(View.VISIBLE);
                    tv_state.setText("已取消");
                    tv_text.setText("删除订单");

                    break;
                case 1:
                    //1 待支付
                    tv_text.setVisibility(View.VISIBLE);
                    tv_state.setText("待支付");
                    tv_text.setText("去支付");
                    break;
                case 2:
                    //2 待发货
                    tv_text.setVisibility(View.GONE);
                    tv_state.setText("待发货");
                    break;
                case 3:
                    //3 待发货
                    tv_text.setVisibility(View.GONE);
                    tv_state.setText("待发货");
                    break;
                case 4:
                    //4 待发货
                    tv_text.setVisibility(View.GONE);
                    tv_state.setText("待发货");
                    break;
                case 5:
                    //5 待收货
                    tv_text.setVisibility(View.VISIBLE);
                    tv_state.setText("待收货");
                    tv_text.setText("确认收货");
                    break;
                case 6:
                    //6 已完成
                    tv_text.setVisibility(View.GONE);
                    tv_state.setText("已完成");
                    break;

            }


            // The listener captures orderStatus and testBean from this bind and repeats the same
            // case split to pick the action; for statuses whose button is hidden, a click does
            // nothing.
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (orderStatus) {
                        case 0:
                            //0 已取消
                            delete(testBean);
                            break;
                        case 1:
                            //1 待支付
                            qzf(testBean);
                            break;
                        case 2:
                            //2 待发货
                            break;
                        case 3:
                            //3 待发货
                            break;
                        case 4:
                            //4 待发货
                            break;
                        case 5:
                            //5 待收货
                            dsh(testBean);
                            break;
                        case 6:
                            //6 已完成
                            break;

                    }


                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Concatenating with the empty string turns the price into a String before
        // DataUtils.mprice formats it.
        tv_money.setText("订单总价：￥" + DataUtils.mprice("" + testBean.getOrder_total_price()));

        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        // A new layout manager and child adapter are made on every bind, so a recycled row starts
        // with an empty goods list and never keeps the goods of the order it held before.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        DDLBSonAdapter mAdapter = new DDLBSonAdapter();
        recyclerview.setAdapter(mAdapter);
        List< ApiDDLB.ListBean.GoodsListBean > mDingdanXinxi = testBean.getGoods_list();
        // An empty or missing goods list skips setNewData, leaving the child adapter with no rows.
        if (!RxDataTool.isEmpty(mDingdanXinxi)) {
            mAdapter.setNewData(mDingdanXinxi);
        }
        // Any goods row opens the detail screen for the whole order, passing the parent order's
        // order_index and nothing from the tapped goods item.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent in = new Intent(mContext, ActivityDDXQ.class);
                in.putExtra("order_index", testBean.getOrder_index());
                mContext.startActivity(in);
            }
        });
    }

    /**
     * The request is sent only after the user confirms; the cancel button just closes the dialog.
     */
    private void delete(ApiDDLB.ListBean testBean) {
        DataUtils.myDialog(mContext, "订单", "确定删除订单?", "取消", "确认", new DataUtils.MyOnClickListener() {
            @Override
            public void SureClick(SureDialog dialog) {
                // The post is sent without waiting: the dialog closes right after it is queued,
                // and the row is removed later in myResponse.
                OkHttpUtils.post()
                        .url(Cofig.url("order/del_order"))
                        .addParams("token", MovieUtils.gettk())
                        .addParams("device", MovieUtils.getDevice())
                        .addParams("order_index", testBean.getOrder_index())
                        .build()
                        .execute(new MyCallBack3(mContext, false, true) {
                            @Override
                            protected void myResponse(BaseBean response, int id) {
                                // The order is looked up again by value instead of by the bound
                                // position, because the list may change while the request is
                                // pending; -1 means it is already gone, so nothing is removed.
                                int current = getData().indexOf(testBean);
                                if (current >= 0) {
                                    remove(current);
                                }
                            }

                            // Errors get no handling here, so the row stays in the list.
                            @Override
                            public void myError(Call call, Exception e, int id) {
                            }
                        });
                dialog.cancel();
            }

            @Override
            public void CancelClick(SureDialog dialog) {
                dialog.cancel();
            }
        });
    }


    /**
     * Opens payment confirmation. order_type maps to the "type" extra as 0→"6", 1→"5", 2→"2",
     * 3→"3" (deposit) or "4" (balance, by presell_status), 4→"1". Any other value sends no "type".
     * order_type must be numeric, since parseInt throws otherwise and nothing here catches it.
     */
    private void qzf(ApiDDLB.ListBean listBean) {
        Intent in = new Intent(mContext, ActivityQRZF.class);
        int i = Integer.parseInt(listBean.getOrder_type());
        switch (i) {
            case 0:
                in.putExtra("type", "6");
                break;
            case 1:
                //定制
                in.putExtra("type", "5");
                break;
            case 2:
                //秒杀
                in.putExtra("type", "2");
                break;
            case 3:
                //预售
                in.putExtra("type", "2".equals(listBean.getPresell_status()) ? "4" : "3");
                break;
            case 4:
                //拼团
                in.putExtra("type", "1");
                break;
        }

        // order_index and the formatted total are attached in every case, even when order_type
        // matched no case and no type extra was set.
        in.putExtra("order_index", listBean.getOrder_index());
        in.putExtra("order_total_price", DataUtils.mprice(listBean.getOrder_total_price()));
        mContext.startActivity(in);
    }

    /**
     * Confirms receipt through the same dialog, request and removal steps as delete, but posts to
     * confirmOrder; on success the order leaves this list.
     */
    private void dsh(ApiDDLB.ListBean testBean) {
        DataUtils.myDialog(mContext, "订单", "确定已收货?", "取消", "确认", new DataUtils.MyOnClickListener() {
            @Override
            public void SureClick(SureDialog dialog) {
                OkHttpUtils.post()
                        .url(Cofig.url("confirmOrder"))
                        .addParams("token", MovieUtils.gettk())
                        .addParams("device", MovieUtils.getDevice())
                        .addParams("order_index", testBean.getOrder_index())
                        .build()
                        .execute(new MyCallBack3(mContext, false, true) {
                            @Override
                            protected void myResponse(BaseBean response, int id) {
                                int current = getData().indexOf(testBean);
                                if (current >= 0) {
                                    remove(current);
                                }
                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {
                            }
                        });
                dialog.cancel();
            }

            @Override
            public void CancelClick(SureDialog dialog) {
                dialog.cancel();
            }
        });
    }

}
