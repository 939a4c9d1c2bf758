/*
 * Binds product reviews into item_pjlb rows with nickname, SKU name, text, formatted time, star
 * rating, avatar and a three-column grid of review photos. The photo paths are turned into full
 * URLs once. That same list feeds both the grid adapter and the full-screen preview, so a tapped
 * cell's position is the preview's starting index.
 */
package com.example.dpnmt.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import cc.shinichi.library.ImagePreview;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiPJLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表
 */
public class PJLBAdapter extends BaseQuickAdapter<ApiPJLB, BaseViewHolder> {

    public PJLBAdapter() {
        super(R.layout.item_pjlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPJLB pjlb) {

        helper
                .setText(R.id.tv_name, pjlb.getComment_nick())
                .setText(R.id.tv_kcname, pjlb.getSku_name())
                .setText(R.id.tv_content, pjlb.getComment_content())
                .setText(R.id.tv_time, DateUtils.timesTwo(pjlb.getComment_time()))
        ;

        RatingBar ratingBar = helper.getView(R.id.ratingBar);

        ImageView iv_tx = helper.getView(R.id.iv_tx);

        ratingBar.setRating(Float.valueOf(pjlb.getComment_score()));

        DataUtils.MyGlide(mContext, iv_tx, Cofig.cdn() + pjlb.getIcon(), 2);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));//三列显示
        // The grid's size is declared independent of its contents, so item changes do not trigger
        // a re-measure of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        PJLBSonAdapter adapter = new PJLBSonAdapter();
        recyclerView.setAdapter(adapter);

        // Each path is prefixed with Cofig.cdn() here, so PJLBSonAdapter loads items unchanged.
        // For example, two images give two cells in the first grid row.
        List<String> list = new ArrayList<>();

        for (int i = 0; i < pjlb.getCommemt_image().size(); i++) {

            list.add(Cofig.cdn() + pjlb.getCommemt_image().get(i));

        }
        final List<String> urllist = list;
        adapter.setNewData(list);

        // The position comes from the grid, which holds urllist in the same order. For example,
        // tapping the second photo opens the preview at index 1.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(urllist)
                        .setEnableDragClose(true)
                        .setErrorPlaceHolder(R.mipmap.icon_zwt)
                        .start();
            }
        });
    }


}
