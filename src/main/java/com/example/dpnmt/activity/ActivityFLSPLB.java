/*
 * Lists the goods in one category in a two-column grid, with pull-to-refresh, paged load-more and
 * three sort tabs. initdata posts to goods/goodsList with the current page, category id and sort
 * fields. Each call captures whether it replaces or appends, plus a sequence number, and its
 * response is applied only if no newer request has started since. setData and setDataFail update
 * the adapter, the refresh spinner and the load-more state according to that captured mode. Sort
 * tabs and pull-to-refresh go back to page 0 in replace mode; load-more moves to the next page in
 * append mode. Tapping a product opens a detail screen chosen by its activity type.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.SPLBAdapter;
import com.example.dpnmt.bean.ApiFLLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.activity.ActivityPTSPXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 分类商品列表
 */

public class ActivityFLSPLB extends ActivityBase {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rb_zh)
    RadioButton rbZh;
    @BindView(R.id.rb_jg)
    RadioButton rbJg;
    @BindView(R.id.rb_xl)
    RadioButton rbXl;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    SPLBAdapter mAdapter;

    /**
     * Zero-based page index sent to the server. setDataFail steps it back after a failed
     * load-more, so the next attempt fetches the same page again.
     */
    int page = 0;
    /**
     * A page shorter than this ends load-more; for example, 20 items keep paging open and 13 close
     * it.
     */
    int PAGE_SIZE = 20;
    /**
     * True replaces the list, false appends. Each request keeps the value it was sent with, and
     * only the latest request's response is applied.
     */
    boolean isRefresh = true;
    /**
     * Bumped by every initdata call and by pull-to-refresh; each callback compares it with the
     * value it captured when its request was sent.
     */
    int requestSeq = 0;
    /**
     * Category filter taken from the "sort_id" extra that ActivityFL puts in the intent.
     */
    String sort_id = "";
    /**
     * Sort fields sent with each request; the tab handlers set at most one of the two to a
     * non-empty value.
     */
    String goods_sale = "";
    String goods_price = "";
    Drawable drawable;
    /**
     * Decides which price direction the price tab sends next. It is flipped by every tab click,
     * not only by the price tab.
     */
    boolean flog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flsplb);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        sort_id = getIntent().getStringExtra("sort_id");
        String name = getIntent().getStringExtra("name");
        rxTitle.setTitle(name);
        initAdapter();
        initdata();
    }

    private void initdata() {
        // Copied at send time, because isRefresh may change before the response arrives, for
        // example when a load-more starts in the meantime.
        final boolean refresh = isRefresh;
        // The pre-increment makes this the newest request, so any earlier request still in flight
        // will see a mismatch and be ignored.
        final int seq = ++requestSeq;
        OkHttpUtils.post().url(Cofig.url("goods/goodsList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("page", "" + page)
                .addParams("sort_id", DataUtils.dataIsEmpty(sort_id))
                .addParams("zonghe", "2")
                .addParams("goods_sale", goods_sale)
                .addParams("goods_price", goods_price)
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // A newer request, or a pull-to-refresh, has started since this one was sent, so
                // this result is stale and is dropped.
                if (seq != requestSeq) {
                    return;
                }
                if (bean.isSuccess()) {
                    ApiFLLB apiSPLB = JSON.parseObject(bean.getData(), ApiFLLB.class);
                    List<ApiFLLB.ListBean> list = apiSPLB.getList();
                    setData(refresh, list);

                } else {
                    // A reply without the success flag is handled the same way as a network
                    // failure.
                    setDataFail(refresh);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                if (seq != requestSeq) {
                    return;
                }
                setDataFail(refresh);

            }
        });
    }

    @OnClick({R.id.rb_zh, R.id.rb_jg, R.id.rb_xl})
    public void onViewClicked(View view) {
        // Every tab click starts over from the first page and replaces the whole list.
        page = 0;
        isRefresh = true;
        switch (view.getId()) {
            case R.id.rb_zh:
                drawable = getResources().getDrawable(R.mipmap.jiage2);
                rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                rg.check(R.id.rb_zh);
                // flog is flipped here as well, so the price tab's next direction depends on all
                // earlier tab clicks.
                flog = !flog;
                goods_sale = "";
                goods_price = "";
                initdata();
                break;
            case R.id.rb_jg:
                // Trace from the start, with flog true: the price tab sends goods_price 2 and sets
                // flog to false; tapping price again sends 1 and sets it back to true; the sales
                // tab then sets it to false, so the next price tap sends 1.
                if (flog) {
                    drawable = getResources().getDrawable(R.mipmap.jiage);
                    rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    rg.check(R.id.rb_jg);
                    flog =!flog;
                    goods_sale = "";
                    goods_price = "2";
                    initdata();


                } else {
                    drawable = getResources().getDrawable(R.mipmap.jiage1);
                    rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    rg.check(R.id.rb_jg);
                    flog = !flog;
                    goods_sale = "";
                    goods_price = "1";
                    initdata();
                }
                break;
            case R.id.rb_xl:
                drawable = getResources().getDrawable(R.mipmap.jiage2);
                rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                rg.check(R.id.rb_xl);
                flog = !flog;
                goods_sale = "1";
                goods_price = "";
                initdata();
                break;
        }
    }

    private void initAdapter() {
        // This only checks the default tab and doesn't run onViewClicked, which matches the empty
        // sort fields of the first request.
        rg.check(R.id.rb_zh);
        mAdapter = new SPLBAdapter();
        //不调用不显示上拉加载更多
        mAdapter.setEnableLoadMore(false);
        /**
         * 下拉刷新监听
         */
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                // requestSeq is bumped now, not only when initdata runs after the one-second
                // delay, so any response that arrives during the wait is thrown away.
                requestSeq++;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initdata();
                    }
                }, 1000);

            }
        });
        /**
         * 上拉加载监听
         */
        mAdapter.setOnLoadMoreListener(new com.example.mylibrary.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // The page advances before the request is sent; if the request fails, setDataFail
                // undoes this.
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
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new com.example.mylibrary.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ApiFLLB.ListBean item = (ApiFLLB.ListBean) baseQuickAdapter.getItem(i);
                // activity_type must parse as an integer, since Integer.valueOf throws
                // NumberFormatException otherwise. Types 3, 5 and 6 each get their own detail
                // screen, every other value goes to ActivitySPXQ, and all of them receive
                // goods_index.
                switch (Integer.valueOf(item.getActivity_type())){
                    case 3:
                        Intent intent1=new Intent(mContext,ActivityYSSPXQ.class);
                        intent1.putExtra("goods_index",item.getGoods_index());
                        mContext.startActivity(intent1);
                        break;
                    case 5://拼团
                        Intent intent2=new Intent(mContext,ActivityPTSPXQ.class);
                        intent2.putExtra("goods_index",item.getGoods_index());
                        mContext.startActivity(intent2);
                        break;
                    case 6://秒杀
                        Intent intent3=new Intent(mContext,ActivityMSSPXQ.class);
                        intent3.putExtra("goods_index",item.getGoods_index());
                        mContext.startActivity(intent3);
                        break;
                    default: //所有商品
                        Intent intent=new Intent(mContext,ActivitySPXQ.class);
                        intent.putExtra("goods_index",item.getGoods_index());
                        mContext.startActivity(intent);
                        break;
                }

            }
        });
    }


    /**
     * Applies one page of goods using the mode its request was sent with; a null list counts as
     * zero items.
     */
    private void setData(boolean isRefresh, List<ApiFLLB.ListBean> data) {
        int size = (data == null ? 0 : data.size());
        if (isRefresh) {
            // Load-more is switched on only when a refreshed first page has items; an empty first
            // page shows a retry view instead.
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

        // For example, 20 items call loadMoreComplete and paging continues; 7 items on a later
        // page call loadMoreEnd(false), while 7 items on a refresh call loadMoreEnd(true).
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * A failed refresh stops the spinner, shows a retry view and leaves load-more switched on. A
     * failed load-more rolls back the page counter and marks the footer as failed, so the next
     * attempt asks for the same page.
     */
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
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
