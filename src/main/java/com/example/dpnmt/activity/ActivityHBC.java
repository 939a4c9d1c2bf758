/*
 * Lets the user choose a per-user amount between 0.05 and 0.5 in steps of 0.05, then saves it to
 * the server. The screen loads its current settings by posting editRedBag with merchant_type "0"
 * and saves by posting the same endpoint with merchant_type "1". The amount lives in num and is
 * kept in step across three inputs: the seek bar, the text field and the plus/minus buttons, each
 * of which updates the other two. Saving goes through a confirmation dialog, whose reference is
 * kept so the success callback can dismiss it before the screen finishes.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiHBC;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.Arith;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxSeekBar;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;

public class ActivityHBC extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_hbye)
    TextView tvHbye;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.seekbar)
    RxSeekBar mSeekbar;
    @BindView(R.id.tv_zr)
    TextView tvZr;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Set only when the user confirms, just before updata runs; the save callback dismisses it.
     */
    SureDialog mSureDialog;

    @BindView(R.id.tv_number)
    EditText tvNumber;
    /**
     * Current amount; starts at min and is overwritten by user_cash on every load.
     */
    double num = 0.05;
    /**
     * Filled from each load and passed on to ActivityZR.
     */
    String activity_cash = "";
    String activity_id = "";

    /**
     * The "0.00" pattern always gives two decimals, so 0.1 is shown and sent as "0.10".
     */
    private DecimalFormat df;

    /**
     * min also serves as the step size for the plus and minus buttons.
     */
    float min = 0.05f;

    float max = 0.5f;

    public ActivityHBC() {
        df = new DecimalFormat("0.00");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hbc);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        activity_id = getIntent().getStringExtra("activity_id");
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataUtils.myDialog(mContext, "红包设置", "是否确认保存?", "取消", "确认", new DataUtils.MyOnClickListener() {

                    @Override
                    public void SureClick(SureDialog dialog) {
                        mSureDialog = dialog;
                        updata();
                    }

                    @Override
                    public void CancelClick(SureDialog dialog) {
                        dialog.cancel();
                    }

                });

            }
        });
        mSeekbar.setRange(min, max);
        mSeekbar.setOnRangeChangedListener(new RxSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RxSeekBar view, float min, float max, boolean isFromUser) {
                // Only user drags are echoed here, so setValue calls made from code do not bounce
                // back into the text field.
                if (isFromUser) {
                    mSeekbar.setProgressDescription(df.format(min));
                    // Setting the text runs onTextChanged, which updates num from the formatted
                    // value.
                    tvNumber.setText(df.format(min) + "");
                }
            }
        });
        tvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // an empty field cannot be parsed; wait for the user to type a value
                if (RxDataTool.isEmpty(s.toString())) {
                    return;
                }
                // Out-of-range input is clamped. For example, typing "0.9" sets num to 0.5 and
                // rewrites the field to "0.5", which runs this watcher again with an in-range
                // value.
                if (Double.valueOf(s.toString()) < min) {
                    num = min;
                    mSeekbar.setValue(min);
                    tvNumber.setText(min + "");
                } else if (Double.valueOf(s.toString()) > max) {
                    num = max;
                    mSeekbar.setValue(max);
                    tvNumber.setText(max + "");
                } else if (Double.valueOf(s.toString()) <= max && Double.valueOf(s.toString()) >= min) {

                    // In range, num follows the typed value and the bar moves to match.
                    num = Double.valueOf(s.toString());
                    mSeekbar.setValue((float) num);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        initdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen resumes, including after returning from ActivityZR.
        initdata();
    }

    @OnClick({R.id.tv_jia, R.id.tv_zr, R.id.tv_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jia:
                // Steps up by min only while below max. From 0.45 one tap gives 0.5, and further
                // taps do nothing.
                if (num < max) {

                    num = Arith.add(num, min);
                    tvNumber.setText(df.format(num) + "");
                    mSeekbar.setValue((float) num);
                }
                break;
            case R.id.tv_jian:
                // Mirrors the plus step: from 0.05 the minus button does nothing, so num never
                // drops below min this way.
                if (num > min) {
                    num = Arith.sub(num, min);
                    mSeekbar.setValue((float) num);
                    tvNumber.setText(df.format(num) + "");
                }
                break;
            case R.id.tv_zr:
                // Passes the balance from the last load and the activity id from this screen's
                // intent.
                Intent intent = new Intent(mContext, ActivityZR.class);
                intent.putExtra("activity_cash", activity_cash);
                intent.putExtra("activity_id", activity_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends num as a two-decimal string with merchant_type "1". On success it shows the server
     * message, dismisses the confirmation dialog and closes the screen.
     */
    private void updata() {
        OkHttpUtils.post()
                .url(Cofig.url("editRedBag"))
                .addParams("token", MovieUtils.gettk())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("merchant_type", "1")
                .addParams("user_cash", df.format(num))
                .addParams("activity_id", getIntent().getStringExtra("activity_id"))
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        RxToast.success(bean.getMsg());
                        mSureDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }


    /**
     * Requests the current settings with merchant_type "0" and no amount; the response data is
     * parsed into ApiHBC.
     */
    private void initdata() {
        OkHttpUtils.post()
                .url(Cofig.url("editRedBag"))
                .addParams("token", MovieUtils.gettk())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("merchant_type", "0")
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        ApiHBC hbc = JSON.parseObject(bean.getData(), ApiHBC.class);
                        tvHbye.setText("￥" + DataUtils.mprice2(hbc.getActivity_cash()));
                        activity_cash = hbc.getActivity_cash();
                        num = Double.parseDouble(hbc.getUser_cash());
                        // Setting the text runs the watcher, which clamps a server value outside
                        // 0.05 to 0.5 and moves the bar.
                        tvNumber.setText(num + "");
                        List<String> data = hbc.getActivity_desc();
                        String value = "";
                        // Each description line becomes a numbered item followed by two line
                        // breaks, so two lines become item 1 and item 2 with a blank line between;
                        // with no lines, tvContent keeps its previous text.
                        if (!RxDataTool.isEmpty(data)) {
                            for (int i = 0; i < data.size(); i++) {

                                value += "<font >" + (i + 1) + "、" + data.get(i) + "</font>" + "<br><br>";
                            }
                            tvContent.setText(Html.fromHtml(value));
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });

    }
}
