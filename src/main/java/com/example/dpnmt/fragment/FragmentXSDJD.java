/*
 * Shows a paged list from the "myDishesOrder" endpoint, filtered with order_type 0 and
 * order_status 1, in a RecyclerView with pull-to-refresh and load-more. Tapping an entry opens
 * ActivityXSDDXQ. initEvent binds the views, then onLazyLoad builds the adapter and fires the
 * first request with the spinner on. The refresh and load-more listeners adjust page and
 * isRefresh, then call initdata after a delay. initdata passes the reply to setData, or an error
 * to setDataFail, which update the adapter's items, empty view and load-more footer.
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

import java.util.List;

import okhttp3.Call;

/**
 * page and isRefresh are shared by refresh and load-more; isRefresh is captured when a request is sent.
 * Each response is therefore handled according to the trigger that sent it.
 */
public class FragmentXSDJD extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private XSDDLBAdapter mAdapter;
    Unbinder unbinder;
    //页
    int page=0;
    //条数
    int PAGE_SIZE=20;
    //是否是刷新
    boolean isRefresh=true;

    //初始化控件
    @Override
    public void initEvent(View view) {
        // mRecyclerView and mSwipeRefreshLayout stay null until this runs, so onLazyLoad relies on
        // initEvent having been called first.
        unbinder = ButterKnife.bind(this, view);
    }

    //        这个是懒加载
    @Override
    public void onLazyLoad() {
        initAdapter();
        // The spinner and the first request are posted to the layout's queue rather than run at
        // once. page 0 and isRefresh true come from the field initial values, so this first load
        // takes the refresh branch of setData.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    //设置成布局
    @Override
    protected int setView() {
        return R.layout.fragment_qbdd;
    }

    /**
     * 网络请求数据
     */
    private void initdata() {
        // Example: a load-more for page 1 goes out with refresh false, and the user then pulls to
        // refresh, setting isRefresh to true. When the late page-1 reply arrives, it is dropped
        // instead of being appended after the reloaded list.
        final boolean refresh = isRefresh;
        // page is zero-based and sent as a decimal string. PAGE_SIZE is not sent; it is only
        // compared against the returned count in setData.
        OkHttpUtils.post().url(Cofig.url("myDishesOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_type", "0")
                .addParams("order_status", "1")
                .addParams("page", ""+page)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int i) {
                if (refresh != isRefresh) {
                    return;
                }
                // If getList() returns null, setData counts it as zero items.
                List<ApiXSDDLB.ListBean> list =JSON.parseObject(bean.getData(),ApiXSDDLB.class).getList();
                setData(refresh,list);
            }

            @Override
            public void myError(Call call, Exception e, int i) {
                if (refresh != isRefresh) {
                    return;
                }
                setDataFail(refresh);
            }
        });
    }

    /**
     * 适配器的初始化
     */
    private void initAdapter() {
        mAdapter = new XSDDLBAdapter();
//        给SwipeRefresh设置一个刷新监听事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                // Load-more stays off while a refresh is pending, so a scroll to the end cannot
                // start a page request mid-reload. setData turns it back on when the refresh
                // returns items.
                mAdapter.setEnableLoadMore(false);
//                设置延迟
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh request waits one second; load-more waits 500 ms. Each
                        // Handler is created inside a listener callback on the UI thread, so it
                        // posts back to that thread.
                        initdata();
                    }
                }, 1000);
            }
        });
//        设置能看更多的数据
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page advances before the request is sent. On failure setDataFail steps it back:
                // if page 2 fails, page returns to 1, and the next load-more asks for 2 again.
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
//        适配器的设置
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped item is cast to the type setData puts into the adapter, and only its
                // mer_order_index is passed to the detail screen.
                ApiXSDDLB.ListBean xsddlbBean = (ApiXSDDLB.ListBean) adapter.getItem(i);
                Intent intent = new Intent(mContext, ActivityXSDDXQ.class);
                intent.putExtra("mer_order_index", xsddlbBean.getMer_order_index());
                startActivity(intent);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(boolean isRefresh, List<ApiXSDDLB.ListBean> list) {
        //        这个是数据的个数
        int size = list == null ? 0 : list.size();
//        网络请求，数据获取完成确定是刷新数据还是上拉加载
        if (isRefresh) {
            if (size > 0) {
//                有数据
                Logger.d("是下拉刷新");
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(true);
//                关闭刷新布局
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
//                没有数据
                mAdapter.setNewData(null);
                // Tapping the empty view calls initdata with page and isRefresh unchanged, which
                // after a refresh means page 0 again in refresh mode.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
//            关闭刷新布局
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
//            上拉加载
            if (size > 0) {
                Logger.d("是上拉加载");
                // An empty load-more page leaves the list untouched and falls through to
                // loadMoreEnd below.
                mAdapter.addData(list);
            }
        }
//            数据量不够一页,就没有更多数据了
        if (size < PAGE_SIZE) {
//            第一页如果不够一页就不显示没有更多数据布局
            Logger.d("不够一页就不显示没有更多数据布局");
            // isRefresh here is the parameter, not the field. A refresh with 12 items gives 12 <
            // 20 and loadMoreEnd(true); a load-more with 7 gives loadMoreEnd(false). Exactly 20
            // items go to loadMoreComplete, so the next scroll requests another page, which may
            // then come back short and end the list.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
//            有数据
            Logger.d("显示更多数据布局");
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 设置数据失败情况
     */
    private void setDataFail(boolean isRefresh) {
//        判断如果是刷新
        if (isRefresh) {
//            首次进入和下拉刷新时数据加载错误显示错误布局
            Logger.d("首次进入和下拉刷新时数据加载错误显示错误布局");
            // Load-more is re-enabled because the refresh listener switched it off. The current
            // items are not cleared here.
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            //上拉加载时数据加载异常显示异常布局
            Logger.d("显示加载异常布局");
            if (!this.isRefresh) {
                // Steps back to the page that failed, so the next load-more asks for it again.
                page--;
            }
            mAdapter.loadMoreFail();
        }
    }
}
