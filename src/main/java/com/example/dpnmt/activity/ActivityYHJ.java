/*
 * Loads a shop's coupons from merchant/getMerCouponList and lets the user claim them. A pull, or
 * the first layout pass, calls initdata(), which replaces the whole list. A tap on a row child
 * with status "0" calls getDiscount(), and on success that row is set to status "1" in place
 * without reloading. A failed list load shows a retry view, and a failed claim changes nothing.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.DPYHJLBAdapter;
import com.example.dpnmt.bean.ApiDPYHJ;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 店铺优惠券: every coupon of the shop given as "supplier_id"; a tap on an unclaimed one claims it, as the
 * shop's home page does.
 */
public class ActivityYHJ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    DPYHJLBAdapter mAdapter;
    /**
     * Taken from the launching intent and sent unchanged with every list request.
     */
    String supplier_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhj);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        supplier_id = getIntent().getStringExtra("supplier_id");

        mAdapter = new DPYHJLBAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApiDPYHJ item = (ApiDPYHJ) adapter.getItem(position);
                // Rows with any other status ignore the tap, so a coupon already marked claimed
                // cannot be claimed again from this screen.
                if ("0".equals(item.getStatus())) {
                    getDiscount(item, position);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initdata();
            }
        });
        // Posted so the spinner is shown once the layout is attached; then the first load runs.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("merchant/getMerCouponList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("supplier_id", supplier_id)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // The spinner stops on both success and failure.
                mSwipeRefreshLayout.setRefreshing(false);
                List<ApiDPYHJ> list = JSON.parseArray(bean.getData(), ApiDPYHJ.class);
                // The new list replaces the old one. A null or empty reply also gets the
                // empty-state message.
                mAdapter.setNewData(list);
                if (list == null || list.isEmpty()) {
                    mAdapter.setEmptyView(DataView.Empty(mContext, "该店铺暂无优惠券"));
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Tapping the retry view runs the same list request again.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
        });
    }

    private void getDiscount(final ApiDPYHJ item, final int position) {
        OkHttpUtils.post().url(Cofig.url("activity/getDiscount"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", "0")
                .addParams("supplier_id", item.getSupplier_id())
                .addParams("activity_id", item.getActivity_id())
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.success(bean.getMsg());
                // Only the tapped row is updated locally, at the position captured when it was
                // tapped.
                item.setStatus("1");
                mAdapter.setData(position, item);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }
}
