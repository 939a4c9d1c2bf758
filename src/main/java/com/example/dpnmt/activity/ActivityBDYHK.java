/*
 * Form that validates the cardholder, card number and bank fields and posts them to bind_bank_card
 * with the session token and device. Validation stops at the first failing field with a toast, and
 * only a success response closes the screen.
 */
package com.example.dpnmt.activity;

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
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 绑定银行卡: the card that withdrawals go to. The balance and withdrawal screens read it again when they resume.
 */
public class ActivityBDYHK extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_kh)
    EditText etKh;
    @BindView(R.id.et_yh)
    EditText etYh;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdyhk);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
    }

    @OnClick(R.id.tv_sub)
    public void onViewClicked() {
        // Fields are trimmed both before the checks and before posting, so surrounding spaces
        // neither pass a check nor reach the server.
        if (RxDataTool.isEmpty(etName.getText().toString().trim())) {
            RxToast.info("请输入持卡人姓名");
        } else if (etKh.getText().toString().trim().length() < 12) {
            RxToast.info("请输入正确的银行卡号");
        } else if (RxDataTool.isEmpty(etYh.getText().toString().trim())) {
            RxToast.info("请输入开户银行");
        } else {
            bind();
        }
    }

    private void bind() {
        OkHttpUtils.post().url(Cofig.url("bind_bank_card"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("card_holder", etName.getText().toString().trim())
                .addParams("card_number", etKh.getText().toString().trim())
                .addParams("card_bank", etYh.getText().toString().trim())
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.success(bean.getMsg());
                finish();
            }

            // Nothing extra is done on error; the screen stays open with the entries kept.
            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }
}
