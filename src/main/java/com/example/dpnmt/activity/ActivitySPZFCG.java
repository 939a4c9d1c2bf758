/*
 * Success screen shown after a payment. onCreate reads the order kind once into ddType, and
 * onViewClicked uses that cached value to pick where to go. Both buttons finish this screen after
 * starting the next one, so going back does not return here.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.pingtuan.activity.ActivityPTDDLB;
import com.example.dpnmt.tools.PreferencesManager;
import com.vondear.rxui.view.RxTitle;

/**
 * 支付成功. ActivityQRZF leaves the paid order's kind in pref "ddType" (4 group buy, 6 local shop, else a mall
 * order), which decides the order list 查看订单 opens; a local shop's order has none here.
 */
public class ActivitySPZFCG extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_ckdd)
    TextView tvCkdd;

    /**
     * Compared only as "x".equals(ddType), so a null value shows the button and falls through to
     * the ActivityDDLB branch.
     */
    String ddType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spzfcg);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("支付成功");
        ddType = PreferencesManager.getInstance().getString("ddType");
        tvCkdd.setVisibility("6".equals(ddType) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_ckdd, R.id.tv_fhsy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ckdd:
                if ("4".equals(ddType)) {
                    startActivity(new Intent(mContext, ActivityPTDDLB.class));
                } else {
                    startActivity(new Intent(mContext, ActivityDDLB.class).putExtra("number", 0));
                }
                break;
            case R.id.tv_fhsy:
                // CLEAR_TOP drops the activities stacked above an existing MainActivity instead of
                // opening a second one. The extra main=0 goes with it.
                startActivity(new Intent(mContext, MainActivity.class).putExtra("main", 0)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
        // Runs for either button, after the new activity has been started.
        finish();
    }
}
