/*
 * Shows an information page filled from a JSON string stored in preferences under "JSON". onCreate
 * binds the views, parses the string, and loads a text and a CDN image into a photo dialog. If the
 * string is not empty, it hides each row whose value is empty, fills the text views, turns the
 * website into a tappable link, and wires taps on the phone text to dial and on the public-account
 * text to open the dialog. The agreement link is wired whatever the stored data holds.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.text.Layout;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.dialog.SureDialogPhoto;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxTextTool;
import com.vondear.rxui.view.RxTitle;

public class ActivityGYWM extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gw)
    TextView tvGw;
    @BindView(R.id.tv_ggh)
    TextView tvGgh;
    @BindView(R.id.tv_lldz)
    TextView tvLldz;
    @BindView(R.id.tv_bqxx)
    TextView tvBqxx;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_gw)
    RelativeLayout rlGw;
    @BindView(R.id.rl_gzh)
    RelativeLayout rlGzh;
    @BindView(R.id.fl_lxdz)
    FrameLayout flLxdz;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.tv_xgxy)
    TextView tvXgxy;

    /**
     * Created on each onCreate; its text and image are filled only when the stored string parses
     * to an object, and it is shown from a tap on tvGgh.
     */
    SureDialogPhoto sureDialogPhoto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gywm);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        String json = PreferencesManager.getInstance().getString("JSON");
        JSONObject data = JSON.parseObject(json);
        Logger.json(json);
        sureDialogPhoto = new SureDialogPhoto(mContext);
        // The null check covers only the dialog setup; the block below is gated on the raw string
        // instead.
        if (data != null) {
            sureDialogPhoto.getTvContent().setText(DataUtils.dataIsEmpty(data.getString("public_wechat_url")));
            DataUtils.MyGlide(mContext, sureDialogPhoto.getIvPhoto(), Cofig.cdn() + DataUtils.dataIsEmpty(data.getString("qrcode_wechat")), 0);
        }
        if (!RxDataTool.isEmpty(json)) {
            // A row is GONE when its value, after DataUtils.dataIsEmpty, is empty, and VISIBLE
            // otherwise; for example, a missing "website" key hides rlGw while the other rows can
            // still show.
            rlGw.setVisibility(RxDataTool.isEmpty(DataUtils.dataIsEmpty(data.getString("website"))) ? View.GONE : View.VISIBLE);
            rlGzh.setVisibility(RxDataTool.isEmpty(DataUtils.dataIsEmpty(data.getString("public_wechat"))) ? View.GONE : View.VISIBLE);
            rlPhone.setVisibility(RxDataTool.isEmpty(DataUtils.dataIsEmpty(data.getString("service_phone"))) ? View.GONE : View.VISIBLE);
            flLxdz.setVisibility(RxDataTool.isEmpty(DataUtils.dataIsEmpty(data.getString("company_address"))) ? View.GONE : View.VISIBLE);

            tvName.setText(DataUtils.dataIsEmpty(data.getString("company_name")));
            tvGw.setText(DataUtils.dataIsEmpty(data.getString("website")));
            tvGgh.setText(DataUtils.dataIsEmpty(data.getString("public_wechat")));
            tvLldz.setText(DataUtils.dataIsEmpty(data.getString("company_address")));
            tvBqxx.setText(DataUtils.dataIsEmpty(data.getString("copyright")));
            tvPhone.setText(DataUtils.dataIsEmpty(data.getString("service_phone")));
            // Without LinkMovementMethod the URL span built below would display but not respond to
            // taps.
            tvGw.setMovementMethod(LinkMovementMethod.getInstance());
            RxTextTool.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(DataUtils.dataIsEmpty(data.getString("website"))).setUrl("https://" + DataUtils.dataIsEmpty(data.getString("website"))).into(tvGw);
            DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + DataUtils.dataIsEmpty(data.getString("platform_logo")), 1);
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Dials whatever number is currently displayed, trimmed of surrounding spaces.
                    DataUtils.Call(mContext, tvPhone.getText().toString().trim());
                }
            });
            tvGgh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sureDialogPhoto.show();
                }
            });

        }
        // Wired outside the data block, so the agreement page opens even when no stored JSON
        // exists.
        tvXgxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d(Cofig.XGXY);
                DataUtils.web(mContext, Cofig.XGXY, "APP相关协议");
            }
        });

    }
}
