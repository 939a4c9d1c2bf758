/*
 * Result screen shown after a payment step. A "type" extra of "zr" switches the title and texts to
 * a transfer-in message, and the next button then just closes the screen. Any other or missing
 * value keeps the layout's texts, and the next button opens ActivityXXDPSPXQ before closing.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/*
 * 确认支付结果*/
public class ActivityResult extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_next)
    TextView tvNext;
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        type = getIntent().getStringExtra("type");
        // A missing extra leaves type null, and the "zr".equals call still returns false.
        if ("zr".equals(type)) {
            rxTitle.setTitle("转入成功");
            tvContent.setText("转入成功");
            tvNext.setText("查看详情");
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if ("zr".equals(type)) {
            finish();
        } else {
            startActivity(new Intent(mContext, ActivityXXDPSPXQ.class));
            finish();
        }

    }
}
