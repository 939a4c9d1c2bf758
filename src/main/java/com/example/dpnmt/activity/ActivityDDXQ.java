/*
 * Loads one order from mallOrderInfo each time the screen resumes and renders it. ui parses
 * order_status into an index that picks the heading, the note, the bottom buttons and the
 * adapter's mode, then fills in the address, price breakdown, times and payment type. The two
 * bottom buttons act on that same status: tv_tt2 deletes or cancels, and tv_tt1 pays or confirms
 * receipt, each change going through a confirm dialog before posting. The goods adapter's
 * callbacks open the after-sale, logistics and review screens with the order index. Clicks are
 * ignored until the first load has filled data.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.DDXQAdapter;
import com.example.dpnmt.bean.ApiDDXQ;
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

import okhttp3.Call;

/**
 * 订单详情 of a mall order (extra "order_index"). The server's order_status decides the heading and the bottom
 * buttons (0 已取消 / 1 待支付 / 2–4 待发货 / 5 待收货 / 6 已完成); a change made here sets result 1.
 */
public class ActivityDDXQ extends ActivityBase {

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
    @BindView(R.id.tv_dpmc)
    TextView tvDpmc;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.fl_ghdz)
    FrameLayout flGhdz;
    @BindView(R.id.fl_zfsj)
    FrameLayout flZfsj;
    @BindView(R.id.fl_wcsj)
    FrameLayout flWcsj;
    @BindView(R.id.tv_spzj)
    TextView tvSpzj;
    @BindView(R.id.tv_lj)
    TextView tvLj;
    @BindView(R.id.fl_lj)
    FrameLayout flLj;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.fl_yh)
    FrameLayout flYh;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.fl_yf)
    FrameLayout flYf;
    @BindView(R.id.fl_dp)
    FrameLayout flDp;
    @BindView(R.id.tv_fkfs)
    TextView tvFkfs;

    /**
     * Both arrays are indexed by order_status, so each needs seven entries kept in step; statuses
     * 2 to 4 share the same wording.
     */
    private static final String[] TITLES = {"已取消", "待支付", "待发货", "待发货", "待发货", "待收货", "已完成"};
    private static final String[] NOTES = {"订单已取消", "请尽快完成支付", "商家正在备货", "商家正在备货", "商家正在备货",
            "商家已发货，请注意查收", "交易已完成，感谢您的购买"};

    DDXQAdapter mAdapter;
    /**
     * Latest order response; null until the first load completes.
     */
    ApiDDXQ data;
    String order_index;
    /**
     * Parsed order_status, -1 until the first load; the click handlers read it to choose the
     * action.
     */
    int status = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxq);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("订单详情");
        // Kept as received, sent with every request, and passed on to the after-sale, review and
        // payment screens.
        order_index = getIntent().getStringExtra("order_index");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the goods list scrolls with its parent rather than on
        // its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new DDXQAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setMyOnClickListener(new DDXQAdapter.MyOnClickListener() {
            @Override
            public void Click(String json) {
                //申请售后
                Intent intent = new Intent(mContext, ActivitySQSH.class);
                intent.putExtra("json", json);
                intent.putExtra("order_index", order_index);
                startActivity(intent);
            }

            @Override
            public void CkwlClick(String name, String number) {
                // Shows the courier and tracking number in a plain dialog; nothing is fetched.
                DataUtils.showDialog(mContext, "查看物流", "快递公司：" + DataUtils.dataIsEmpty(name)
                        + "\n快递单号：" + DataUtils.dataIsEmpty(number));
            }

            @Override
            public void QPJClick(String json) {
                //去评价
                ApiDDXQ.GoodsListBean goods = JSON.parseObject(json, ApiDDXQ.GoodsListBean.class);
                Intent intent = new Intent(mContext, ActivityPJSD.class);
                intent.putExtra("order_index", order_index);
                intent.putExtra("order_goods_index", goods.getOrder_goods_index());
                intent.putExtra("goods_icon", goods.getGoods_icon());
                startActivity(intent);
            }
        });
    }

    // Read again on every return, so a payment, an after-sale or a review made meanwhile shows.
    @Override
    protected void onResume() {
        super.onResume();
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("mallOrderInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_index", DataUtils.dataIsEmpty(order_index))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // The response's data string is parsed into ApiDDXQ before rendering; ui runs on
                // every load and overwrites each field.
                data = JSON.parseObject(bean.getData(), ApiDDXQ.class);
                ui();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    private void ui() {
        // status becomes the array index: order_status "5", for example, gives the heading 待收货 and
        // shows the bar with only 确认收货.
        status = Integer.parseInt(data.getOrder_status());
        tvBiaoti.setText(TITLES[status]);
        tvStatus.setText(NOTES[status]);
        // The bar shows for 0, 1 and 5: 0 shows only 删除订单, 1 shows 取消订单 and 去支付, and 2 to 4 and 6
        // hide it.
        rlDb.setVisibility(status <= 1 || status == 5 ? View.VISIBLE : View.GONE);
        tvTt2.setVisibility(status <= 1 ? View.VISIBLE : View.GONE);
        tvTt2.setText(status == 0 ? "删除订单" : "取消订单");
        tvTt1.setVisibility(status == 1 || status == 5 ? View.VISIBLE : View.GONE);
        tvTt1.setText(status == 1 ? "去支付" : "确认收货");

        tvName.setText(data.getOrder_contacts());
        tvSjh.setText(data.getOrder_phone());
        tvDz.setText(data.getOrder_address());
        tvDpmc.setText(data.getSupplier_name());
        tvBznr.setText(RxDataTool.isEmpty(data.getOrder_remark()) ? "无" : data.getOrder_remark());

        // The goods subtotal is the sum of unit cost times count, kept as integers in the server's
        // units and formatted by mprice; cost 1500 with count 2, for example, adds 3000.
        long goods = 0;
        if (data.getGoods_list() != null) {
            for (ApiDDXQ.GoodsListBean g : data.getGoods_list()) {
                goods += Long.parseLong(g.getGoods_cost()) * Long.parseLong(g.getGoods_count());
            }
        }
        tvSpzj.setText("￥" + DataUtils.mprice(goods + ""));
        tvYf.setText("￥" + DataUtils.mprice(data.getOrder_freight_price()));
        tvLj.setText("-￥" + DataUtils.mprice(data.getOrder_deduct_manjian()));
        // The discount rows hide when none reports the amount as empty or zero; their texts are
        // set either way.
        flLj.setVisibility(none(data.getOrder_deduct_manjian()) ? View.GONE : View.VISIBLE);
        tvYh.setText("-￥" + DataUtils.mprice(data.getOrder_deduct_youhui()));
        flYh.setVisibility(none(data.getOrder_deduct_youhui()) ? View.GONE : View.VISIBLE);
        tvJe.setText("￥" + DataUtils.mprice(data.getOrder_total_price()));

        tvDdbh.setText(data.getOrder_id());
        tvXdsh.setText(DateUtils.timedate(data.getOrder_time()));
        tvZfsj.setText(DateUtils.timedate(data.getPayment_time()));
        // The payment and confirmation time rows appear only once those times are set.
        flZfsj.setVisibility(none(data.getPayment_time()) ? View.GONE : View.VISIBLE);
        tvWcsj.setText(DateUtils.timedate(data.getConfirm_time()));
        flWcsj.setVisibility(none(data.getConfirm_time()) ? View.GONE : View.VISIBLE);
        // order_payment: 0 余额, 1 支付宝, 2 微信 (ActivityQRZF's pay types).
        String payment = DataUtils.dataIsEmpty(data.getOrder_payment());
        // No payment time means 未支付 whatever order_payment says; otherwise 1 and 2 pick 支付宝 and
        // 微信支付, and any other value, including 0, shows 余额支付.
        tvFkfs.setText(none(data.getPayment_time()) ? "未支付"
                : "1".equals(payment) ? "支付宝" : "2".equals(payment) ? "微信支付" : "余额支付");

        // The status is set on the adapter before the list is replaced, so rows bound for the new
        // list use it.
        mAdapter.setIndex(status);
        mAdapter.setNewData(data.getGoods_list());
    }

    /**
     * An empty amount or time, or zero.
     */
    private boolean none(String value) {
        // Relies on mprice turning empty and zero input alike into "0"; any other value, such as a
        // timestamp, counts as present.
        return "0".equals(DataUtils.mprice(value));
    }

    @OnClick({R.id.tv_tt2, R.id.tv_tt1, R.id.fl_dp})
    public void onViewClicked(View view) {
        // Until the first load returns, data is null and every button does nothing.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_tt2:
                // One button, two actions chosen by status: status 0 shows it as 删除订单, and any
                // other shown status cancels.
                if (status == 0) {
                    change("order/del_order", "确定删除订单?");
                } else {
                    change("order/cancel_order", "确定取消订单?");
                }
                break;
            case R.id.tv_tt1:
                // Only status 1 or 5 shows this button, so any status but 1 here is a receipt
                // confirmation.
                if (status == 1) {
                    goPay();
                } else {
                    change("confirmOrder", "确定已收货?");
                }
                break;
            case R.id.fl_dp:
                Intent intent = new Intent(mContext, ActivityDPZY.class);
                intent.putExtra("supplier_id", data.getOrder_supplier());
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks, then posts path with the order_index; a deleted order closes the screen, any other change reloads it.
     */
    private void change(final String path, String msg) {
        DataUtils.myDialog(mContext, "订单", msg, "取消", "确认", new DataUtils.MyOnClickListener() {
            @Override
            public void SureClick(SureDialog dialog) {
                OkHttpUtils.post().url(Cofig.url(path))
                        .addParams("token", MovieUtils.gettk())
                        .addParams("device", MovieUtils.getDevice())
                        .addParams("order_index", order_index)
                        .build().execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        RxToast.info(bean.getMsg());
                        // Result 1 marks the order as changed for the screen that opened this one.
                        setResult(1);
                        // status still holds the value from before the request, so 0 means the
                        // order was just deleted and there is nothing to reload.
                        if (status == 0) {
                            finish();
                        } else {
                            initdata();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                    }
                });
                // The dialog closes as soon as the request is sent, without waiting for the reply.
                dialog.cancel();
            }

            @Override
            public void CancelClick(SureDialog dialog) {
                dialog.cancel();
            }
        });
    }

    /**
     * Pay types of ActivityQRZF by order_type: 0 商城 "6", 1 定制 "5", 2 秒杀 "2", 3 预售 "3", 4 拼团 "1".
     */
    private void goPay() {
        // Indexed by order_type: order_type "2" (秒杀), for example, sends pay type "2", and "4"
        // (拼团) sends "1".
        String[] types = {"6", "5", "2", "3", "1"};
        Intent intent = new Intent(mContext, ActivityQRZF.class);
        intent.putExtra("type", types[Integer.parseInt(data.getOrder_type())]);
        intent.putExtra("order_index", order_index);
        // The total is sent formatted by mprice, as it is shown on this screen.
        intent.putExtra("order_total_price", DataUtils.mprice(data.getOrder_total_price()));
        startActivity(intent);
    }
}
