/*
 * Shows a paged, pull-to-refresh list of orders from the myDishesOrder endpoint, requested with
 * order_type 0 and order_status 6, and opens a detail screen when a row is tapped. onLazyLoad
 * builds the adapter and starts the first request. Pull-to-refresh resets page to 0, and load-more
 * increments it; both then call initdata after a short delay. The shared page and isRefresh fields
 * decide which page is requested and whether its rows replace or extend the list. setData or
 * setDataFail then update the adapter, the spinner and the load-more footer. initEvent must bind
 * the views before onLazyLoad touches them.
 */
package com.example.dpnmt.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityXSDDXQ;
import com.example.dpnmt.adapter.XSDDLBAdapter;
import com.example.dpnmt.bean.ApiXSDDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FragmentXSTK extends BaseLazyLoadFragment {
    /**
     * Zero-based page index sent with each request. It is reset to 0 on refresh, raised by one on
     * load-more, and lowered again when a load-more fails.
     */
    int page = 0;
    /**
     * Page length the list is measured against: a response shorter than this ends load-more.
     */
    int PAGE_SIZE = 20;
    /**
     * True for the first load and for pull-to-refresh, false once load-more starts. initdata
     * captures it so it can tell which mode a late response belongs to.
     */
    boolean isRefresh = true;
    private XSDDLBAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Unbinder unbinder;

    @Override
    protected int setView() {
        return R.layout.fragment_qbdd;
    }

    @Override
    public void initEvent(View mView) {
        // Binds mRecyclerView and mSwipeRefreshLayout, which initAdapter and onLazyLoad
        // dereference, so this has to run before them.
        unbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void onLazyLoad() {
        initAdapter();
        // Posted to the view's queue, so the spinner is turned on and page 0 is requested with
        // isRefresh still true.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    /**
     * The page field goes out as a string, starting at "0". The response is routed by isRefresh as
     * it stood when the request was sent, and is dropped if isRefresh has changed since.
     */
    private void initdata() {
        final boolean refresh = isRefresh;
        OkHttpUtils
                .post()
                .url(Cofig.url("myDishesOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device",MovieUtils.getDevice())
                .addParams("order_type", "0")
                .addParams("order_status", "6")
                .addParams("page", page+"")
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // Parsing happens before the mode check below, so even a response that is
                        // then dropped gets parsed.
                        ApiXSDDLB apiXSDDLB = JSON.parseObject(bean.getData(), ApiXSDDLB.class);
                        List<ApiXSDDLB.ListBean> list = apiXSDDLB.getList();
                        if (refresh != isRefresh) {
                            return;
                        }
                        setData(refresh, list);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        if (refresh != isRefresh) {
                            return;
                        }
                        setDataFail(refresh);
                    }
                });
    }

    private void initAdapter() {
        mAdapter = new XSDDLBAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 0 and flagging a refresh makes the next response replace the
                // list instead of appending to it.
                page=0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                // The request runs one second later. Load-more was disabled just above, so it
                // cannot start during the wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initdata();
                    }
                }, 1000);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before requesting. If the request fails, setDataFail steps page back,
                // e.g. 1 → 2, fails, back to 1, and the footer retry asks for 2 again.
                page++;
                isRefresh = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initdata();
                    }
                }, 500);
            }
        });
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's mer_order_index is handed to the detail activity, under the same
                // key.
                ApiXSDDLB.ListBean item = (ApiXSDDLB.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, ActivityXSDDXQ.class);
                intent.putExtra("mer_order_index",item.getMer_order_index());
                startActivity(intent);
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiXSDDLB.ListBean> datas) {
        // A null list counts as empty, so both give size 0.
        final int size = datas == null ? 0 : datas.size();
        if (isRefresh) {
            if (size > 0) {
                Logger.d("是下拉刷新");
                // A non-empty first page replaces the rows and re-enables the load-more that
                // onRefresh turned off.
                mAdapter.setNewData(datas);
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }else{
                // An empty first page clears the adapter data and shows an empty view.
                // Tapping that view reruns initdata with page still 0.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
                mAdapter.setNewData(new ArrayList<ApiXSDDLB.ListBean>());
            }
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (size > 0) {
                Logger.d("是上拉加载");
                // Load-more rows are appended. An empty page adds nothing and only ends loading
                // below.
                mAdapter.addData(datas);
            }
        }
        // Example: a full page of 20 keeps load-more open through loadMoreComplete, while 7 or 0
        // rows end it. The refresh flag passed to loadMoreEnd separates a short first page from a
        // short later one.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            Logger.d("不够一页就不显示没有更多数据布局");
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            Logger.d("显示更多数据布局");
            mAdapter.loadMoreComplete();
        }

    }

    private void setDataFail(boolean isRefresh) {
        // A failed first load or refresh leaves existing rows and page as they were. Load-more is
        // re-enabled, and a tappable empty view reruns initdata.
        if (isRefresh) {
            Logger.d("首次进入和下拉刷新时数据加载错误显示错误布局");
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            Logger.d("显示加载异常布局");
            // Undoes the increment from onLoadMoreRequested, so the footer retry requests the same
            // failed page.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
