/*
 * Shows the withdrawal-submitted screen and fills the hotline text from the service_phone value of
 * the JSON string stored under the "JSON" preference key. The title's left icon, the tv_3 view and
 * the back key all call main(), which opens ActivityWDYE and finishes this screen.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.tools.PreferencesManager;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;

public class ActivityTXCG extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_dui)
    ImageView ivDui;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_kf)
    TextView tvKf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txcg);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main();
            }
        });
        String json = PreferencesManager.getInstance().getString("JSON");
        JSONObject jb = JSON.parseObject(json);
        Logger.d(json);
        // jb is null when nothing was parsed, and an empty service_phone is skipped too; in either
        // case tvKf keeps its layout text.
        if (jb != null && !RxDataTool.isEmpty(jb.getString("service_phone"))) {
            tvKf.setText("客服热线：" + jb.getString("service_phone"));
        }
    }

    @OnClick(R.id.tv_3)
    public void onViewClicked() {
        main();
    }

    private void main() {
        startActivity(new Intent(mContext, ActivityWDYE.class));
        // finish() after startActivity removes this screen from the back stack, so returning from
        // ActivityWDYE does not show it again.
        finish();
    }

    @Override
    public void onBackPressed() {
        main();
    }
}
