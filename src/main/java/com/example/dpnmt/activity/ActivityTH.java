/*
 * Shows a paged list of service orders from serviceOrderList, sending token, device, type and
 * page. Pull-to-refresh resets page and replaces the list after 1000 ms, and reaching the end
 * requests page + 1 after 500 ms. initdata records the mode each request was sent in, so setData
 * and setDataFail apply the answer in that mode. Tapping an order opens a detail screen chosen by
 * type and passes the order's service_order_index.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.SHLBAdapter;
import com.example.dpnmt.bean.ApiSHLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ActivityTH extends ActivityBase {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private SHLBAdapter mAdapter;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    /**
     * Zero-based page sent to the server, shared by the listeners and the callbacks.
     */
    int page = 0;
    int PAGE_SIZE = 20;
    boolean isRefresh = true;
    /**
     * Sent with each request, handed to SHLBAdapter, and used to choose the detail screen on a
     * tap.
     */
    String type = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th);
        ButterKnife.bind(this);

        rxTitle.setLeftFinish(this);

        initAdapter();

        // Posted to the layout's queue so the spinner is shown and the first load starts once the
        // view is attached.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });

    }


    private void initdata() {
        // Copied into a final local because the listeners can change isRefresh before the answer
        // arrives.
        final boolean refresh = isRefresh;

        OkHttpUtils.post().url(Cofig.url("serviceOrderList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", type)
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                if (!refresh && isRefresh) {
                    return;
                }

                ApiSHLB apiSHLB = JSON.parseObject(bean.getData(), ApiSHLB.class);

                List<ApiSHLB.ListBean> list = apiSHLB.getList();
                // The mode is the one the request was sent with; a load-more answer that a refresh
                // overtook is dropped.
                setData(refresh, list);

            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // Dropping an overtaken load-more failure also stops it from decrementing page
                // after a refresh has reset it to 0, which would send page -1.
                if (!refresh && isRefresh) {
                    return;
                }
                setDataFail(refresh);
            }
        });

    }

    private void initAdapter() {


        // The adapter receives type at construction, so type must hold its value before
        // initAdapter runs.
        mAdapter = new SHLBAdapter(type);
        mAdapter.openLoadAnimation(4);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                page = 0;
                // isRefresh is set at once, so any load-more answer still in flight is ignored.
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                (new Handler()).postDelayed(new Runnable() {
                    public void run() {

                        initdata();
                    }
                }, 1000L);

            }
        });
        //监听 上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // page is lowered again in setDataFail when this request fails.
                page++;
                // Marks the next answer as a page to append; the request follows after 500 ms.
                isRefresh = false;
                (new Handler()).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        initdata();
                    }
                }, 500L);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast matches the element type that setData puts into the adapter.
                ApiSHLB.ListBean listBean = (ApiSHLB.ListBean) adapter.getItem(position);
                // Type "2" opens ActivityHHXQ and any other type opens ActivityTHXQ; both receive
                // the order's service_order_index extra.
                if ("2".equals(type)) {
                    Intent intent = new Intent(mContext, ActivityHHXQ.class);
                    intent.putExtra("service_order_index", listBean.getService_order_index());
                    mContext.startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, ActivityTHXQ.class);
                    intent.putExtra("service_order_index", listBean.getService_order_index());
                    mContext.startActivity(intent);

                }

            }
        });


    }

    private void setData(boolean isRefresh, List<ApiSHLB.ListBean> list) {

        // A null list is treated as empty.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);

            } else {
                // An empty first page shows a placeholder whose tap reloads with the current page
                // and mode.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // For example, a refresh returning 7 items calls loadMoreEnd(true), and a full page of 20
        // calls loadMoreComplete so one more page can be requested. If that next page comes back
        // empty, loadMoreEnd(false) follows.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);

        } else {
            mAdapter.loadMoreComplete();
        }

    }

    private void setDataFail(boolean isRefresh) {

        if (isRefresh) {
            // Load-more is switched back on because onRefresh turned it off, and a placeholder
            // that reloads on tap is set.
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // A failed page 3 brings page back to 2, so the next load-more asks for page 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }


}
