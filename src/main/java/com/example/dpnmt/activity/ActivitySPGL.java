package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.dpnmt.adapter.ExpandableItemAdapter;
import com.example.mylibrary.adapter.base.BaseMultiItemQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.example.mylibrary.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 商品管理: the merchant's on-shelf dishes, listed as ActivitySPGLXJ lists the off-shelf ones (categories as
 * headers). Each row takes its dish off the shelf or edits it; 已下架 opens the off-shelf list.
 */
public class ActivitySPGL extends ActivitySPGLXJ {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxTitle.setTitle("商品管理");
        rxTitle.setRightText("已下架");
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ActivitySPGLXJ.class));
            }
        });
    }

    @Override
    protected String list() {
        return "onDishesList";
    }

    @Override
    protected BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter(List<MultiItemEntity> lists) {
        return new ExpandableItemAdapter(lists);
    }
}
