/*
 * Loads one dish order by mer_order_index, fills the detail views, and picks action buttons by
 * order status and order type. Each action is confirmed in a dialog and then posts editDishesOrder
 * with a type code. On success the order is reloaded, so the labels and buttons follow the new
 * status. A delivery order waiting to go out first fetches the merchant's delivery staff so one
 * can be picked. The loaded order is kept in data, and clicks made before the first load are
 * ignored.
 */
package com.example.dpnmt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.XXDPDDXQAdapter;
import com.example.dpnmt.bean.ApiPSYLB;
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
 * The merchant's view of one dish order (extra mer_order_index) and the step it waits for. order_status counts as
 * myDishesOrder does: 1 待接单, 2 待配送 (到店: 待自取), 3 配送中, 4 已完成, 6 退款.
 */
public class ActivityXSDDXQ extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_zt)
    TextView tvZt;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.tv_ddbh)
    TextView tvDdbh;
    @BindView(R.id.tv_xdsj)
    TextView tvXdsj;
    @BindView(R.id.tv_zfsj)
    TextView tvZfsj;
    @BindView(R.id.tv_wcsj)
    TextView tvWcsj;
    @BindView(R.id.ll_db)
    LinearLayout llDb;
    @BindView(R.id.tv_cz1)
    TextView tvCz1;
    @BindView(R.id.tv_cz2)
    TextView tvCz2;

    XXDPDDXQAdapter mAdapter;
    /**
     * Null until the first successful load, and replaced on each reload.
     */
    ApiXXDP_DDXQ data;
    String mer_order_index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xsddxq);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("订单详情");
        mer_order_index = getIntent().getStringExtra("mer_order_index");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new XXDPDDXQAdapter();
        mRecyclerView.setAdapter(mAdapter);
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("dishesOrderInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("mer_order_index", mer_order_index)
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                data = JSON.parseObject(bean.getData(), ApiXXDP_DDXQ.class);
                // order_type "1" is a pick-up order. Its address shows 到店自取, and status "2" reads
                // 待自取.
                boolean ziqu = "1".equals(data.getOrder_type());
                tvName.setText(data.getOrder_contacts());
                tvPhone.setText(data.getOrder_phone());
                tvDz.setText(ziqu ? "到店自取" : data.getOrder_address());
                tvBz.setText(RxDataTool.isEmpty(data.getOrder_remark()) ? "无" : data.getOrder_remark());
                mAdapter.setNewData(data.getGoods_list());
                tvJe.setText("￥" + DataUtils.mprice(data.getOrder_total_price()));
                tvDdbh.setText(data.getOrder_id());
                tvXdsj.setText(DateUtils.timedate(data.getOrder_time()));
                tvZfsj.setText(DateUtils.timedate(data.getPayment_time()));
                // "0" means the order is not finished yet.
                tvWcsj.setText("0".equals(data.getConfirm_time()) ? "" : DateUtils.timedate(data.getConfirm_time()));

                // Resets the buttons to their default state on every load. Without this, a reload
                // after 拒单 or 接单 could leave tvCz1 visible from the previous status.
                tvCz1.setVisibility(View.GONE);
                tvCz2.setVisibility(View.VISIBLE);
                llDb.setVisibility(View.VISIBLE);
                // Statuses "1", "2", "3" and "6" keep the action bar, and every other status falls
                // to the default branch.
                switch (DataUtils.dataIsEmpty(data.getOrder_status())) {
                    case "1":
                        tvZt.setText("待接单");
                        tvCz1.setVisibility(View.VISIBLE);
                        tvCz1.setText("拒单");
                        tvCz2.setText("接单");
                        break;
                    case "2":
                        tvZt.setText(ziqu ? "待自取" : "待配送");
                        tvCz2.setText(ziqu ? "已自取" : "配送");
                        break;
                    case "3":
                        tvZt.setText("配送中");
                        tvCz2.setText("确认送达");
                        break;
                    case "6":
                        tvZt.setText("退款");
                        tvCz1.setVisibility(View.VISIBLE);
                        tvCz1.setText("拒绝退款");
                        tvCz2.setText("同意退款");
                        break;
                    default:
                        // For example, "4" shows 已完成 and "5" shows 已取消. The action bar is hidden
                        // because no step is left.
                        tvZt.setText("4".equals(data.getOrder_status()) ? "已完成" : "已取消");
                        llDb.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @OnClick({R.id.tv_phone, R.id.tv_cz1, R.id.tv_cz2})
    public void onViewClicked(View view) {
        // Ignores taps until an order has loaded, since every case below reads data.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_phone:
                DataUtils.Call(mContext, data.getOrder_phone());
                break;
            case R.id.tv_cz1:
                // 拒单 / 拒绝退款
                sure(tvCz1.getText().toString(), "1".equals(data.getOrder_status()) ? "2" : "6", "");
                break;
            case R.id.tv_cz2:
                // Maps each status to a handle type. "1" sends "1". "2" sends "4" for pick-up or
                // opens the staff picker for delivery. "3" sends "4", and "6" sends "5".
                switch (DataUtils.dataIsEmpty(data.getOrder_status())) {
                    case "1":
                        sure("接单", "1", "");
                        break;
                    case "2":
                        if ("1".equals(data.getOrder_type())) {
                            sure("已自取", "4", "");
                        } else {
                            // No confirmation dialog is shown on this path; choosing a staff
                            // member in the list posts type "3" directly.
                            distribution();
                        }
                        break;
                    case "3":
                        sure("确认送达", "4", "");
                        break;
                    case "6":
                        sure("同意退款", "5", "");
                        break;
                }
                break;
        }
    }

    /** A delivery order goes out with one of the merchant's delivery staff. */
    private void distribution() {
        OkHttpUtils.post().url(Cofig.url("distributionList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                final List<ApiPSYLB.ListBean> list = JSON.parseObject(bean.getData(), ApiPSYLB.class).getList();
                // A missing or empty staff list sends the merchant to add staff instead of showing
                // an empty picker.
                if (list == null || list.isEmpty()) {
                    RxToast.info("请先添加配送员");
                    startActivity(new Intent(mContext, ActivityPSYLB.class));
                    return;
                }
                // Each label is the name, two spaces and the phone, in list order, so a dialog
                // position indexes the same list.
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = list.get(i).getDistribution_name() + "  " + list.get(i).getDistribution_phone();
                }
                new AlertDialog.Builder(mContext).setTitle("选择配送员").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's position in names, and therefore also in list.
                        handle("3", list.get(which).getDistribution_id());
                    }
                }).show();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * The action text fills the prompt, for example "确认接单？". Confirm closes the dialog and runs
     * handle, while cancel only closes it.
     */
    private void sure(String action, final String type, final String distributionId) {
        DataUtils.myDialog(mContext, "订单处理", "确认" + action + "？", "取消", "确认", new DataUtils.MyOnClickListener() {
            @Override
            public void SureClick(SureDialog dialog) {
                dialog.cancel();
                handle(type, distributionId);
            }

            @Override
            public void CancelClick(SureDialog dialog) {
                dialog.cancel();
            }
        });
    }

    /** type: 1 接单, 2 拒单, 3 配送 (with distribution_id), 4 完成, 5 同意退款, 6 拒绝退款. */
    private void handle(String type, String distributionId) {
        OkHttpUtils.post().url(Cofig.url("editDishesOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("mer_order_index", mer_order_index)
                .addParams("type", type)
                .addParams("distribution_id", distributionId)
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.success(bean.getMsg());
                // Reloads the order so the status text and buttons match the server's new state.
                initdata();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }
}
