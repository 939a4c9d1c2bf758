/*
 * Shows a two-level category picker: a one-column list of top-level categories on the left and a
 * three-column grid of their subcategories on the right. initdata posts to goods/sortList, selects
 * the top-level entry whose sort_id matches the "id" extra, and fills the grid with that entry's
 * TwoList. Tapping a left row moves the selection and swaps the grid's data. Tapping a grid cell
 * opens ActivityFLSPLB with that subcategory's id and name. On a network error the left list shows
 * a retry view that runs initdata again.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.LB1Adapter;
import com.example.dpnmt.adapter.LB2Adapter;
import com.example.dpnmt.bean.ApiFL;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 分类
 */

public class ActivityFL extends ActivityBase {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    LB1Adapter mAdapter;
    LB2Adapter mLBAdapter;
    /**
     * Top-level category id from the launching intent's "id" extra; it is null when the extra is
     * absent, and then no entry's sort_id can equal it.
     */
    String Sort_id = "";
    /**
     * Index of the left row to select. It stays 0 when no entry matches Sort_id, so the first
     * category is shown by default.
     */
    int number = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fl);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        Sort_id = getIntent().getStringExtra("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new LB1Adapter();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView2.setHasFixedSize(true);
        mLBAdapter = new LB2Adapter();
        mRecyclerView2.setAdapter(mLBAdapter);

        //左侧点击事件
        mAdapter.setOnItemClickListener(new com.example.mylibrary.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ApiFL.ListBean listBean = (ApiFL.ListBean) baseQuickAdapter.getItem(i);
                List<ApiFL.ListBean.TwoListBean> twoList = listBean.getTwoList();
                // The left adapter's current item changes, but only the right grid gets new data,
                // so notifyDataSetChanged below is what redraws the left list with the new
                // highlight.
                mAdapter.setCurrentItem(i);
                mLBAdapter.setNewData(twoList);
                mAdapter.notifyDataSetChanged();
                // The placeholder is set only when the tapped category has no subcategories.
                if (RxDataTool.isEmpty(twoList)) {
                    mLBAdapter.setEmptyView(DataView.Empty(mContext, "暂无数据"));
                }
            }
        });
        //右侧点击事件
        mLBAdapter.setOnItemClickListener(new com.example.mylibrary.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ApiFL.ListBean.TwoListBean listBean = (ApiFL.ListBean.TwoListBean) baseQuickAdapter.getItem(i);
                Intent intent = new Intent(mContext, ActivityFLSPLB.class);
                // ActivityFLSPLB reads these two extras as its category filter and its title.
                intent.putExtra("sort_id", listBean.getId());
                intent.putExtra("name", listBean.getName());
                startActivity(intent);
            }
        });


        initdata();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("goods/sortList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, true, false) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                if (bean.isSuccess()) {
                    ApiFL apiFL = JSON.parseObject(bean.getData(), ApiFL.class);
                    List<ApiFL.ListBean> list = apiFL.getList();
                    // The loop doesn't break, so if several entries share the id the last one
                    // wins; for example, matches at index 1 and index 4 leave number at 4.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getSort_id().equals(Sort_id)) {
                            number = i;
                            Logger.d(number);
                        }
                    }
                    // The chosen row is marked before the list is handed over, so it is already
                    // current when the rows are bound.
                    mAdapter.setCurrentItem(number);
                    mAdapter.setNewData(list);
                    // isEmpty(list) is tested first, so list.get(number) is never reached on an
                    // empty list.
                    if (RxDataTool.isEmpty(list) || RxDataTool.isEmpty(list.get(number).getTwoList())) {
                        mLBAdapter.setEmptyView(DataView.Empty(mContext, "暂无数据"));
                    } else {
                        mLBAdapter.setNewData(list.get(number).getTwoList());
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // The retry placeholder on the left reruns the whole request, while the right grid
                // only gets a plain empty view.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
                mLBAdapter.setEmptyView(DataView.Empty(mContext, "暂无数据"));
            }
        });
    }

}
