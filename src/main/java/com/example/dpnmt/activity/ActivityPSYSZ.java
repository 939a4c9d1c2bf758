/*
 * Form for adding or editing one delivery person's name and phone. A non-empty distribution_id
 * extra means edit mode: the fields are prefilled and saving calls edit; otherwise saving calls
 * add. On success, both requests finish an open ActivityPSYLB and start a new one so the list
 * reloads, then close this form.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 配送员设置
 */

public class ActivityPSYSZ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Empty or null means add mode; the value comes from the launching Intent.
     */
    String distribution_id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psysz);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        distribution_id = getIntent().getStringExtra("distribution_id");
        // Prefills only in edit mode; in add mode the fields start blank.
        if (!RxDataTool.isEmpty(distribution_id)){
            tvName.setText(getIntent().getStringExtra("name"));
            tvPhone.setText(getIntent().getStringExtra("phone"));
        }
    }

    @OnClick({R.id.tv_next, R.id.tv_name, R.id.tv_phone})
    public void onViewClicked(View view) {
        // Only the next button acts. Taps on the name and phone fields also reach this method but
        // match no case.
        switch (view.getId()) {
            case R.id.tv_next:
                // Name is checked before phone, so with both empty only the name prompt shows.
                if (RxDataTool.isEmpty(tvName.getText().toString())){
                    RxToast.info("请输入姓名");
                }else if (RxDataTool.isEmpty(tvPhone.getText().toString())){
                    RxToast.info("请输入手机号");
                }else {
                    // The mode depends on the id read in onCreate.
                    if (RxDataTool.isEmpty(distribution_id)){
                        add();
                    }else {
                        edit();
                    }
                }
                break;
        }
    }

    public void add() {
        // Creates the person under the merchant id from DataUtils.SJXX, with the typed name and
        // phone.
        OkHttpUtils.post().url(Cofig.url("addDistribution"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("name",tvName.getText().toString())
                .addParams("phone",tvPhone.getText().toString())
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                // When no list screen is open, nothing new is started and the form simply closes.
                if (ActivityPSYLB.instance != null) {
                    ActivityPSYLB.instance.finish();
                    startActivity(new Intent(mContext,ActivityPSYLB.class));
                }
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    public void edit() {
        // Uses the same endpoint as the list's delete, but with type 0 and the new name and phone
        // for this id.
        OkHttpUtils.post().url(Cofig.url("editDistribution"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("distribution_id",distribution_id)
                .addParams("type","0")
                .addParams("name",tvName.getText().toString())
                .addParams("phone",tvPhone.getText().toString())
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                if (ActivityPSYLB.instance != null) {
                    ActivityPSYLB.instance.finish();
                    startActivity(new Intent(mContext,ActivityPSYLB.class));
                }
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }
}
