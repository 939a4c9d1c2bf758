/*
 * Collects a review of a shop order and posts it to setMerComment. The review has a shop score, a
 * delivery score shown only for type "0" orders, some text, and up to four gallery images. The
 * scores live in comment_score and comment_express_score. The images build up in selectList, which
 * the grid displays and onActivityResult adds to. The screen closes only after the server accepts
 * the review.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.GridImagesAdapter;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.FullyGridLayoutManager;
import com.example.dpnmt.tools.RxToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 评价线下店铺订单：商家评分、配送评分（外卖配送单）、内容和最多 4 张图片
 */
public class ActivityXXDPPJSD extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.ll_ps)
    LinearLayout llPs;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    GridImagesAdapter adapter;
    List<LocalMedia> selectList = new ArrayList<>();
    String order_index;
    /**
     * Both scores start at 5. The delivery score is sent even when its row is hidden.
     */
    int comment_score = 5;
    int comment_express_score = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxdp_pjsd);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("评价");
        rxTitle.setRightText("发布");
        rxTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is checked on each tap of 发布, so sub is only reached with non-empty
                // content.
                if (RxDataTool.isEmpty(etInput.getText().toString())) {
                    RxToast.info("内容不能为空");
                } else {
                    sub();
                }
            }
        });
        order_index = getIntent().getStringExtra("order_index");
        // 订单类型 "0" 为外卖配送，才有配送评分；自取单不显示
        llPs.setVisibility("0".equals(getIntent().getStringExtra("type")) ? View.VISIBLE : View.GONE);
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + getIntent().getStringExtra("goods_icon"), 2);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // Scores are kept as whole numbers of at least 1. For example, a bar cleared to 0
                // becomes 1, and 3.5 truncates to 3. The bar is reset to the stored value, so it
                // never shows zero or half stars.
                comment_score = Math.max(1, (int) rating);
                bar.setRating(comment_score);
            }
        });
        ratingBar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                comment_express_score = Math.max(1, (int) rating);
                bar.setRating(comment_express_score);
            }
        });

        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImagesAdapter(this, new GridImagesAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(ActivityXXDPPJSD.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4 - selectList.size())
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .enableCrop(false)
                        .compress(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(188);
            }
        });
        // The grid is given selectList. onActivityResult later adds to that same list and calls
        // notifyDataSetChanged.
        adapter.setList(selectList);
        adapter.setSelectMax(4);
        mRecyclerView.setAdapter(adapter);
    }

    private void sub() {
        // The local file paths of the picked images are collected, then combined into one
        // comment_images parameter by DataUtils.mList.
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            imgs.add(selectList.get(i).getPath());
        }
        OkHttpUtils.post().url(Cofig.url("setMerComment"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_index", order_index)
                .addParams("comment_score", comment_score + "")
                .addParams("comment_express_score", comment_express_score + "")
                .addParams("comment_content", etInput.getText().toString())
                .addParams("comment_images", DataUtils.mList(imgs))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.success(bean.getMsg());
                // The screen closes only on success; on error it stays open with the input intact.
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results with another request code, or a cancelled picker, are ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.notifyDataSetChanged();
        }
    }
}
