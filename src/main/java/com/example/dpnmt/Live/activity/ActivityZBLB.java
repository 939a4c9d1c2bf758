/*
 * Live-stream hub with three tabs on a pager: two FragmentZBLB pages built with "4" and "2" and
 * one FragmentHFLB page built with "6". It opens on the tab given by the "number" extra. On create
 * it also logs into the live service with the stored account id and only logs the result. The live
 * icon sends users whose card_index is "0" to ActivitySMRZ; for others, a server status check
 * opens either ActivitySQZBJ or ActivitySHJD.
 */
package com.example.dpnmt.Live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.Live.xiaozhibo.common.net.TCHTTPMgr;
import com.example.dpnmt.Live.xiaozhibo.login.TCUserMgr;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.activity.ActivitySHJD;
import com.example.dpnmt.activity.ActivityZBSS;
import com.example.dpnmt.activity.MainActivity;
import com.example.dpnmt.adapter.MyFragmentPagerAdapter;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.fragment.FragmentHFLB;
import com.example.dpnmt.fragment.FragmentZBLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ActivityZBLB extends ActivityBase {
    /**
     * Tab index to open, read from the "number" extra; it defaults to 0, the first tab.
     */
    int number;

    private List<String> listTitles;
    private List<Fragment> fragments;
    /**
     * 初始化控件
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.slidingViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_live)
    ImageView ivLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zblb);
        ButterKnife.bind(this);
        // The static instance points at the most recently created screen, and each onCreate
        // overwrites it. onDestroy clears it if it still points at this screen.
        instance=this;
        Log.d("dadajson","进入直播的路");
        number = getIntent().getIntExtra("number", 0);
        // Login runs asynchronously and initData does not wait for it, so the tabs are built
        // whatever the login result.
        TCUserMgr.getInstance().login(DataUtils.USER("account_id"), "",  new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Logger.d("登录直播成功");
            }

            @Override
            public void onFailure(int code, final String msg) {
                Logger.d("登录直播失败");
                Log.d("dadajson","34234234");
            }
        });
        initData();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initData() {
        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        listTitles.add("直播");
        listTitles.add("预告");
        listTitles.add("回顾");
        // Fragments and titles are paired by index, so this order must match listTitles.
        fragments.add(FragmentZBLB.newInstance("4"));
        fragments.add(FragmentZBLB.newInstance("2"));
        fragments.add(FragmentHFLB.newInstance("6"));
        // setupWithViewPager below rebuilds the tabs from the adapter's page titles, replacing the
        // ones added here.
        for (int i = 0; i < listTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(listTitles.get(i)));
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, listTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        // ViewPager clamps the index to the page range, so a number of 5 lands on tab 2, "回顾".
        mViewPager.setCurrentItem(number);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 表示按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key opens MainActivity but returns true without finishing, so this screen
            // stays below it in the stack.
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                // Unlike the back key, the back icon also finishes this screen.
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            case R.id.iv_live:

               // equals is called on the stored value, so DataUtils.USER must return a non-null
               // string for card_index.
               if(DataUtils.USER("card_index").equals("0")){
                   startActivity(new Intent(mContext,ActivitySMRZ.class));
               }else{
                   status();
               }

                break;
            case R.id.iv_search:
                startActivity(new Intent(this, ActivityZBSS.class));
                break;
        }
    }
    private void status() {
        // Asks the server for the user's live status using token and device. The reply's data is a
        // JSON string whose status field picks the next screen.
        OkHttpUtils.post().url(Cofig.url("living/checkLiving"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(bean.getData());
                        // status must be a numeric string; for example, "6" parses to 6.
                        int status = Integer.valueOf(jsonObject.getString("status"));
                        switch (status) {
                            // Statuses 0 and 6 both open the application form. Any other value,
                            // such as 1, opens ActivitySHJD with the raw data and the
                            // refuse_reason field.
                            case 0:
                                //点击开播
                                Intent intent6 = new Intent(ActivityZBLB.this.mContext, ActivitySQZBJ.class);
                                startActivity(intent6);
                                break;
                            case 6:
                                Intent intent7 = new Intent(ActivityZBLB.this.mContext, ActivitySQZBJ.class);
                                startActivity(intent7);
                                break;
                            default:
                                //直接跳到审核距中i
                                Intent intent8 = new Intent(ActivityZBLB.this.mContext, ActivitySHJD.class);
                                intent8.putExtra("data", bean.getData());
                                intent8.putExtra("refuse_reason", jsonObject.getString("refuse_reason"));
                                startActivity(intent8);
                                break;
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {

                    }
                });
    }
        /**
         * Because the field is static, it can be null whenever no hub screen is alive, so readers
         * must check it.
         */
        public static ActivityZBLB instance;

}
