/*
 * Loads a list of dishes for the current merchant from the "sendDishes" endpoint and shows it in a
 * recycler view. onCreate binds the views, sets up the adapter and posts the first request, with
 * the swipe spinner on. The answer goes to setData and a failure to setDataFail; both choose a
 * branch from isRefresh. The request sends the token, the device and merchant_id but no page
 * number. No refresh or load-more listener is set here, so only the first request and the empty
 * view's retry send it again.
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
import com.example.dpnmt.adapter.XZSPAdapter;
import com.example.dpnmt.bean.ApiZPLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

//选择商品
public class ActivityXZSP extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private XZSPAdapter mAdapter;

    /**
     * Not sent with the request and not changed by this class.
     */
    int page = 0;
    /**
     * A result shorter than this calls loadMoreEnd instead of loadMoreComplete.
     */
    int PAGE_SIZE = 20;
    /**
     * Nothing here sets it to false, so setData and setDataFail always take their refresh branch.
     */
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xzsp);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        initAdapter();
        // Posted so setRefreshing runs after layout, letting the spinner show on the first load.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        OkHttpUtils.post()
                .url(Cofig.url("sendDishes"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean baseBean, int id) {
                        ApiZPLB api = JSON.parseObject(baseBean.getData(), ApiZPLB.class);
                        List<ApiZPLB.ListBean> list = api.getList();
                        // Passes the field, not a value captured when the request was sent; with
                        // the field always true, every answer replaces the list.
                        setData(isRefresh, list);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        setDataFail(isRefresh);
                    }
                });
    }


    private void initAdapter() {
        mAdapter = new XZSPAdapter();
        mAdapter.openLoadAnimation(4);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
    }


    /**
     * A null list counts as zero items and is treated like an empty answer.
     */
    private void setData(boolean isRefresh, List<ApiZPLB.ListBean> list) {
        final int size = list == null ? 0 : list.size();

        // With items, the list is replaced and load-more is enabled; with none, the empty view's
        // retry runs initdata again. The spinner is stopped after either branch.
        if (isRefresh) {
            if (size > 0) {
                Logger.d("是下拉刷新");
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();// 网络请求刷新数据...
                    }
                }));
            }
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (size > 0) {
                Logger.d("是上拉加载");
                mAdapter.addData(list);
            }
        }
        // Example: 12 dishes is fewer than 20, so loadMoreEnd(true) ends paging and hides the
        // footer; 20 or more calls loadMoreComplete.
        if (size < PAGE_SIZE) {
            Logger.d("不够一页就不显示没有更多数据布局");
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            Logger.d("显示更多数据布局");
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * In refresh mode a failure stops the spinner and shows a retry view; in load-more mode it
     * shows the adapter's failure footer.
     */
    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            Logger.d("首次进入和下拉刷新时数据加载错误显示错误布局");
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();// 网络请求刷新数据...
                }
            }));
        } else {
            Logger.d("显示加载异常布局");
            mAdapter.loadMoreFail();
        }
    }
}
