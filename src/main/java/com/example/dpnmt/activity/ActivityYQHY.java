/*
 * Drives a screen that, once created, binds its views and builds a bottom share dialog, then
 * starts two independent GET requests that both send the stored token and device. The
 * red_money/redMoneyList response fills two counters and an HTML text block, and sets the share
 * URL. The myQrcode response is kept as a bitmap. The share buttons read url and the stored JSON
 * settings when tapped, so they use whatever the list request has delivered by then. Taps on five
 * views open other activities, show the share dialog, or open ActivityFL once list data exists.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.HBLBAdapter;
import com.example.dpnmt.bean.ApiHBLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.ShareDialog;
import com.example.dpnmt.dialog.SureDialogPhoto;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxActivityTool;
import com.example.dpnmt.tools.ShareManager;
import com.jaeger.library.StatusBarUtil;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ActivityYQHY extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_mdm)
    TextView tvMdm;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_text)
    TextView ivText;
    /**
     * Stays null until invitation() succeeds; the tv_lbzq branch checks this before reading it.
     */
    ApiHBLB apiHBLB;
    /**
     * Empty until the list response assigns the share URL, and read by both share listeners at tap
     * time.
     */
    String url = "";
    HBLBAdapter hblbAdapter;
    @BindView(R.id.ll)
    LinearLayout ll;
    ShareDialog shareDialog;
    SureDialogPhoto sureDialogPhoto;
    @BindView(R.id.tv_cgyq)
    TextView tvCgyq;
    @BindView(R.id.ll_cgyq)
    LinearLayout llCgyq;
    @BindView(R.id.tv_ljsy)
    TextView tvLjsy;
    @BindView(R.id.ll_ljsy)
    LinearLayout llLjsy;
    @BindView(R.id.tv_lbzq)
    TextView tvLbzq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yqhy);
        ButterKnife.bind(this);

        // Makes the status bar fully transparent (alpha 0) and offsets the ll view so it is not
        // drawn under the bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.ll));
        // Parsed once from preferences; both share listeners read share_title and share_subtitle
        // from this same object.
        final JSONObject jsonObject = JSON.parseObject(PreferencesManager.getInstance().getString("JSON"));

        rxTitle.setLeftFinish(mContext);

        // The last argument of shareWebUrl is 0 for the WX button and 1 for the WXPYQ button,
        // which chooses where the link goes.
        final ShareManager instance = ShareManager.getInstance(mContext);
        shareDialog = new ShareDialog(mContext, 1f, Gravity.BOTTOM);
        shareDialog.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instance.shareWebUrl(url, jsonObject.getString("share_title"), jsonObject.getString("share_subtitle"), 0);
            }
        });
        shareDialog.setWXPYQListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instance.shareWebUrl(url, jsonObject.getString("share_title"), jsonObject.getString("share_subtitle"), 1);
            }
        });
        // Stretches the dialog to the full screen width so it spans the bottom edge.
        shareDialog.setFullScreenWidth();

        sureDialogPhoto = new SureDialogPhoto(mContext);
        // The two requests run independently, so either may finish first and neither relies on the
        // other.
        invitation();
        loadQrCode();
    }

    /**
     * Errors are ignored, so a failed request leaves bitmap null.
     */
    private void loadQrCode() {
        OkHttpUtils.get().url(Cofig.url("myQrcode"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice()).build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        bitmap = response;
                    }
                });
    }

    /**
     * Null until loadQrCode() gets a successful response.
     */
    Bitmap bitmap = null;

    /**
     * The ApiHBLB is parsed from the data string of the BaseBean; errors are ignored, which leaves
     * the counters blank and url empty.
     */
    private void invitation() {
        OkHttpUtils.get().url(Cofig.url("red_money/redMoneyList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice()).build()
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }

                    @Override
                    protected void myResponse(BaseBean response, int id) {
                        apiHBLB = JSON.parseObject(response.getData(), ApiHBLB.class);

                        // Concatenating with an empty string forces the String overload of
                        // setText, so a numeric count is shown as text rather than taken as a
                        // resource id.
                        tvCgyq.setText("" + apiHBLB.getReferrerCount());
                        tvLjsy.setText(DataUtils.mprice2(apiHBLB.getTotal_income()));

                        // Renders the HTML markup in the rules string as styled text.
                        ivText.setText(Html.fromHtml(apiHBLB.getGuize()));

                        // From here on, taps on either share button send this URL instead of the
                        // empty default.
                        url = apiHBLB.getShare_url();
                    }
                });
    }

    /**
     * One handler serves all five ids; the binding passes in the tapped view, and the switch picks
     * the action by its id.
     */
    @OnClick({R.id.tv_mdm, R.id.tv_wx, R.id.ll_cgyq, R.id.ll_ljsy, R.id.tv_lbzq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mdm:
                RxActivityTool.skipActivity(mContext, ActivityMDM.class);
                break;
            case R.id.tv_wx:
                shareDialog.show();
                break;
            case R.id.ll_cgyq:
                RxActivityTool.skipActivity(mContext, ActivityWDTD.class);
                break;
            case R.id.ll_ljsy:
                RxActivityTool.skipActivity(mContext, ActivitySYMX.class);
                break;
            case R.id.tv_lbzq:
                // A tap before the list response arrives does nothing, which avoids dereferencing
                // the null apiHBLB.
                if (apiHBLB == null) {
                    break;
                }
                Intent intent = new Intent(mContext, ActivityFL.class);
                // ActivityFL receives the gift classify value under the "id" extra.
                intent.putExtra("id", apiHBLB.getGift_classify());
                startActivity(intent);
                break;
        }
    }
}
