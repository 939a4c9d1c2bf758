/*
 * Lets the user change their nickname. A tap on the submit button checks that the input isn't
 * empty, then posts it as "name" to personal/setMyInfo along with the session token and device. A
 * reply shows the server's message and closes the screen.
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

public class ActivityGHNC extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghnc);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);

    }

    @OnClick(R.id.tv_sub)
    public void onViewClicked() {
        // An empty field gets a prompt toast instead of a request.
        if (!RxDataTool.isEmpty(etInput.getText().toString())) {
            submitNickname();
        }else {
            RxToast.info("请输入你的新昵称");
        }
    }

    private void submitNickname() {
        OkHttpUtils.post().url(Cofig.url("personal/setMyInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("name", etInput.getText().toString())
                .build().execute(new MyCallBack3(this, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // This handler itself doesn't check bean.isSuccess(); it shows whatever message
                // came back and then finishes the activity.
                RxToast.success(bean.getMsg());
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }
}
