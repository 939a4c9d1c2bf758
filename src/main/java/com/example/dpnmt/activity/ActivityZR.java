/*
 * Lets a merchant transfer an entered amount into an activity identified by the launching intent,
 * after showing the merchant's account balance. The submit button posts the token, merchant id,
 * amount and activity id to the addActivityCash endpoint. On a successful response it shows the
 * server message, opens ActivityResult with type "zr", and finishes this screen.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityZR extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_zhye)
    TextView tvZhye;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    /**
     * The "" defaults are replaced in onCreate by getStringExtra, which returns null when the
     * extra is missing.
     */
    String activity_cash="";
    String activity_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zr);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        activity_cash=getIntent().getStringExtra("activity_cash");
        activity_id=getIntent().getStringExtra("activity_id");
        // The stored merchant_cash value is formatted by mprice2 before being prefixed with the
        // balance label.
        tvZhye.setText("账户余额"+ DataUtils.mprice2(DataUtils.SJXX("merchant_cash")));
    }


    @OnClick(R.id.tv_sub)
    public void onViewClicked() {
        initdata();
    }

    private void initdata() {
        // The amount text is passed through DataUtils.mul100 before sending, so the server
        // receives the entered value scaled by 100; the field is sent as typed, with no local
        // check here.
        OkHttpUtils.post().url(Cofig.url("addActivityCash"))
                .addParams("token", MovieUtils.gettk())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("amount",DataUtils.mul100(etMoney.getText().toString()))
                .addParams("activity_id",activity_id)
                .build()
                .execute(new MyCallBack3(mContext,true,true) {
                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }

                    @Override
                    protected void myResponse(BaseBean obj, int id) {
                        // The toast comes before the navigation so the server's message is shown
                        // over the result screen.
                        RxToast.info(obj.getMsg());
                        Intent intent = new Intent(mContext, ActivityResult.class);
                        intent.putExtra("type", "zr");
                        startActivity(intent);
                        // Finishing removes this form from the back stack, so going back from the
                        // result screen does not return to a submitted form.
                        finish();
                    }
                });
    }

}
