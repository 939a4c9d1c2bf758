/*
 * Builds a list with load-more support and requests page 0 in the constructor. Scrolling to the
 * end bumps page and requests again. A response on page 0 replaces the rows and sets the empty
 * view; a response on a later page appends its rows. A page shorter than PAGE_SIZE stops
 * load-more, and a failed later page rolls page back so the next attempt asks for the same page.
 * setOnAddressPickerSure must be called before a row can be tapped.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.adapter.ListZZPDLBAdapter;
import com.example.dpnmt.pingtuan.bean.ApiPDLB;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.dialog.RxDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * The open groups of one goods item (groupTuanList), loaded page by page from when it is built. A
 * row's tap ("去拼单") goes to the listener.
 */
public class ListPDDialog extends RxDialog {
    private String goods_index;
    private ListZZPDLBAdapter mAdapter;
    /**
     * Zero-based page sent as the "page" parameter. A response with fewer than PAGE_SIZE rows is
     * taken as the last page.
     */
    int page = 0;
    int PAGE_SIZE = 20;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public ListPDDialog(Context context, String goods_index) {
        super(context);
        this.goods_index = goods_index;
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_pd_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ListZZPDLBAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's item is cast to ApiPDLB.ListBean and handed to the listener.
                mOnAddressPickerSureListener.onSureClick((ApiPDLB.ListBean) adapter.getItem(position));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request; myError lowers it again if the request fails.
                page++;
                initdata();
            }
        });
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("groupTuanList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("goods_index", goods_index)
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // A missing list is counted as 0 rows.
                List<ApiPDLB.ListBean> list = JSON.parseObject(bean.getData(), ApiPDLB.class).getList();
                int size = list == null ? 0 : list.size();
                // Only the first page sets the empty view and replaces the data. Later pages
                // append only when they bring rows.
                if (page == 0) {
                    mAdapter.setEmptyView(DataView.Empty(mContext, "暂时没有正在拼单的团"));
                    mAdapter.setNewData(list);
                } else if (size > 0) {
                    mAdapter.addData(list);
                }
                // Example: page 0 returning 7 rows calls loadMoreEnd(true). Page 2 returning 20
                // rows calls loadMoreComplete, and the next scroll asks for page 3. The argument
                // is true only on the first page.
                if (size < PAGE_SIZE) {
                    mAdapter.loadMoreEnd(page == 0);
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A failure on page 0 changes nothing. A failure on a later page steps page back
                // and marks load-more as failed.
                if (page > 0) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener mOnAddressPickerSureListener) {
        this.mOnAddressPickerSureListener = mOnAddressPickerSureListener;
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(ApiPDLB.ListBean data);
    }
}
