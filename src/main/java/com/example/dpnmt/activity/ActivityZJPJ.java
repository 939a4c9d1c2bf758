/*
 * Shows a rating form for one expert consultation, whose details come from a JSON string stored
 * under "zjpj" in preferences. A score comes from the rating bar and text from the input field.
 * Submission needs a call_id. When the stored JSON has none, setCall registers the call with the
 * server first and writes the returned id back into jsonObject. sub then posts the assessment and
 * closes the screen on success. onViewClicked chooses between these paths, and setCall(true)
 * chains straight into sub once the id arrives.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityZJPJ extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.zjpj_satisfaction)
    TextView mZjpjSatisfaction;


    /**
     * Sent as the star count. It stays 5 until the user moves the rating bar, and until then the
     * satisfaction label is not set by this class.
     */
    int  comment_score= 5;
    JSONObject jsonObject ;
    String call_id ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjpj);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        // All later reads of expert and call fields go through this object, so the screen depends
        // on the "zjpj" preference holding a parsed JSON object.
        jsonObject=JSON.parseObject(PreferencesManager.getInstance().getString("zjpj"));

        tvName.setText(jsonObject.getString("expert_name"));

        tvTitle.setText(jsonObject.getString("expert_zc"));
        DataUtils.MyGlide(mContext,ivImg, Cofig.cdn()+ jsonObject.getString("expert_photo"),0);

        // With no call_id yet, the call record is created right away without submitting, so a
        // later tap on the submit view can go straight to sub.
        if(RxDataTool.isEmpty(jsonObject.getString("call_id"))){
            setCall(false);
            DataUtils.myDialog(mContext, "提示", "是否对本次服务进行评价？", "下次再说"
                    , "立即评价", false, new DataUtils.MyOnClickListener() {

                        // Only dismisses the dialog, leaving the user on the form.
                        @Override
                        public void SureClick(SureDialog dialog) {
                            dialog.cancel();

                        }

                        // Dismisses the dialog and also closes the activity, skipping the rating.
                        @Override
                        public void CancelClick(SureDialog dialog) {
                            dialog.cancel();
                            finish();


                        }
                    });
        }
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Truncates fractional ratings, so 3.5 stars gives 3 and shows "一般", and 4.5 gives
                // 4 and shows "满意".
                int star=(int)rating;

                // Zero stars is not allowed. setRating(1.0f) fires this listener again with 1, and
                // that second pass sets the score and shows "差评".
                if(star==0){
                    ratingBar.setRating(1.0f);
                    comment_score=1;
                }else{
                    comment_score=star;
                    Log.e("afa",comment_score+"==");
                    // Scores 1 and 2 count as poor, 3 as neutral, and 4 and up as satisfied.
                    if(comment_score<3){
                        mZjpjSatisfaction.setText("差评");
                    }else if(comment_score==3){
                        mZjpjSatisfaction.setText("一般");
                    }else if(comment_score>3){
                        mZjpjSatisfaction.setText("满意");
                    }
                }
            }
        });

    }

    /**
     * Posts the assessment with the expert_id and call_id from jsonObject, the current score and
     * the typed text. On success it shows the server message and finishes. Errors are ignored, so
     * the form stays open.
     */
    private void sub(){

        OkHttpUtils.post().url(Cofig.url("setAssess"))
                .addParams("token", MovieUtils.gettk())
                .addParams("expert_id",jsonObject.getString("expert_id"))
                .addParams("call_id",jsonObject.getString("call_id"))
                .addParams("star",comment_score+"")
                .addParams("content",etInput.getText().toString())
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        RxToast.success(bean.getMsg());
                        finish();

                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {

                    }
                });

    }

    /**
     * Registers the call using the status and the start and end times stored in jsonObject. andSub
     * decides whether the assessment is submitted as soon as the id comes back.
     */
    private void setCall(final boolean andSub){
        OkHttpUtils.post().url(Cofig.url("setCall"))
                .addParams("token", MovieUtils.gettk())
                .addParams("expert_id",jsonObject.getString("expert_id"))
                .addParams("status",jsonObject.getString("status"))
                .addParams("call_start",jsonObject.getString("call_start"))
                .addParams("call_end",jsonObject.getString("call_end"))
                .build()
                .execute(new MyCallBack3(this, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        // Storing the id in jsonObject makes the next onViewClicked call skip
                        // setCall and go straight to sub.
                        call_id=bean.getData();
                        jsonObject.put("call_id",call_id);
                        if(andSub) sub();

                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {

                    }
                });
    }




    @OnClick(R.id.tv_sub)
    public void onViewClicked() {

        // Empty text blocks submission in every case. Otherwise a missing call_id sends the
        // request through setCall(true), and a present one submits directly.
        if(etInput.getText().toString().isEmpty()){
            RxToast.success("内容不能为空");
        }else if(RxDataTool.isEmpty(jsonObject.getString("call_id"))){
            setCall(true);
        }else{
            sub();
        }

    }
}
