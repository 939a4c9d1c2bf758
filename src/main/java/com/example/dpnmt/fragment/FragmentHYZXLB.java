/*
 * Shows a category's news items in a paged vertical list with pull-to-refresh and load-more. Each
 * request sends token, device, the category from the arguments and the current page. Replies are
 * applied as a refresh or an append depending on the isRefresh value captured when the request
 * started. Tapping an item opens it in the in-app web view, either at its own URL or at a detail
 * URL built from its id and type.
 */
package com.example.dpnmt.fragment;

import android.annotation.SuppressLint;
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
import com.example.dpnmt.adapter.HYZXLBAdapter;
import com.example.dpnmt.bean.ApiHYZXLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class FragmentHYZXLB extends BaseLazyLoadFragment{
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private HYZXLBAdapter mAdapter;
    /**
     * Zero-based page index. A refresh resets it to 0, a load-more raises it, and a failed
     * load-more lowers it again.
     */
    int page=0;
    /**
     * A reply shorter than this marks the last page.
     */
    int PAGE_SIZE = 20;
    /**
     * True while the latest request is a refresh, false for a load-more; initdata captures it when
     * each request starts.
     */
    boolean isRefresh=true;
    /**
     * Sent as category_id. Replaced in initEvent by the "type" argument, which is null if the
     * bundle lacks that key.
     */
    String type="0";

    /**
     * 实例化
     */
    public static com.example.dpnmt.fragment.FragmentHYZXLB newInstance(String type) {
        com.example.dpnmt.fragment.FragmentHYZXLB fragment = new com.example.dpnmt.fragment.FragmentHYZXLB();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        if (getArguments()!=null) {
            type=getArguments().getString("type");
        }
    }

    @Override
    public void onLazyLoad() {
        initAdapter();
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        // The captured mode lets the callback drop a load-more reply that arrives after a refresh
        // has started.
        final boolean refresh = isRefresh;
        OkHttpUtils.post()
                .url(Cofig.url("informationList"))
                .addParams("token",MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("category_id",type)
                .addParams("page",page+"")
                .build()
                .execute(new MyCallBack3(mContext,false,true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // A stale load-more reply is ignored, so older items are not appended to a
                        // list a refresh has just replaced.
                        if (!refresh && isRefresh) {
                            return;
                        }
                        // A null list from the parsed data counts as size 0 in setData.
                        List<ApiHYZXLB.ListBean> list= JSON.parseObject(bean.getData(), ApiHYZXLB.class).getList();
                        setData(refresh,list);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        if (!refresh && isRefresh) {
                            return;
                        }

                setDataFail(refresh);
                    }
                });
    }
    private void initAdapter() {
        mAdapter = new HYZXLBAdapter();
        // Items are laid out in a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh restarts from page 0, and its fetch runs one second later.
                page=0;
                isRefresh=true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       initdata();
                    }
                }, 1000);
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request and rolled back in setDataFail on
                // failure.
                page++;
                isRefresh=false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initdata();
                    }
                }, 500);
            }
        });
        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiHYZXLB.ListBean item =(ApiHYZXLB.ListBean) adapter.getItem(position);
                // Type "2" items carry their own URL; every other type opens the detail page.
                if (item.getType().equals("2")) {
                            DataUtils.web(mContext,item.getUrl(),item.getTitle(),true);
                }else {
                            // For id 15 and type "1", this opens Cofig.ZXXQ followed by
                            // "?id=15&type=1".
                            DataUtils.web(mContext, Cofig.ZXXQ+"?id="+item.getId()+"&type="+item.getType(),item.getTitle(),true);

                }
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiHYZXLB.ListBean> list) {
        // A null list is treated as empty.
        int size=list==null ? 0:list.size();
        if (isRefresh){
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                // Load-more turns back on only after a non-empty first page.
                mAdapter.setEnableLoadMore(true);
            }else {
                // The retry view reloads with the current mode, which is a refresh at this point.
                mAdapter.setEmptyView(DataView.Empty(mContext,new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
        }else {
            if (size>0) {
                mAdapter.addData(list);
            }
        }
        // A page of 20 allows another load-more; fewer ends paging, with the end footer hidden on
        // a short first page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
    private void setDataFail(boolean isRefresh) {
        if (isRefresh){
            // After a failed refresh, load-more is enabled again and the retry view replaces the
            // list.
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext,new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        }else {
            // Rolls the page back so the next load-more asks for the same page again; loadMoreFail
            // lets the user retry.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_recyclerview;
    }
}
