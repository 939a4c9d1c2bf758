/*
 * Sends user feedback to personal/feedback after checking that a type is chosen and the content is
 * not blank. The type is the label text of the checked radio button. The email and other-contact
 * fields are optional and are sent trimmed, even when empty. On success a message is shown and the
 * screen closes. On failure it stays open with the input kept.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
 * 意见反馈: the kind of feedback, what happened, and how to reach the user (email, or another way).
 */
public class ActivityYJFK extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_qt)
    EditText etQt;
    @BindView(R.id.sub)
    Button sub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjfk);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
    }

    @OnClick(R.id.sub)
    public void onViewClicked() {
        // -1 means no radio button is checked.
        if (rg.getCheckedRadioButtonId() == -1) {
            RxToast.info("请选择反馈类型");
        } else if (RxDataTool.isEmpty(etInput.getText().toString().trim())) {
            RxToast.info("请填写反馈内容");
        } else {
            // The button's visible text is what the server receives, so renaming a label changes
            // the submitted type.
            feedback(((RadioButton) findViewById(rg.getCheckedRadioButtonId())).getText().toString());
        }
    }

    private void feedback(String type) {
        OkHttpUtils.post().url(Cofig.url("personal/feedback"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", type)
                .addParams("content", etInput.getText().toString().trim())
                .addParams("email", etEmail.getText().toString().trim())
                .addParams("other", etQt.getText().toString().trim())
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.success(bean.getMsg());
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }
}
