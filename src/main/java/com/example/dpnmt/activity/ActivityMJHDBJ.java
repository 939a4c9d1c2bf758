/*
 * Edits an activity's two whole-number amounts, held in man and deduct, through increment and
 * decrement buttons and two text fields, then saves once the user confirms in a dialog. Intent
 * extras from ActivityMJHD set the label, tell a new entry from an edit, and fill in the stored
 * amounts. Text watchers copy typed numbers into the counters. The buttons change the counters and
 * write them back to the fields, so both paths stay in step. A successful save shows the server's
 * message and closes the screen.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.Arith;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityMJHDBJ extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.tv_jia2)
    TextView tvJia2;
    @BindView(R.id.tv_jian2)
    TextView tvJian2;
    @BindView(R.id.tv_number2)
    EditText tvNumber2;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    /**
     * Filled from intent extras in onCreate; activity_id and merchant_type are sent back unchanged
     * when saving.
     */
    String activity_id = "", merchant_type = "", man_cash = "", deduct_cash = "";
    /**
     * These counters mirror tvNumber and tvNumber2, and the button handlers read and change them
     * rather than the text.
     */
    int man = 0, deduct = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mjhdbj);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);

        // The save request is sent only from the dialog's confirm button; cancel just closes the
        // dialog.
        rxTitle.setRightTextOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DataUtils.myDialog(mContext, "满减活动", "是否确认保存修改？", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog sureDialog) {
                        sureDialog.cancel();
                        initdata();
                    }

                    @Override
                    public void CancelClick(SureDialog sureDialog) {
                        sureDialog.cancel();
                    }
                });

            }
        });

        tvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field is refilled with "0". That setText fires this watcher again
                // with "0", which takes the parse branch and stops there.
                if (RxDataTool.isEmpty(s.toString())) {
                    man = 0;
                    tvNumber.setText("" + man);
                } else {
                    man = Integer.parseInt(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvNumber2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the first field, so deduct and tvNumber2 are never left blank by
                // deleting the text.
                if (RxDataTool.isEmpty(s.toString())) {
                    deduct = 0;
                    tvNumber2.setText("" + deduct);
                } else {
                    deduct = Integer.parseInt(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        activity_id = getIntent().getStringExtra("activity_id");
        merchant_type = getIntent().getStringExtra("merchant_type");
        man_cash = getIntent().getStringExtra("man_cash");
        deduct_cash = getIntent().getStringExtra("deduct_cash");

        String position = getIntent().getStringExtra("position");
        tvPosition.setText("活动" + position);
        // When man_cash is present, the stored amounts are shown and also copied into the
        // counters, so the button limits start from them.
        if (!RxDataTool.isEmpty(man_cash)) {
            tvNumber.setText(DataUtils.mprice(man_cash));
            tvNumber2.setText(DataUtils.mprice(deduct_cash));
            man = Integer.parseInt(DataUtils.mprice(man_cash));
            deduct = Integer.parseInt(DataUtils.mprice(deduct_cash));
        }
    }

    /**
     * Sends the field texts, not the counters, each multiplied by 100 through Arith.mul, so 50 in
     * a field is sent as 50 × 100 = 5000.
     */
    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("manJianActivityList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("merchant_type", merchant_type)
                .addParams("activity_id", activity_id)
                .addParams("man_cash", String.valueOf(Arith.mul(Double.valueOf(tvNumber.getText().toString()), 100)))
                .addParams("deduct_cash", String.valueOf(Arith.mul(Double.valueOf(tvNumber2.getText().toString()), 100)))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // After the screen closes, ActivityMJHD reloads its list in onResume when it is
                // back in front.
                RxToast.info(bean.getMsg());
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @OnClick({R.id.tv_jia, R.id.tv_jian, R.id.tv_jia2, R.id.tv_jian2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jia:
                man++;
                tvNumber.setText("" + man);
                break;
            case R.id.tv_jian:
                // man never drops below 0 through this button.
                if (man >0) {
                    man--;
                    tvNumber.setText("" + man);
                }
                break;
            case R.id.tv_jia2:
                // deduct can rise only while it is below man, so the buttons stop it at man. With
                // man at 3, deduct goes from 0 to 3, and a fourth press shows the toast instead.
                if (deduct < man) {
                    deduct++;
                    tvNumber2.setText("" + deduct);
                } else {
                    RxToast.info("减不能大于满");
                }

                break;
            case R.id.tv_jian2:
                // deduct never drops below 0 through this button.
                if (deduct> 0) {
                    deduct--;
                    tvNumber2.setText("" + deduct);
                }
                break;
        }

    }
}
