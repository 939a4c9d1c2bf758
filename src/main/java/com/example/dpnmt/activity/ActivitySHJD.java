/*
 * Shows the result of a live-stream application from the JSON passed in the "data" extra. onCreate
 * reads status and picks one of three layouts, filling submit and check times and a message. The
 * parsed object is kept for the click handler. Re-applying opens ActivitySQZBJ and closes this
 * screen. The start button works only for status "2" and within the start..end window, and then
 * startPublish launches TCCameraAnchorActivity with the room and push details. Back and the
 * title's left icon both just finish.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.Live.activity.ActivitySQZBJ;
import com.example.dpnmt.Live.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.example.dpnmt.Live.xiaozhibo.login.TCUserMgr;
import com.example.dpnmt.R;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.RxTitle;

/**
 * 申请结果
 */
public class ActivitySHJD extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_shjg)
    TextView tvShjg;
    @BindView(R.id.tv_cxtj)
    TextView tvCxtj;
    @BindView(R.id.ll_shjj)
    FrameLayout llShjj;
    @BindView(R.id.ll_shz)
    FrameLayout llShz;
    @BindView(R.id.tv_jjyy)
    TextView tvJjyy;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_audit)
    TextView tvAudit;
    @BindView(R.id.tv_zb)
    TextView tvZb;
    /**
     * Parsed once in onCreate and read again by onViewClicked and startPublish.
     */
    JSONObject jsonObject;
    String type = "";
    int status = 0;
    //status 1：待审核，2：审核成功，3：审核失败

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shjd);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        // The left icon is routed to main, so it behaves the same as the back key.
        rxTitle.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main();
            }
        });
        jsonObject = JSON.parseObject(getIntent().getStringExtra("data"));
        Log.e("jsonobjectstring", jsonObject + "");
        // Status arrives as a string and is parsed to an int. A value outside 1 to 3 leaves the
        // layout as inflated.
        switch (Integer.parseInt(jsonObject.getString("status"))) {

            case 1:

                // The pending state shows only the submit time, and both the audit block and the
                // start button are hidden.
                tvSubmit.setText( DateUtils.timedate(jsonObject.getString("up_time")));

                llShz.setVisibility(View.GONE);
                tvZb.setVisibility(View.GONE);

                break;

            case 2:

                tvShjg.setText("申请审核成功");
                // start_time and end_time are joined by a hyphen inside a coloured span.
                tvJjyy.setText(Html.fromHtml("您的直播时间是：<font color='#4E72AC'>" + jsonObject.getString("start_time") + "-" + jsonObject.getString("end_time") + "</font>" + "，系统将为您发送直播提醒请准时进入直播间"));
                tvSubmit.setText(DateUtils.timedate(jsonObject.getString("up_time")));
                tvAudit.setText(DateUtils.timedate(jsonObject.getString("check_time")));
                llShz.setVisibility(View.VISIBLE);
                llShjj.setVisibility(View.VISIBLE);
                tvCxtj.setVisibility(View.GONE);
                // When approved, the start button stays visible and only its background changes.
                tvZb.setBackgroundResource(R.drawable.yuanjiao_zhuti3);
                break;

            case 3:

                tvShjg.setText("申请审核失败");
                // The refusal reason comes from a separate "refuse_reason" extra, not from the
                // data JSON.
                tvJjyy.setText(getIntent().getStringExtra("refuse_reason"));
                tvSubmit.setText( DateUtils.timedate(jsonObject.getString("up_time")));
                tvAudit.setText(DateUtils.timedate(jsonObject.getString("check_time")));
                llShz.setVisibility(View.VISIBLE);
                llShjj.setVisibility(View.VISIBLE);
                tvCxtj.setVisibility(View.VISIBLE);
                // When rejected, the re-apply link is shown and the start button is hidden.
                tvZb.setVisibility(View.GONE);

                break;

        }

    }


    @OnClick({R.id.tv_zb, R.id.tv_cxtj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cxtj:

                startActivity(new Intent(mContext, ActivitySQZBJ.class));
                finish();
                break;
            case R.id.tv_zb:
                // Status is compared as a string here, so only "2" can start a stream.
                if (jsonObject.getString("status").equals("2")) {

                    // The window is inclusive at both ends. For example, with start 1000 and end
                    // 2000, a timestamp of 1000 or 2000 starts the stream, while 2001 shows the
                    // toast.
                    if (Long.valueOf(DateUtils.getSecondTimestampTwo()) >= Long.valueOf(jsonObject.getString("start")) &&
                            Long.valueOf(DateUtils.getSecondTimestampTwo()) <= Long.valueOf(jsonObject.getString("end"))) {

                        //开始直播
                        startPublish();

                        Logger.d("开始直播");

                    } else {

                        Logger.d("请在时间范围内直播");

                        Toast.makeText(mContext, "还没有到直播时间哦!", Toast.LENGTH_SHORT).show();
                    }

                }
                break;

        }
    }


    private void startPublish() {
        // Title, group id, push URL and living id come from the data JSON. User id and cover come
        // from TCUserMgr; name and photo come from DataUtils, with the photo prefixed by
        // Cofig.cdn().
        Intent intent = new Intent(this, TCCameraAnchorActivity.class);
        intent.putExtra("room_title", jsonObject.getString("title"));
        intent.putExtra("group_id", jsonObject.getString("living_group_id"));
        intent.putExtra("user_id", TCUserMgr.getInstance().getUserId());
        intent.putExtra("user_nick", DataUtils.USER("name"));
        intent.putExtra("user_headpic", Cofig.cdn() + DataUtils.USER("photo"));
        intent.putExtra("cover_pic", TCUserMgr.getInstance().getCoverPic());
        // The location is always sent empty.
        intent.putExtra("user_location", "");
        intent.putExtra("pushURL", jsonObject.getString("push_url"));
        intent.putExtra("living_id", jsonObject.getString("living_id"));
        startActivity(intent);
    }

    /**
     * Both back and the title's left icon end here, and it only finishes the screen.
     */
    private void main(){
        finish();
    }

    @Override
    public void onBackPressed() {
        main();

    }


}
