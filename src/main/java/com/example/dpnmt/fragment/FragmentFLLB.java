/*
 * Shows a paged, sortable product list for one category. The category id is passed as the "type"
 * argument through newInstance and sent as sort_id. On lazy load it builds the adapter and
 * requests page 0. Pull-to-refresh resets the page, load-more advances it, and a tap on the price
 * or sales header sets one sort parameter, clears the other and reloads through reloadSorted. Each
 * request's callback feeds setData or setDataFail, using the same stale-reply guard keyed on a
 * per-request copy of isRefresh. Tapping a product opens a detail screen chosen by its activity
 * type.
 */
package com.example.dpnmt.fragment;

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
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityMSSPXQ;
import com.example.dpnmt.activity.ActivitySPXQ;
import com.example.dpnmt.activity.ActivityYSSPXQ;
import com.example.dpnmt.adapter.FLLBAdapter;
import com.example.dpnmt.bean.ApiFLLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.activity.ActivityPTSPXQ;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class FragmentFLLB extends BaseLazyLoadFragment {
    Unbinder unbinder;

    /**
     * The type string is stored in the arguments bundle and read back in initEvent. Without
     * arguments, type stays "0".
     */
    public static FragmentFLLB newInstance(String type) {
        FragmentFLLB f = new FragmentFLLB();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    private FLLBAdapter mAdapter;
    /**
     * Zero-based page counter shared by the refresh, load-more and sort paths. A failed load-more
     * steps it back by one.
     */
    int page = 0;
    int PAGE_SIZE = 20;
    boolean isRefresh = true;
    String type = "0";
    /**
     * Sort values sent as goods_sale and goods_price. After a header tap, at most one of them is
     * non-empty, and an empty value means no sorting on that field.
     */
    String goods_sale="";
    String goods_price="";
    /**
     * While true, the matching header selects "2"; while false, "1". Each tap of the matching
     * header flips its flag.
     */
    boolean is_xl=true;
    boolean is_jg=true;
    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

    }

    @Override
    protected int setView() {
        // The fragment_qbdd layout must contain the recycler view, the swipe layout and the three
        // header views bound above.
        return R.layout.fragment_qbdd;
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
        // Snapshot of the request kind, which both callbacks compare with the live isRefresh.
        final boolean refresh = isRefresh;

        // Sends the page, the category id, a fixed zonghe of "1" and both sort fields. Empty sort
        // fields are still sent.
        OkHttpUtils.post().url(Cofig.url("goods/goodsList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device",MovieUtils.getDevice())
                .addParams("page", page + "")
                .addParams("sort_id", type)
                .addParams("zonghe","1")
                .addParams("goods_sale",goods_sale)
                .addParams("goods_price",goods_price)
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean bean, int code) {
                // Drops a load-more reply that arrives after a refresh or re-sort has begun, so
                // rows in the old order are not appended to the new list.
                if (!refresh && isRefresh) {
                    return;
                }
                if (bean.isSuccess()) {

                    List<ApiFLLB.ListBean> list = JSON.parseObject(bean.getData(), ApiFLLB.class).getList();


                    setData(refresh, list);
                } else {
                    setDataFail(refresh);
                }

            }

            @Override
            public void myError(Call call, Exception e, int code) {
                if (!refresh && isRefresh) {
                    return;
                }
                setDataFail(refresh);
            }
        });

    }

    private void initAdapter() {
        mAdapter = new FLLBAdapter();
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);
                // One-second delay before the refresh request. The spinner is already showing from
                // the pull gesture.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiFLLB.ListBean item= (ApiFLLB.ListBean) adapter.getItem(position);

                // activity_type is parsed as an integer. The values 3, 5 and 6 open
                // ActivityYSSPXQ, ActivityPTSPXQ and ActivityMSSPXQ, and any other value opens
                // ActivitySPXQ. Every case passes goods_index.
                switch (Integer.valueOf(item.getActivity_type())){
                    default:
                        //普通商品详情
                        Intent intent=new Intent(mContext, ActivitySPXQ.class);
                        intent.putExtra("goods_index",item.getGoods_index());

                        mContext.startActivity(intent);
                        break;
                    case 3:
                        //预售商品详情
                        Intent intent2=new Intent(mContext, ActivityYSSPXQ.class);
                        intent2.putExtra("goods_index",item.getGoods_index());

                        mContext.startActivity(intent2);
                        break;
                    case 5:
                        //拼团商品详情
                        Intent intent3=new Intent(mContext, ActivityPTSPXQ.class);
                        intent3.putExtra("goods_index",item.getGoods_index());

                        mContext.startActivity(intent3);
                        break;
                    case 6:
                        //限时秒杀详情页
                      Intent  intent4=new Intent(mContext, ActivityMSSPXQ.class);
                        intent4.putExtra("goods_index",item.getGoods_index());

                        mContext.startActivity(intent4);
                        break;
                }

            }
        });
    }

    private void setData(boolean isRefresh, List<ApiFLLB.ListBean> data) {
        // Null data counts as zero items. Example: a refresh with 0 rows shows a tappable empty
        // view that repeats the request, and paging ends with loadMoreEnd(true). A load-more with
        // 7 rows appends them, and since 7 < 20, paging ends with the "no more" footer shown.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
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
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void setDataFail(boolean isRefresh) {
        // A refresh failure stops the spinner and shows an empty view. Tapping it retries the
        // request with the current page and sort.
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
            // Undoing the increment makes the load-more retry after loadMoreFail ask for the same
            // page.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Unlike pull-to-refresh, this path has no delay: it turns the spinner on and requests page 0
     * at once with the new sort fields. Load-more is disabled first so it cannot fire during the
     * reload.
     */
    private void reloadSorted() {
        page = 0;
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        initdata();
    }

    @OnClick({R.id.tv_jg, R.id.tv_xl, R.id.tv_zh})
    public void onViewClicked(View view) {
        // Price and sales set a sort parameter and reload from page 0. tv_zh matches no case.
        switch (view.getId()) {

            case R.id.tv_jg:
            // Example: the first price tap sends goods_price "2" with goods_sale cleared, the next
            // tap sends "1", and the one after sends "2" again. The sales header keeps its own
            // flag, so going back to it continues its own alternation.
            if (is_jg){
                goods_price="2";
            }else {
                goods_price="1";
            }
            is_jg = !is_jg;
            goods_sale="";
            reloadSorted();
            break;
            case R.id.tv_xl:
                if (is_xl){
                    goods_sale="2";
                }else {
                    goods_sale="1";
                }
                is_xl = !is_xl;
                goods_price="";
                reloadSorted();
                break;



        }
    }
}
