/*
 * Fetches the merchant record from "merchantInfo" each time the screen resumes. It fills in the
 * logo, contact details, balance, withdrawal and revenue figures, the notice banner and the
 * open/closed switch. Toggling the switch posts the new status; if the request is refused or
 * fails, the switch is set back with its listener detached, so no second request goes out. Every
 * tap goes through onViewClicked, which, except for back, needs the loaded record. It then routes
 * to settings, shop, revenue, withdrawal, payment code, order lists by type and tab, agent,
 * dishes, promotions and customer chat.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiSJZX;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.MQGlideImageLoader4;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxRunTextView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 商家中心: the merchant's figures and the doors to its orders and tools. Its answer is kept as pref "SJXX",
 * which DataUtils.SJXX reads on the merchant screens.
 */
public class ActivitySJZX extends ActivityBase {
    @BindView(R.id.sjystj)
    FrameLayout sjystj;
    @BindView(R.id.btn_zlgl)
    Button btnZlgl;
    @BindView(R.id.btn_skm)
    Button btnSkm;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_ljtx)
    TextView tvLjtx;
    @BindView(R.id.tv_qtx)
    TextView tvQtx;
    @BindView(R.id.tv_txz)
    TextView tvTxz;
    @BindView(R.id.tv_jrys)
    TextView tvJrys;
    @BindView(R.id.tv_byys)
    TextView tvByys;
    @BindView(R.id.tv_ljys)
    TextView tvLjys;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;
    @BindView(R.id.tv_runtitle)
    RxRunTextView tvRuntitle;
    @BindView(R.id.ll_wdye)
    LinearLayout llWdye;
    @BindView(R.id.btn_djd)
    Button btnDjd;
    @BindView(R.id.btn_psz)
    Button btnPsz;
    @BindView(R.id.btn_ywc)
    Button btnYwc;
    @BindView(R.id.fl_xsddgl)
    FrameLayout flXsddgl;
    @BindView(R.id.btn_dps)
    Button btnDps;
    @BindView(R.id.btn_tk)
    Button btnTk;
    @BindView(R.id.fl_ddddgl)
    FrameLayout flDdddgl;
    @BindView(R.id.btn_dcd)
    Button btnDcd;
    @BindView(R.id.btn_ddywc)
    Button btnDdywc;
    @BindView(R.id.btn_ddtk)
    Button btnDdtk;
    @BindView(R.id.iv_dl)
    ImageView ivDl;
    @BindView(R.id.switch2)
    Switch switch2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.btn_jh)
    Button btnJh;
    @BindView(R.id.btn_kcgl)
    Button btnKcgl;
    @BindView(R.id.btn_spgl)
    Button btnSpgl;
    @BindView(R.id.btn_gkpj)
    Button btnGkpj;
    @BindView(R.id.btn_kf)
    Button btnKf;

    /**
     * Stays null until the first successful load; onViewClicked treats null as not yet loaded.
     */
    ApiSJZX apiSJZX;

    /** 营业状态: check_status "1" open, "3" closed (the shop page refuses orders then). */
    private final CompoundButton.OnCheckedChangeListener statusListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setStatus(isChecked);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjzx);
        ButterKnife.bind(this);
        // The switch is live from the start, in its layout state; initdata later sets it from the
        // server with the listener detached.
        switch2.setOnCheckedChangeListener(statusListener);
        // The promotion and delivery tools have no field in the binding: their taps join the others here.
        for (int id : new int[]{R.id.btn_mjhd, R.id.btn_mzhd, R.id.btn_hb, R.id.btn_psy}) {
            // These four buttons reach the same onViewClicked through a method reference, so the
            // null check and the switch apply to them too.
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance and revenue change after withdrawals and orders, so they are read again on return.
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post()
                .url(Cofig.url("merchantInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // The raw JSON is stored before the views are filled, because the
                        // check_status read through DataUtils.SJXX further down has to see this
                        // answer rather than an older one.
                        PreferencesManager.getInstance().putString("SJXX", bean.getData());
                        apiSJZX = JSON.parseObject(bean.getData(), ApiSJZX.class);
                        DataUtils.MyGlide(mContext, ivLogo, Cofig.cdn() + apiSJZX.getLogo(), 2, false);
                        tvName.setText(apiSJZX.getMerchant_name());
                        tvTel.setText(apiSJZX.getMerchant_tel());
                        tvYe.setText(DataUtils.mprice2(apiSJZX.getMerchant_cash()));
                        tvLjtx.setText(DataUtils.mprice2(apiSJZX.getTotal_extract_cash()));
                        tvTxz.setText(DataUtils.mprice2(apiSJZX.getExtract_cash()));
                        tvJrys.setText(DataUtils.mprice2(apiSJZX.getToday_revenue()));
                        tvByys.setText(DataUtils.mprice2(apiSJZX.getMonth_revenue()));
                        tvLjys.setText(DataUtils.mprice2(apiSJZX.getWeek_revenue()));
                        // The banner is hidden when warn is empty; its text is still set either
                        // way.
                        llTz.setVisibility(RxDataTool.isEmpty(apiSJZX.getWarn()) ? View.GONE : View.VISIBLE);
                        tvRuntitle.setText(apiSJZX.getWarn());
                        // The listener is detached while the server state is applied; otherwise
                        // setChecked would post editMerStatus straight back.
                        switch2.setOnCheckedChangeListener(null);
                        // Any status other than "3" shows as open. For example, "1" and "2" are
                        // checked and "3" is unchecked.
                        switch2.setChecked(!"3".equals(DataUtils.SJXX("check_status")));
                        switch2.setOnCheckedChangeListener(statusListener);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }

    private void setStatus(final boolean open) {
        OkHttpUtils.post()
                .url(Cofig.url("editMerStatus"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("check_status", open ? "1" : "3")
                .build()
                .execute(new MyCallBack3(mContext, true, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        RxToast.info(bean.getMsg());
                        // A refusal arrives as a normal answer without success; its message is
                        // shown and the switch reverts, just as on a network error.
                        if (!bean.isSuccess()) {
                            back(open);
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        back(open);
                    }
                });
    }

    /** A refused change puts the switch back without sending again. */
    private void back(boolean open) {
        switch2.setOnCheckedChangeListener(null);
        // The request asked for open, so !open is the state before the tap. For example, turning
        // the shop on and failing sets the switch back to off.
        switch2.setChecked(!open);
        switch2.setOnCheckedChangeListener(statusListener);
    }

    @OnClick({R.id.sjystj, R.id.btn_zlgl, R.id.btn_skm, R.id.iv_logo, R.id.ll_wdye, R.id.btn_djd, R.id.btn_psz, R.id.btn_ywc,
            R.id.fl_xsddgl, R.id.btn_dps, R.id.btn_tk, R.id.fl_ddddgl, R.id.btn_dcd, R.id.btn_ddywc, R.id.btn_ddtk, R.id.iv_dl,
            R.id.iv_back, R.id.iv_setting, R.id.btn_jh, R.id.btn_kcgl, R.id.btn_spgl, R.id.btn_gkpj, R.id.btn_kf})
    public void onViewClicked(View view) {
        // Back is handled before the null check, so it works even when loading has failed.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Every other door needs the merchant's info.
        if (apiSJZX == null) {
            // A tap before the record has loaded only starts a load; the tap itself is dropped and
            // must be repeated.
            initdata();
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(mContext, ActivitySetting.class));
                break;
            case R.id.iv_logo:
                intent = new Intent(mContext, ActivityXXDP.class);
                intent.putExtra("merchant_id", apiSJZX.getMerchant_id());
                startActivity(intent);
                break;
            case R.id.sjystj:
                startActivity(new Intent(mContext, ActivityYSJL.class));
                break;
            case R.id.ll_wdye:
                intent = new Intent(mContext, ActivityTX.class);
                // The withdrawal screen gets a fixed extract_type of "1" together with the
                // merchant id.
                intent.putExtra("extract_type", "1");
                intent.putExtra("merchant_id", apiSJZX.getMerchant_id());
                startActivity(intent);
                break;
            case R.id.btn_skm:
                intent = new Intent(mContext, ActivitySKM.class);
                intent.putExtra("merchant_id", apiSJZX.getMerchant_id());
                intent.putExtra("merchant_name", apiSJZX.getMerchant_name());
                startActivity(intent);
                break;
            // The delivery-order panel and its first button open the same tab, 0; the pick-up
            // panel does the same below.
            case R.id.fl_xsddgl:
            case R.id.btn_djd:
                orders("0", 0);
                break;
            case R.id.btn_dps:
                orders("0", 1);
                break;
            case R.id.btn_psz:
                orders("0", 2);
                break;
            case R.id.btn_ywc:
                orders("0", 3);
                break;
            case R.id.btn_tk:
                orders("0", 4);
                break;
            case R.id.fl_ddddgl:
            case R.id.btn_dcd:
                orders("1", 0);
                break;
            case R.id.btn_ddywc:
                orders("1", 1);
                break;
            case R.id.btn_ddtk:
                orders("1", 2);
                break;
            case R.id.iv_dl:
                // 代理: "2" approved opens the agent centre, "1" is under review, anything else may apply.
                if ("2".equals(apiSJZX.getAgent_status())) {
                    intent = new Intent(mContext, ActivityDLZX.class);
                    // The merchant id is passed as agent_id.
                    intent.putExtra("agent_id", apiSJZX.getMerchant_id());
                    startActivity(intent);
                } else if ("1".equals(apiSJZX.getAgent_status())) {
                    RxToast.info("代理申请审核中");
                } else {
                    startActivity(new Intent(mContext, ActivitySQDL.class));
                }
                break;
            case R.id.btn_spgl:
                startActivity(new Intent(mContext, ActivitySPGL.class));
                break;
            case R.id.btn_mjhd:
                startActivity(new Intent(mContext, ActivityMJHD.class));
                break;
            case R.id.btn_mzhd:
                startActivity(new Intent(mContext, ActivityMZHD.class));
                break;
            case R.id.btn_hb:
                intent = new Intent(mContext, ActivityHBC.class);
                // The red-packet id is read from the stored SJXX record, not from apiSJZX.
                intent.putExtra("activity_id", DataUtils.SJXX("red_bag_id"));
                startActivity(intent);
                break;
            case R.id.btn_psy:
                startActivity(new Intent(mContext, ActivityPSYLB.class));
                break;
            case R.id.btn_kf:
                // The chat image loader is set on every tap before the chat opens, and the user's
                // phone from the USER data serves as the customised id.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                startActivity(new MQIntentBuilder(mContext).setCustomizedId(DataUtils.USER("phone")).build());
                break;
        }
    }

    /** order_type "0" 外卖配送, "1" 到店自取; index is the tab of ActivityXSDD. */
    private void orders(String orderType, int index) {
        Intent intent = new Intent(mContext, ActivityXSDD.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("index", index);
        startActivity(intent);
    }
}
