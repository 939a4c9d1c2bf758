/*
 * Shows a two-level category browser: a vertical list of top-level categories beside a
 * three-column grid of the selected category's sub-categories. On lazy load it fetches the
 * category tree, highlights the entry at index number and fills the grid with that entry's
 * sub-list. Tapping a top-level entry swaps the grid to that entry's sub-list. Tapping a
 * sub-category opens a product list with its id and name. A failed request gives the top list an
 * empty view whose tap retries the fetch.
 */
package com.example.dpnmt.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityFLSPLB;
import com.example.dpnmt.adapter.LB1Adapter;
import com.example.dpnmt.adapter.LB2Adapter;
import com.example.dpnmt.bean.ApiFL;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxtool.RxDataTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class FragmentFL extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview2)
    RecyclerView mRecyclerView2;
    /**
     * Index of the top-level category that is selected when data first loads. Only initdata reads
     * it.
     */
    int number=0;
    LB1Adapter mAdapter;
    LB2Adapter mLBAdapter;
    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mAdapter=new LB1Adapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext,3));
        mRecyclerView2.setHasFixedSize(true);
        mLBAdapter=new LB2Adapter();
        mRecyclerView2.setAdapter(mLBAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped category's sub-list becomes the grid data. setCurrentItem followed by
                // notifyDataSetChanged redraws the left list so the highlight moves to the tapped
                // row.
                List<ApiFL.ListBean.TwoListBean> list= ((ApiFL.ListBean)adapter.getItem(position)).getTwoList();
                mAdapter.setCurrentItem(position);
                mLBAdapter.setNewData(list);
                mAdapter.notifyDataSetChanged();
                // An empty or null sub-list would leave the grid blank, so a "no data" view is
                // shown instead.
                if (RxDataTool.isEmpty(list)){
                    mLBAdapter.setEmptyView(DataView.Empty(mContext,"暂无数据"));
                }
            }
        });
        mLBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiFL.ListBean.TwoListBean twoListBean= (ApiFL.ListBean.TwoListBean) adapter.getItem(position);
                Intent intent=new Intent(mContext,ActivityFLSPLB.class);
                // sort_id and name are passed on to the product list screen.
                intent.putExtra("sort_id",twoListBean.getId());
                intent.putExtra("name",twoListBean.getName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int setView() {
        return R.layout.fragment_fl;
    }

    @Override
    public void onLazyLoad() {
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("goods/sortList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device",MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext,true,false) {
            @Override
            protected void myResponse(BaseBean bean, int code) {
                // Only a success reply updates the lists; any other reply leaves them as they
                // were.
                if (bean.isSuccess()){
                    List<ApiFL.ListBean> list= JSON.parseObject(bean.getData(),ApiFL.class).getList();
                    mAdapter.setCurrentItem(number);
                    mAdapter.setNewData(list);

                    // The empty check on list runs first, so list.get(number) is reached only when
                    // the list has items. With number at 0, this reads the first category.
                    if (RxDataTool.isEmpty(list) || RxDataTool.isEmpty(list.get(number).getTwoList())){
                        mLBAdapter.setEmptyView(DataView.Empty(mContext,"暂无数据"));
                    }else {
                        mLBAdapter.setNewData(list.get(number).getTwoList());
                    }

                }

            }

            @Override
            public void myError(Call call, Exception e, int code) {
                // Tapping this empty view calls initdata again, which repeats the whole fetch.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
                mLBAdapter.setEmptyView(DataView.Empty(mContext,"暂无数据"));
            }
        });
    }
}
