/*
 * Shows each review in item_wdpl: nick, text, time, star rating, avatar, a three-column grid of
 * the review's photos, and the first reviewed goods. Each bind builds a new PJLBSonAdapter for the
 * nested grid and fills it with full image addresses. Tapping a photo opens ImagePreview over the
 * whole list at that index, and tapping the goods area opens ActivitySPXQ with that goods index.
 */
package com.example.dpnmt.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import cc.shinichi.library.ImagePreview;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivitySPXQ;
import com.example.dpnmt.bean.ApiWDPL;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WDPLAdapter extends BaseQuickAdapter<ApiWDPL.ListBean,BaseViewHolder>{

    public WDPLAdapter() {
        super(R.layout.item_wdpl);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiWDPL.ListBean list) {
        final List<ApiWDPL.ListBean.CommentListBean> comment_list =list.getComment_list();
        holder
                .setText(R.id.tv_name,list.getComment_nick())
                .setText(R.id.tv_content,list.getComment_content())
                .setText(R.id.tv_time, DateUtils.timesTwo(list.getComment_time()));

        RatingBar ratingBar=holder.getView(R.id.ratingBar);
        ImageView iv_tx=holder.getView(R.id.iv_tx);
        FrameLayout fl_sp=holder.getView(R.id.fl_sp);
        ratingBar.setRating(Float.valueOf(list.getComment_score()));
        DataUtils.MyGlide(mContext,iv_tx, Cofig.cdn()+list.getComment_icon(),2,false);
//        评价图片
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The layout manager and child adapter are replaced on every bind, so a recycled row never
        // keeps the previous review's photos.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setHasFixedSize(true);
        final PJLBSonAdapter mPJLBSonAdapterTwo=new PJLBSonAdapter();
        recyclerView.setAdapter(mPJLBSonAdapterTwo);

        // Each path from DataUtils.splitString is prefixed with Cofig.cdn(). urllist is final
        // because the click listener below reads it after convert returns.
        List<String> photoList=DataUtils.splitString(list.getComment_images());
        final List<String> urllist = new ArrayList<>();
        for(int i=0;i<photoList.size();i++){
            urllist.add(Cofig.cdn()+photoList.get(i));
        }
        mPJLBSonAdapterTwo.setNewData(urllist);

        mPJLBSonAdapterTwo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The grid was filled with this same urllist, so the tapped position indexes the
                // right image. For example, tapping the second photo opens the preview at index 1.
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setIndex(position)//当前位置
                        .setImageList(urllist)
                        .setEnableDragClose(true)
                        .setErrorPlaceHolder(R.mipmap.icon_zwt)
                        .start();
            }
        });

        // Only the first entry of comment_list is shown. comment_list must not be null, since
        // size() is called on it here and in the click listener.
        if(comment_list.size()!=0){
            holder.setText(R.id.tv_title,comment_list.get(0).getGoods_name())
                    .setText(R.id.tv_count,"X"+comment_list.get(0).getGoods_count())
                    .setText(R.id.tv_price,"￥"+DataUtils.mprice(comment_list.get(0).getGoods_cost()));
            ImageView iv_photo=holder.getView(R.id.iv_photo);
            DataUtils.MyGlide(mContext,iv_photo, Cofig.cdn()+comment_list.get(0).getGoods_icon(),1,false);
        }

        fl_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is attached even when comment_list is empty, so the guard is
                // repeated here. With no goods there is no goods_index to open.
                if(comment_list.size()==0){
                    return;
                }
                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                intent.putExtra("goods_index", comment_list.get(0).getGoods_index());
                mContext.startActivity(intent);
            }
        });
    }


}
