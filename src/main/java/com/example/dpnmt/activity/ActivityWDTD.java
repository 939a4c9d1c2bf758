/*
 * Shows team totals in six text views above a paged list, all taken from the
 * "account/getMyTeamList" endpoint; pull-to-refresh reloads page 0 and load-more fetches the next
 * page. Each gesture changes page and isRefresh, then after a delay calls initdata, which records
 * the mode and page and posts the request. Every accepted response rewrites the summary views and
 * passes its list to setData, while errors go to setDataFail. Four summary views open
 * ActivityTDLB, each with a different "type" extra.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.TDLBAdapter;
import com.example.dpnmt.bean.ApiWDTD;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ActivityWDTD extends ActivityBase {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_tdyj)
    TextView tvTdyj;
    @BindView(R.id.tv_tdzrs)
    TextView tvTdzrs;
    @BindView(R.id.tv_rzs)
    TextView tvRzs;
    @BindView(R.id.tv_yzs)
    TextView tvYzs;
    @BindView(R.id.tv_fxs)
    TextView tvFxs;
    @BindView(R.id.tv_zjfxs)
    TextView tvZjfxs;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private TDLBAdapter mAdapter;
    /**
     * Zero-based page index sent with each request.
     */
    int page = 0;
    int PAGE_SIZE = 20;
    boolean isRefresh = true;
    int number = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdtd);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        initAdapter();


        // Posted so the spinner can be shown once the layout is ready. Setting it does not fire
        // the refresh listener, so the first fetch starts here.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });

    }

    private void initdata() {
        final String url = Cofig.url("account/getMyTeamList");
        final boolean refresh = isRefresh;
        // Records the page this request asks for, so it can be checked again when the answer
        // arrives.
        final int requestPage = page;
        OkHttpUtils.post()
                .url(url)
                .addParams("token", MovieUtils.gettk())
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                // A load-more answer is dropped if a refresh has started or the page has moved
                // since it was sent. Example: page 1 is in flight and a second load-more moves
                // page to 2, so the page-1 answer is ignored. Refresh answers are always applied.
                if (!refresh && (isRefresh || requestPage != page)) {
                    return;
                }
                // The summary views are rewritten from every accepted response, including
                // load-more ones, before the list is updated.
                ApiWDTD apiWDTD = JSON.parseObject(response.getData(), ApiWDTD.class);
                tvTdyj.setText(DataUtils.mprice(apiWDTD.getTotal_out_cash_all_ts()));
                tvTdzrs.setText("团队总人数:"+apiWDTD.getUser_total_t());
                tvYzs.setText("本月新增人数:"+apiWDTD.getCurrent_mounth_num());
                tvRzs.setText("昨日新增人数:"+apiWDTD.getYesterday_num());
                tvFxs.setText("间接分享人:"+apiWDTD.getShare_num());
                tvZjfxs.setText("直接分享:" + apiWDTD.getUser_total()+"人");
                List<ApiWDTD.DirectListBean> list = apiWDTD.getDirect_list();
                setData(refresh,list);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                if (!refresh && (isRefresh || requestPage != page)) {
                    return;
                }
                setDataFail(refresh);
            }
        });

    }

    private void initAdapter() {
        mAdapter = new TDLBAdapter();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                // Stops load-more from starting while the refresh waits; it is turned on again
                // when the reload returns rows or fails.
                mAdapter.setEnableLoadMore(false);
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
                // Moved forward before sending; setDataFail steps it back if this page fails.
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

            }
        });
    }

    private void setData(boolean isRefresh, List<ApiWDTD.DirectListBean> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            // An empty first page shows an empty view; tapping it repeats the fetch with the
            // current page and mode.
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Example: 20 rows leaves more pages possible, while 5 rows ends load-more.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // Undoes the increment from onLoadMoreRequested, so the next load-more asks for the
            // failed page again.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @OnClick({R.id.tv_tdzrs, R.id.tv_rzs, R.id.tv_yzs, R.id.tv_fxs})
    public void onViewClicked(View view) {
        // One intent is built and given a "type" extra that depends on the tapped view: tv_tdzrs
        // sends "1", tv_yzs "2", tv_rzs "3" and tv_fxs "4".
        Intent intent = new Intent(mContext, ActivityTDLB.class);
        switch (view.getId()) {
            case R.id.tv_tdzrs:
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_rzs:
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.tv_yzs:
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_fxs:
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
        }
    }
}
