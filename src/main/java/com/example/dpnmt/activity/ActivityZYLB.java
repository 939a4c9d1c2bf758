/*
 * Shows a three-column grid of occupations loaded from getOccupationList and records the one the
 * user taps. The first returned occupation is preselected, so submitting without tapping still
 * sends a value. Pressing the submit view sends the token and chosen occupation to setOccupation;
 * on success any running MainActivity is finished and a fresh one started. The title's left icon
 * and the back key only show a toast, so submitting is the only way out shown here.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.ZYLBAdapter;
import com.example.dpnmt.bean.ApiZYLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ActivityZYLB extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    ZYLBAdapter zylbAdapter;
    /**
     * Holds the name that will be submitted; stays "" until the list loads or an item is tapped.
     */
    String occupation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zylb);
        ButterKnife.bind(this);
        // Replaces the title's usual back action with the same reminder toast used for the back
        // key.
        rxTitle.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxToast.success("请选择职业立即体验");
            }
        });
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        zylbAdapter = new ZYLBAdapter();
        recyclerview.setAdapter(zylbAdapter);
        zylbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter returns Object, so the item is cast to the list bean type the
                // adapter was filled with.
                ApiZYLB.ListBean listBean = (ApiZYLB.ListBean) adapter.getItem(position);
                // Passes the tapped position to the adapter before the name is stored.
                zylbAdapter.setNumber(position);
                occupation = listBean.getName();
            }
        });
        initdata();
    }

    // Leaving is not allowed until an occupation has been chosen
    @Override
    public void onBackPressed() {
        // No call to super, so the default back handling that would finish the activity never
        // runs.
        RxToast.success("请选择职业立即体验");
    }

    private void initdata() {
        OkHttpUtils.get().url(Cofig.url("getOccupationList")).build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            protected void myResponse(BaseBean obj, int id) {
                ApiZYLB apiZYLB = JSON.parseObject(obj.getData(), ApiZYLB.class);
                List<ApiZYLB.ListBean> list = apiZYLB.getList();
                // On an empty list nothing is preselected and the grid stays empty, so occupation
                // remains "".
                if (list.size() != 0) {
                    // Preselects the first entry, e.g. a list of three names starts with the name
                    // at index 0.
                    occupation = list.get(0).getName();
                    zylbAdapter.setNewData(list);
                }
            }
        });
    }


    @OnClick(R.id.tv_zc)
    public void onViewClicked() {
        conmmit();
    }

    private void conmmit() {
        // If loading failed or returned nothing, occupation is still "" when this request is sent.
        OkHttpUtils.get().url(Cofig.url("setOccupation")).addParams("token", MovieUtils.gettk()).addParams("occupation", occupation).build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            protected void myResponse(BaseBean obj, int id) {
                 // The static MainActivity.instance is finished first so the old main screen is
                 // closed before the new one opens.
                 if(MainActivity.instance!=null){
                     MainActivity.instance.finish();
                 }
                startActivity(new Intent(mContext, MainActivity.class));
                // Finishing here is the only path shown that closes this screen, since back
                // presses are intercepted.
                finish();
            }
        });
    }
}
