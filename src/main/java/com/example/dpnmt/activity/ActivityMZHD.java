/*
 * Shows a paged list from the sendGoodsList endpoint in an MZHDAdapter, with pull-to-refresh,
 * load-more, an add footer and per-row edit and delete. The listeners set the shared page and
 * isRefresh fields and then schedule initdata. initdata sends the current page and captures the
 * mode. Its callback hands the result to setData or setDataFail, which update the adapter, the
 * load-more state and the spinner. Deleting calls delSendGoods and then removes the row locally.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.MZHDAdapter;
import com.example.dpnmt.bean.ApiMZHD;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.bean.TestBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityMZHD extends ActivityBase {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    private MZHDAdapter mAdapter;
    /**
     * Page number sent to the server, starting at 0: refresh resets it, load-more raises it before
     * sending, and a failed load-more lowers it again.
     */
    int page = 0;
    /**
     * Not sent with the request; setData only compares it with the number of items returned to
     * decide whether paging has ended.
     */
    int PAGE_SIZE = 20;
    /**
     * True when the latest request is a refresh; the callbacks compare it with the mode captured
     * at send time.
     */
    boolean isRefresh = true;
    List<TestBean> list = new ArrayList<>();
    List<ApiMZHD.ListBean> listBeans;
    boolean resumedOnce = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mjhd);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("满赠活动");
        initAdapter();
        // Posting runs the spinner and the first load from the view's message queue, after
        // onCreate has returned.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads from the first page on return from ActivityMZHDBJ so that edits appear. On
        // first start the posted load in onCreate does the loading instead.
        if (resumedOnce) {
            page = 0;
            isRefresh = true;
            initdata();
        }
        resumedOnce = true;
    }

    private void initdata() {
        // Captured at send time because the listeners can change isRefresh while this request is
        // in flight.
        final boolean refresh = isRefresh;
        OkHttpUtils.post()
                .url(Cofig.url("sendGoodsList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("page", "" + page)
                .build()
                .execute(new MyCallBack3(mContext, false, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        // Example: a load-more is sent with page 1, then a pull sets page 0 and
                        // isRefresh true; when the load-more answer arrives, refresh is false and
                        // isRefresh is true, so it returns before touching the adapter.
                        if (!refresh && isRefresh) {
                            return;
                        }
                        // A refused answer has no data: it ends as a failed load does.
                        if (!bean.isSuccess()) {
                            setDataFail(refresh);
                            return;
                        }
                        // fastjson turns the data string into an ApiMZHD; its list may be null,
                        // which setData treats as no items.
                        ApiMZHD apiMZHD = JSON.parseObject(bean.getData(), ApiMZHD.class);
                        listBeans = apiMZHD.getList();
                        // The mode is the one the request was sent with; a load-more answer that a
                        // refresh overtook is dropped.
                        setData(refresh, listBeans);
                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {
                        // Same guard for errors: a stale load-more failure would otherwise run
                        // setDataFail(false) and lower page below the 0 that the refresh set.
                        if (!refresh && isRefresh) {
                            return;
                        }
                        setDataFail(refresh);
                    }
                });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //创建适配器
        mAdapter = new MZHDAdapter();


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候
                // 还可以上拉加载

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
                // Raised before sending, so after a refresh at page 0 the first load-more asks for
                // page 1; the load starts 500 ms later.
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



        // Inflated against the content view for its layout params but not attached, since
        // addFooterView below adds it to the adapter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.footer_mjhd, (ViewGroup) findViewById(android.R.id.content), false);
        TextView tv_add = view.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityMZHDBJ.class);
                // The new entry's position is one past the current count, so with 3 rows the
                // editor gets 4; type 0 marks this add path.
                intent.putExtra("position", mAdapter.getData().size() + 1);
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
        mAdapter.addFooterView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApiMZHD.ListBean listBean = (ApiMZHD.ListBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.tv_updata:
                        Intent intent = new Intent(mContext, ActivityMZHDBJ.class);
                        intent.putExtra("type",1);
                        // Uses the same one-based numbering as the footer, with type 1 and the
                        // row's activity_id for editing.
                        intent.putExtra("position",position+1);
                        intent.putExtra("activity_id",listBean.getActivity_id());
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        delete(listBean.getActivity_id());
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    public void delete(String activity_id) {
        OkHttpUtils.post()
                .url(Cofig.url("delSendGoods"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("activity_id", activity_id)
                .build()
                .execute(new MyCallBack3(mContext, false, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        // The item is removed locally only after the server accepts the delete.
                        // It is looked up by activity_id in the current data.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (TextUtils.equals(activity_id, mAdapter.getData().get(i).getActivity_id())) {
                                mAdapter.remove(i);
                                // Stops at the first match; if no row has this id, the list is
                                // left as it is.
                                break;
                            }
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {


                    }
                });
    }


    private void setData(boolean isRefresh, List<ApiMZHD.ListBean> data) {
        int size;
        // A null list counts as zero items, so a missing list ends paging like an empty page.
        if (data == null) {
            size = 0;
        } else {
            size = data.size();
        }

        // A refresh replaces the whole list and always stops the spinner; when data comes back it
        // also re-enables load-more, which onRefresh turned off.
        if (isRefresh) {//如果是下拉刷新
            if (size > 0) {
                Logger.d("是下拉刷新");
                mAdapter.setNewData(data);//替换数据
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);//结束刷新数据
            } else {
                mAdapter.setNewData(new ArrayList<ApiMZHD.ListBean>());
            }
            mSwipeRefreshLayout.setRefreshing(false);//结束刷新数据
        } else {//如果是上拉加载
            if (size > 0) {
                Logger.d("是上拉加载");
                mAdapter.addData(data);//添加数据
            }
        }

        // With PAGE_SIZE 20, a page of 7 items ends paging through loadMoreEnd with the mode as
        // argument, while 20 or more items calls loadMoreComplete so another page can be
        // requested.
        if (size < PAGE_SIZE) {
            Logger.d("不够一页就不显示没有更多数据布局");
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            Logger.d("显示更多数据布局");
            mAdapter.loadMoreComplete();//完成上拉加载
        }
    }


    private void setDataFail(boolean isRefresh) {
        // A failed refresh stops the spinner and shows an empty view whose retry runs initdata
        // with page and isRefresh as they stand at that moment.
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
            // Undoes the increment so the same page is asked for again: a failed page 2 sets page
            // back to 1, and the next load-more raises it to 2.
            page--;
            mAdapter.loadMoreFail();
        }
    }

}
