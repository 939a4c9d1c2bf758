/*
 * Shows the details of one merchant-mall order and lets the user act on it. onCreate reads
 * order_index and index from the launching Intent, sets the title and the bottom bar (rlDb with
 * buttons tvTt1 and tvTt2) from index, and then calls initdata. initdata posts merMallOrderInfo
 * and fills the views from the parsed response, which may override the bar set up from index.
 * Button taps are routed by index to delete, cancelOrder, goPay, confirmReceipt or the evaluation
 * screen. Each request action asks for confirmation in a dialog, posts order_index with the token
 * and device, shows the server message and closes the screen on success.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.XXDPDDXQAdapter;
import com.example.dpnmt.bean.ApiXXDP_DDXQ;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * The screen state lives in the order fields below. The bound views are null until
 * ButterKnife.bind runs in onCreate.
 */
public class ActivityXXDP_DDXQ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_biaoti)
    TextView tvBiaoti;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.tv_sjh)
    TextView tvSjh;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_bznr)
    TextView tvBznr;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ddbh)
    TextView tvDdbh;
    @BindView(R.id.tv_xdsh)
    TextView tvXdsh;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.rl_zfsj)
    RelativeLayout rlZfsj;
    @BindView(R.id.rl_wcsj)
    RelativeLayout rlWcsj;
    @BindView(R.id.tv_tt2)
    TextView tvTt2;
    @BindView(R.id.tv_tt1)
    TextView tvTt1;
    @BindView(R.id.rl_db)
    RelativeLayout rlDb;
    @BindView(R.id.tv_zfsj)
    TextView tvZfsj;
    @BindView(R.id.tv_wcsj)
    TextView tvWcsj;
    @BindView(R.id.fl_ghdz)
    FrameLayout flGhdz;
    @BindView(R.id.tv_zqdd)
    TextView tvZqdd;
    @BindView(R.id.iv_dt)
    ImageView ivDt;
    @BindView(R.id.fl_dt)
    LinearLayout flDt;
    @BindView(R.id.tv_dpmc)
    TextView tvDpmc;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;

    /**
     * Null until the merMallOrderInfo response is parsed, so every click path that reads it checks
     * for null first.
     */
    ApiXXDP_DDXQ data;
    XXDPDDXQAdapter mAdapter;
    /**
     * Comes from the Intent extra and is sent as the order_index parameter of every request on
     * this screen.
     */
    String order_index;
    /**
     * Order status from the caller, 0 to 6. It picks the initial labels and which action each
     * button runs. It defaults to 0 when the extra is absent, which gives the status-0 layout.
     */
    int index;

    /**
     * Static handle to the live screen. onDestroy clears it only if it still points at this
     * object, so closing an older screen does not wipe the handle of a newer one.
     */
    public static ActivityXXDP_DDXQ instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxdp_ddxq);
        // Binding must come before any use of the view fields below, which are null until then.
        ButterKnife.bind(this);
        instance = this;
        rxTitle.setLeftFinish(mContext);

        order_index = getIntent().getStringExtra("order_index");
        index = getIntent().getIntExtra("index", 0);
        // Sets the title and bottom-bar buttons by index. Values outside 0..6 keep the layout's
        // defaults, and case 3 only changes the title. initdata may later override these settings.
        switch (index) {
            case 0:
                tvBiaoti.setText("已取消");
                tvTt2.setText("删除订单");
                tvTt1.setVisibility(View.GONE);
                rlDb.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvBiaoti.setText("待支付");
                tvTt2.setText("取消订单");
                tvTt1.setText("去付款");
                rlDb.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvBiaoti.setText("待接单");
                tvTt1.setText("取消订单");
                tvTt2.setVisibility(View.GONE);
                tvTt1.setVisibility(View.VISIBLE);
                rlDb.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvBiaoti.setText("待配送");
                break;
            case 4:
                tvBiaoti.setText("配送中");
                tvTt2.setVisibility(View.GONE);
                tvTt1.setText("确认收货");
                rlDb.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvBiaoti.setText("已完成");
                tvTt2.setVisibility(View.GONE);
                tvTt1.setText("去评价");
                rlDb.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvBiaoti.setText("退款");
                tvTt1.setVisibility(View.GONE);
                tvTt2.setVisibility(View.GONE);
                rlDb.setVisibility(View.GONE);
                break;
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new XXDPDDXQAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Called last so mAdapter exists by the time the response callback runs.
        initdata();
    }

    /**
     * Loads the order and renders it. The response, not index, decides between the pickup-address
     * block (flGhdz) and the map block (flDt), and it can override the status-3 layout.
     */
    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("merMallOrderInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_index", order_index)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean baseBean, int id) {
                // The response's data string is parsed as JSON into ApiXXDP_DDXQ and kept in the
                // field for the click handlers.
                data = JSON.parseObject(baseBean.getData(), ApiXXDP_DDXQ.class);
                // order_type "0" shows flGhdz and hides the map. If that order also has status
                // "3", the title is reset and the bottom bar is hidden.
                if ("0".equals(data.getOrder_type())) {
                    flDt.setVisibility(View.GONE);
                    flGhdz.setVisibility(View.VISIBLE);
                    if ("3".equals(data.getOrder_status())) {
                        tvBiaoti.setText("待配送");
                        rlDb.setVisibility(View.GONE);
                    }
                } else {
                    // For any other order_type, status "3" gets its own title and shows only
                    // tvTt1. A tap on it is still routed by index, not by order_status.
                    if ("3".equals(data.getOrder_status())) {
                        tvBiaoti.setText("待自取");
                        tvTt2.setVisibility(View.GONE);
                        tvTt1.setText("确认收货");
                        rlDb.setVisibility(View.VISIBLE);
                    }
                    flDt.setVisibility(View.VISIBLE);
                    flGhdz.setVisibility(View.GONE);
                }

                // Runs after the type branches, so for index 5 it has the last word: the
                // evaluation button shows only while is_comment is false.
                if (index == 5) {
                    rlDb.setVisibility(data.isIs_comment() ? View.GONE : View.VISIBLE);
                }

                tvDpmc.setText(data.getMerchant_name() );
                tvZqdd.setText(data.getOrder_address());
                // Builds a static map image request that centres on the merchant and places a
                // marker there, both as "longitude,latitude". For example, longitude 120.1 and
                // latitude 30.2 give location=120.1,30.2. The zoom is 13 and the size is 750*300.
                String mapUrl =  "https://restapi.amap.com/v3/staticmap?location=" //GET地址
                        + data.getMerchant_longitude() + ","
                        + data.getMerchant_latitude()//中心点坐标
                        + "&zoom=" + 13 //级别
                        + "&size=750*300&"
                        + "markers=mid,,A:"
                        + data.getMerchant_longitude() + ","
                        + data.getMerchant_latitude() //位置点坐标
                        + "&key=YOUR_AMAP_KEY"; //用户的key
                // DataUtils.MyGlide loads the map image into ivDt.
                DataUtils.MyGlide(mContext, ivDt, mapUrl, 0);
                tvName.setText(data.getOrder_contacts());
                tvSjh.setText(data.getOrder_phone());
                tvDz.setText(data.getOrder_address());
                tvBznr.setText(data.getOrder_remark());
                tvDdbh.setText(data.getOrder_id());
                tvXdsh.setText(DateUtils.timedate(data.getOrder_time()));
                tvZfsj.setText(DateUtils.timedate(data.getPayment_time()));
                tvWcsj.setText(DateUtils.timedate(data.getConfirm_time()));
                // The total is formatted by DataUtils.mprice and given a yuan sign.
                tvJe.setText("￥" + DataUtils.mprice(data.getOrder_total_price()));
                // A payment time of "0" means no payment yet, so that row is hidden. The
                // completion time below is handled the same way.
                if (data.getPayment_time().equals("0")) {
                    rlZfsj.setVisibility(View.GONE);
                } else {
                    rlZfsj.setVisibility(View.VISIBLE);
                }
                if (data.getConfirm_time().equals("0")) {
                    rlWcsj.setVisibility(View.GONE);
                } else {
                    rlWcsj.setVisibility(View.VISIBLE);
                }
                if (!RxDataTool.isEmpty(data.getOrder_remark()))
                    tvBznr.setText(data.getOrder_remark());
                List<ApiXXDP_DDXQ.GoodsListBean> goods_list = data.getGoods_list();
                // The adapter is replaced only when the list has items. A null or empty list
                // leaves whatever it showed before.
                if (!RxDataTool.isEmpty(goods_list))
                    mAdapter.setNewData(goods_list);
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Dispatches first by the tapped view, then by index. For tv_tt2, index 0 deletes and 1
     * cancels. For tv_tt1, index 1 pays, 2 cancels, 3 and 4 confirm receipt, and 5 opens
     * evaluation. Every other pairing does nothing.
     */
    @OnClick({R.id.tv_tt2, R.id.tv_tt1, R.id.iv_phone, R.id.tv_dpmc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tt2:
                switch (index) {
                    case 0:
                        delete();
                        break;
                    case 1:
                        cancelOrder();
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                }
                break;
            case R.id.tv_tt1:
                switch (index) {
                    case 0:
                        break;
                    case 1:
                        goPay();
                        break;
                    case 2:
                        cancelOrder();
                        break;
                    case 3:
                        confirmReceipt();
                        break;
                    case 4:
                        confirmReceipt();
                        break;
                    case 5:
                        // The evaluation screen needs the order type and merchant logo from the
                        // loaded order.
                        if (data == null) break;
                        Intent intent = new Intent(mContext, ActivityXXDPPJSD.class);
                        intent.putExtra("order_index", order_index);
                        intent.putExtra("type", data.getOrder_type());
                        intent.putExtra("goods_icon", data.getMerchant_logo());
                        startActivity(intent);
                        break;
                    case 6:
                        break;
                }
                break;
            case R.id.iv_phone:
                // The phone and shop-name taps also depend on the loaded order, so they do nothing
                // before the response arrives.
                if (data == null) break;
                DataUtils.Call(mContext, data.getMerchant_tel());
                break;
            case R.id.tv_dpmc:
                if (data == null) break;
                Intent intent = new Intent(mContext, ActivityXXDP.class);
                intent.putExtra("merchant_id", data.getMerchant_id());
                startActivity(intent);
                break;
        }
    }

    /**
     * Clears the static handle before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Asks for confirmation and then posts merchant/del_order. On success it shows the server
     * message and closes this screen.
     */
    private void delete() {
        DataUtils.myDialog(mContext,
                "订单", "确定删除订单?", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick( SureDialog dialog) {
                        OkHttpUtils.post().url(Cofig.url("merchant/del_order"))
                                .addParams("token", MovieUtils.gettk())
                                .addParams("device", MovieUtils.getDevice())
                                .addParams("order_index", order_index)
                                .build().execute(new MyCallBack3(mContext, false, true) {
                            @Override
                            protected void myResponse(BaseBean baseBean, int id) {
                                RxToast.info(baseBean.getMsg());
                                finish();
                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {

                            }
                        });
                        // The dialog closes as soon as the request is queued, without waiting for
                        // the reply.
                        dialog.cancel();
                    }

                    @Override
                    public void CancelClick( SureDialog dialog) {
                        dialog.cancel();
                    }
                });
    }

    /**
     * Same confirm-then-post flow as delete, using confirmMerMallOrder. Reached from tv_tt1 for
     * index 3 and 4.
     */
    private void confirmReceipt() {
        DataUtils.myDialog(mContext,
                "订单", "确认收货?", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick( SureDialog dialog) {
                        OkHttpUtils.post().url(Cofig.url("confirmMerMallOrder"))
                                .addParams("token", MovieUtils.gettk())
                                .addParams("device", MovieUtils.getDevice())
                                .addParams("order_index", order_index)
                                .build().execute(new MyCallBack3(mContext, false, true) {
                            @Override
                            protected void myResponse(BaseBean baseBean, int id) {
                                RxToast.info(baseBean.getMsg());
                                finish();
                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {

                            }
                        });
                        dialog.cancel();
                    }

                    @Override
                    public void CancelClick( SureDialog dialog) {
                        dialog.cancel();
                    }
                });
    }

    /**
     * Needs the loaded order for its price, so it returns early before the response. It opens the
     * payment screen with type "0", the order index and the formatted total.
     */
    private void goPay() {
        if (data == null) return;
        Intent intent = new Intent(mContext, ActivityQRZF.class);
        intent.putExtra("type", "0");
        intent.putExtra("order_index", order_index);
        intent.putExtra("order_total_price", DataUtils.mprice(data.getOrder_total_price()));
        startActivity(intent);
    }

    /**
     * Same confirm-then-post flow, using cancelMerMallOrder. Reached from tv_tt2 for index 1 and
     * from tv_tt1 for index 2.
     */
    private void cancelOrder() {
        DataUtils.myDialog(mContext,
                "订单", "确认取消订单?", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog dialog) {
                        OkHttpUtils.post().url(Cofig.url("cancelMerMallOrder"))
                                .addParams("token", MovieUtils.gettk())
                                .addParams("device", MovieUtils.getDevice())
                                .addParams("order_index", order_index)
                                .build().execute(new MyCallBack3(mContext, false, true) {
                            @Override
                            protected void myResponse(BaseBean baseBean, int id) {
                                RxToast.info(baseBean.getMsg());
                                finish();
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
