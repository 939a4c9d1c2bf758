/*
 * Fetches one offline shop's home data from getMerHome using the merchant_id extra. It fills the
 * header: name, hours with a closed marker, rating, logo, photo and follow state. It then builds
 * the two tab pages from the same raw JSON. merInfo stays null until that reply arrives, and the
 * collapsing title and the follow button both check it. The follow state in collect changes only
 * after addCollect succeeds.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.TABYSFragmentPagerAdapter;
import com.example.dpnmt.bean.ApiXXDPSY;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.fragment.FragmentDD;
import com.example.dpnmt.fragment.FragmentSJXX;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.mylibrary.view.AppBarStateChangeListener;
import com.vondear.rxtool.RxDataTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 线下店铺首页：店铺头图、名称、营业时间、评分、关注，下方“点单”“商家”两页
 */
public class ActivityXXDP extends ActivityBase {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    String merchant_id;
    /**
     * Null until getMerHome succeeds; the app-bar listener and the follow button both depend on
     * this to do nothing earlier.
     */
    ApiXXDPSY.MerInfoBean merInfo;
    /**
     * 0 未关注，1 已关注
     */
    int collect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxdp);
        ButterKnife.bind(this);
        merchant_id = getIntent().getStringExtra("merchant_id");
        // 头部收起后标题栏显示店名
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The title stays empty while the header is expanded or before the shop data has
                // loaded.
                tvTitle.setText(state == State.COLLAPSED && merInfo != null ? merInfo.getMerchant_name() : "");
            }
        });
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("getMerHome"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.dataIsEmpty(merchant_id))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                ApiXXDPSY api = JSON.parseObject(bean.getData(), ApiXXDPSY.class);
                merInfo = api.getMerInfo();
                tvName.setText(merInfo.getMerchant_name());
                // Only check_status "3" adds the closed marker to the opening hours.
                boolean closed = "3".equals(merInfo.getCheck_status());
                tvTime.setText("营业时间：" + DataUtils.dataIsEmpty(merInfo.getMerchant_hours()) + (closed ? "（已打烊）" : ""));
                // An empty score shows as zero stars; otherwise the score string is parsed as a
                // float.
                ratingBar.setRating(RxDataTool.isEmpty(merInfo.getMerchant_score()) ? 0 : Float.valueOf(merInfo.getMerchant_score()));
                DataUtils.MyGlide(mContext, ivHead, Cofig.cdn() + merInfo.getLogo(), 2, false);
                DataUtils.MyGlide(mContext, ivPhoto, Cofig.cdn() + merInfo.getMerchant_photo(), 0, false);
                // 点单页据此判断店铺是否打烊
                PreferencesManager.getInstance().putString("check_status", merInfo.getCheck_status());
                // Any value other than "0", null included, counts as already followed: for
                // example, yet_collect "1" gives collect 1 and the label 已关注.
                collect = "0".equals(merInfo.getYet_collect()) ? 0 : 1;
                tvGz.setText(collect == 0 ? "关注" : "已关注");

                // Both tab fragments get the whole raw data string, not merInfo, and read what
                // they need from it.
                String json = bean.getData();
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(FragmentDD.newInstance(json));
                fragments.add(FragmentSJXX.newInstance(json));
                // The tab titles are matched to the fragments by position: 点单 for the first page,
                // 商家 for the second.
                viewPager.setAdapter(new TABYSFragmentPagerAdapter(mContext, getSupportFragmentManager(), fragments, Arrays.asList("点单", "商家")));
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @OnClick({R.id.tv_gz, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gz:
                // Taps before the shop data has loaded are ignored, because follow needs merInfo's
                // merchant id.
                if (merInfo == null) break;
                // With no stored token the user is sent to ActivityHYHL instead of calling
                // addCollect.
                if (RxDataTool.isEmpty(PreferencesManager.getInstance().getString(Cofig.TOKEN))) {
                    startActivity(new Intent(mContext, ActivityHYHL.class));
                } else {
                    // The request type equals the current collect value: 0 (not followed) asks to
                    // follow, 1 (followed) asks to unfollow.
                    follow(collect == 0 ? 0 : 1);
                }
                break;
        }
    }

    /**
     * type 0 关注，1 取消关注（收藏类型 2：线下店铺）
     */
    private void follow(final int type) {
        OkHttpUtils.post().url(Cofig.url("addCollect"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("data_id", merInfo.getMerchant_id())
                .addParams("collect_type", "2")
                .addParams("type", type + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // The state flips only on success. For example, type 0 sets collect to 1 and the
                // label to 已关注; on error the label keeps its old state.
                collect = type == 0 ? 1 : 0;
                tvGz.setText(collect == 0 ? "关注" : "已关注");
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }
}
