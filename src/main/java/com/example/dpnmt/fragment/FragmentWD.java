/*
 * Fills a user page. On each resume it fetches personal info and shows or hides the profile header
 * depending on whether the request succeeded. It then fetches the goods/youLikeGoods list, whose
 * items go into a two-column grid and whose counts go into three text views. Network callbacks
 * check a bound view for null before touching the header, because a response can arrive after
 * onDestroyView has unbound the views. Pull-to-refresh waits one second, stops the spinner and
 * reruns the same user-then-list chain. Taps on menu entries go through onViewClicked, which
 * routes on whether a token is stored.
 */
package com.example.dpnmt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityDDLB;
import com.example.dpnmt.activity.ActivityGRZL;
import com.example.dpnmt.activity.ActivityHYHL;
import com.example.dpnmt.activity.ActivitySCLB;
import com.example.dpnmt.activity.ActivitySHDZ;
import com.example.dpnmt.activity.ActivitySetting;
import com.example.dpnmt.activity.ActivityTH;
import com.example.dpnmt.activity.ActivityWDPL;
import com.example.dpnmt.activity.ActivityWDTD;
import com.example.dpnmt.activity.ActivityWDYE;
import com.example.dpnmt.activity.ActivityWDZJ;
import com.example.dpnmt.activity.ActivityXX;
import com.example.dpnmt.activity.ActivityYHJLB;
import com.example.dpnmt.activity.ActivityYQHY;
import com.example.dpnmt.activity.ActivitySJZX;
import com.example.dpnmt.activity.ActivityZJZX;
import com.example.dpnmt.adapter.GWCCNXHAdapter;
import com.example.dpnmt.bean.ApiGWCCNXH;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.activity.ActivityPTDDLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.mylibrary.MQGlideImageLoader4;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.vondear.rxtool.RxDataTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class FragmentWD extends BaseLazyLoadFragment {

    /**
     * Adapter for the grid in recyclerView. initEvent creates it and cnxh refills it, so a cnxh
     * response must not arrive before initEvent has run.
     */
    GWCCNXHAdapter gwccnxhAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Unbinder unbinder;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Runs the delayed refresh on the looper of the thread that built the fragment. onDestroyView
     * clears it so a pending run never touches swipeRefresh after unbind.
     */
    private final Handler refreshHandler = new Handler();


    @Override
    public void onLazyLoad() {

    }


    @Override
    protected int setView() {
        return R.layout.fragment_wd;
    }

    /**
     * Posts token and device to goods/youLikeGoods and, in myResponse, parses bean's data as
     * ApiGWCCNXH. It is called only at the end of user's response handler.
     */
    private void cnxh() {
        OkHttpUtils
                .post()
                .url(Cofig.url("goods/youLikeGoods"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()
                .execute(new MyCallBack3(mContext, false, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        ApiGWCCNXH gwccnxh = JSON.parseObject(bean.getData(), ApiGWCCNXH.class);
                        List<ApiGWCCNXH.ListBean> list = gwccnxh.getList();
                        // An empty list installs the empty view and clears the earlier items.
                        if (list.size() != 0) {
                            gwccnxhAdapter.setNewData(list);
                        } else {
                            gwccnxhAdapter.setEmptyView(DataView.Empty(mContext, "暂无商品"));
                            gwccnxhAdapter.setNewData(list);
                        }
                        // The adapter is updated before this check because unbind does not null
                        // it. The counters are bound views that become null once onDestroyView has
                        // unbound, so the method stops here.
                        if (tvScsp == null) {
                            return;
                        }
                        // Each count is turned into text by appending an empty string, e.g. a
                        // goods count of 12 shows as "12".
                        tvScsp.setText(gwccnxh.getGoods_count() + "");
                        tvGzdp.setText(gwccnxh.getMer_count() + "");
                        tvYhj.setText(gwccnxh.getDiscount_count() + "");
                    }

                    // Failures are ignored: the grid and counters keep their previous contents.
                    @Override
                    public void myError(Call call, Exception e, int code) {

                    }
                });

    }


    /**
     * Calls user on every resume, so the header and grid reload whenever the page comes back, e.g.
     * after returning from any screen opened by onViewClicked.
     */
    @Override
    public void onResume() {
        super.onResume();
        user();
    }

    /**
     * Posts token and device to personal/getPersonalInfo. On success it saves the raw data under
     * the "USER" preference before any DataUtils.USER lookup in this callback. On an unsuccessful
     * response it switches the header to its no-login layout.
     */
    public void user() {
        OkHttpUtils
                .post()
                .url(Cofig.url("personal/getPersonalInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()
                .execute(new MyCallBack3(mContext, false, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        if (bean.isSuccess()) {
                            // Saved even when the views are gone, so the stored copy tracks the
                            // latest successful response.
                            PreferencesManager.getInstance().putString("USER", bean.getData());
                            // flGrxx stands in for all bound views: null means the view was
                            // unbound. The method then returns before cnxh, so no goods request is
                            // made.
                            if (flGrxx == null) {
                                return;
                            }

                            // Logged-in layout: the info frame and tvJb are shown and tvLogin
                            // hidden. The unsuccessful branch below does the reverse.
                            flGrxx.setVisibility(View.VISIBLE);
                            tvLogin.setVisibility(View.GONE);
                            tvJb.setVisibility(View.VISIBLE);

                            // The photo address is the CDN prefix and the stored photo path joined
                            // directly; no separator is added here.
                            DataUtils.MyGlide(mContext, ivPhoto, Cofig.cdn() + DataUtils.USER("photo"), 2, false);
                            tvName.setText(DataUtils.USER("name"));
                            // Occupation is written only when present; otherwise tvSf is
                            // cleared.
                            if (!RxDataTool.isEmpty(DataUtils.USER("occupation"))) {

                                // Wraps the value in corner brackets, e.g. an occupation "X" shows
                                // as 「X」.
                                tvSf.setText("「" + DataUtils.USER("occupation") + "」");
                            } else {
                                tvSf.setText("");
                            }

                            // The phone is masked by RxDataTool.hideMobilePhone4 and cash is
                            // formatted by DataUtils.mprice. The unsuccessful branch shows a
                            // literal 0.00 instead.
                            tvPhone.setText(RxDataTool.hideMobilePhone4(DataUtils.USER("phone")));
                            tvCash.setText(DataUtils.mprice(DataUtils.USER("cash")));
                            tvJb.setText(DataUtils.USER("rankName"));
                            // The expert card is visible only when expert_id is a non-empty
                            // string; an empty value hides it.
                            cv_zjzx.setVisibility(DataUtils.USER("expert_id").isEmpty()?View.GONE:View.VISIBLE);
                        } else if (flGrxx != null) {
                            tvCash.setText("0.00");
                            flGrxx.setVisibility(View.GONE);
                            tvLogin.setVisibility(View.VISIBLE);
                            tvJb.setVisibility(View.GONE);
                            cv_zjzx.setVisibility(View.GONE);
                        }
                        // The goods list is requested only from here, after the header update.
                        // Both branches reach this line unless the success branch returned early.
                        cnxh();

                    }

                    // A network error stops the chain: neither the header nor cnxh is touched.
                    @Override
                    public void myError(Call call, Exception e, int code) {

                    }
                });
    }

    /**
     * The annotation wires every listed id to this method; ll_sjzx is not listed and arrives
     * through the listener set in initEvent. Without a token only iv_setting, ll_bzzx and ll_cjwt
     * open their own pages. Any other id, ll_sjzx included, opens ActivityHYHL, the same screen
     * tv_login opens when a token exists.
     */
    @OnClick({R.id.iv_setting, R.id.iv_xx, R.id.fl_grxx, R.id.tv_login, R.id.fl_qbdd, R.id.ll_dfh, R.id.ll_dsh, R.id.ll_dpj, R.id.ll_sh, R.id.ll_wdpt, R.id.ll_yqzc, R.id.ll_wdpl, R.id.ll_dzgl, R.id.ll_zxkf, R.id.ll_gzdp, R.id.ll_wdtd, R.id.ll_scsp, R.id.ll_bzzx, R.id.ll_yjfk, R.id.ll_dzf, R.id.fl_tx, R.id.ll_yhj, R.id.ll_cjwt, R.id.cv_zjzx})
    public void onViewClicked(View view) {
        // The token is read again on each tap, so the branch follows the token stored now, not the
        // result of the last user request.
        if (RxDataTool.isEmpty(MovieUtils.gettk())) {
            switch (view.getId()) {
                case R.id.iv_setting:
                    startActivity(new Intent(mContext, ActivitySetting.class));
                    break;
                case R.id.ll_bzzx:
                    DataUtils.web(mContext, Cofig.BZZX, "帮助中心");
                    break;
                case R.id.ll_cjwt:
                    DataUtils.web(mContext, Cofig.CJWT, "常见问题");
                    break;
                default:
                    startActivity(new Intent(mContext, ActivityHYHL.class));
                    break;
            }
        } else {

            switch (view.getId()) {
                case R.id.iv_setting:
                    startActivity(new Intent(mContext, ActivitySetting.class));
                    break;
                case R.id.iv_xx:
                    startActivity(new Intent(mContext, ActivityXX.class));
                    break;
                case R.id.tv_login:
                    startActivity(new Intent(mContext, ActivityHYHL.class));
                    break;
                case R.id.fl_grxx:
                    startActivity(new Intent(mContext, ActivityGRZL.class));
                    break;
                case R.id.fl_qbdd:
                    // All order entries open ActivityDDLB and differ only in the "number" extra:
                    // fl_qbdd 0, ll_dzf 1, ll_dfh 2, ll_dsh 3, ll_dpj 4.
                    startActivity(new Intent(mContext, ActivityDDLB.class).putExtra("number", 0));
                    break;
                case R.id.ll_dfh:
                    startActivity(new Intent(mContext, ActivityDDLB.class).putExtra("number", 2));

                    break;
                case R.id.ll_dsh:
                    startActivity(new Intent(mContext, ActivityDDLB.class).putExtra("number", 3));
                    break;
                case R.id.ll_dpj:
                    startActivity(new Intent(mContext, ActivityDDLB.class).putExtra("number", 4));
                    break;
                case R.id.ll_sh:
                    startActivity(new Intent(mContext, ActivityTH.class));
                    break;
                case R.id.ll_wdpt:
                    startActivity(new Intent(mContext, ActivityPTDDLB.class));
                    break;
                case R.id.ll_yqzc:
                    startActivity(new Intent(mContext, ActivityYQHY.class));
                    break;
                case R.id.ll_wdpl:
                    startActivity(new Intent(mContext, ActivityWDPL.class));
                    break;
                case R.id.ll_dzgl:
                    startActivity(new Intent(mContext, ActivitySHDZ.class));
                    break;
                case R.id.ll_gzdp:
                    startActivity(new Intent(mContext, ActivityWDZJ.class));
                    break;
                case R.id.ll_wdtd:
                    startActivity(new Intent(mContext, ActivityWDTD.class));
                    break;
                case R.id.ll_scsp:
                    startActivity(new Intent(mContext, ActivitySCLB.class).putExtra("number", 0));
                    break;
                case R.id.ll_bzzx:
                    DataUtils.web(mContext, Cofig.BZZX, "帮助中心");
                    break;
                case R.id.ll_cjwt:
                    DataUtils.web(mContext, Cofig.CJWT, "常见问题");
                    break;
                case R.id.ll_yjfk:
                    DataUtils.web(mContext, Cofig.YJFK, "意见反馈");
                    break;
                case R.id.ll_dzf:
                    startActivity(new Intent(mContext, ActivityDDLB.class).putExtra("number", 1));
                    break;
                case R.id.fl_tx:
                    startActivity(new Intent(mContext, ActivityWDYE.class));
                    break;
                case R.id.ll_yhj:
                    startActivity(new Intent(mContext, ActivityYHJLB.class));
                    break;
                case R.id.ll_zxkf:

                    // The image loader is installed on each tap, before the chat intent is built.
                    // The customized id passed in is the stored user phone.
                    MQImage.setImageLoader(new MQGlideImageLoader4());


                    Intent intent = new MQIntentBuilder(mContext).setCustomizedId(DataUtils.USER("phone"))
                            .build();
                    startActivity(intent);
                    break;
                case R.id.cv_zjzx:
                    startActivity(new Intent(mContext, ActivityZJZX.class));
                    break;
                case R.id.ll_sjzx:
                    startActivity(new Intent(mContext, ActivitySJZX.class));
                    break;
            }
        }
    }

    /**
     * Sends the same request and parameters as user, with both callbacks left empty, so its reply
     * changes nothing.
     */
    private void bzzx() {
        OkHttpUtils
                .post()
                .url(Cofig.url("personal/getPersonalInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()
                .execute(new MyCallBack3(mContext, false, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {

                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {

                    }
                });
    }

    @BindView(R.id.tv_scsp)
    TextView tvScsp;
    @BindView(R.id.tv_gzdp)
    TextView tvGzdp;
    @BindView(R.id.tv_yhj)
    TextView tvYhj;
    @BindView(R.id.iv_xx)
    ImageView ivXx;
    /**
     * Frame holding the user's info. user also uses it as its test for whether the views are still
     * bound.
     */
    @BindView(R.id.fl_grxx)
    FrameLayout flGrxx;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.ll_sh)
    LinearLayout llSh;
    @BindView(R.id.ll_dzgl)
    LinearLayout llDzgl;
    @BindView(R.id.ll_scsp)
    LinearLayout llScsp;
    @BindView(R.id.ll_gzdp)
    LinearLayout llGzdp;
    @BindView(R.id.ll_yhj)
    LinearLayout llYhj;
    /**
     * Card that user shows or hides according to expert_id; it is always hidden after an
     * unsuccessful response.
     */
    @BindView(R.id.cv_zjzx)
    CardView cv_zjzx;
    @BindView(R.id.fl_qbdd)
    FrameLayout flQbdd;
    @BindView(R.id.fl_tx)
    FrameLayout flTx;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ll_bzzx)
    LinearLayout llBzzx;
    @BindView(R.id.ll_cjwt)
    LinearLayout llCjwt;
    @BindView(R.id.ll_dfh)
    LinearLayout llDfh;
    @BindView(R.id.ll_dpj)
    LinearLayout llDpj;
    @BindView(R.id.ll_dsh)
    LinearLayout llDsh;
    @BindView(R.id.ll_dzf)
    LinearLayout llDzf;
    @BindView(R.id.ll_wdpl)
    LinearLayout llWdpl;
    @BindView(R.id.ll_wdpt)
    LinearLayout llWdpt;
    @BindView(R.id.ll_wdtd)
    LinearLayout llWdtd;
    @BindView(R.id.ll_yjfk)
    LinearLayout llYjfk;
    @BindView(R.id.ll_yqzc)
    LinearLayout llYqzc;
    @BindView(R.id.ll_zxkf)
    LinearLayout llZxkf;
    @BindView(R.id.tv_jb)
    TextView tvJb;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sf)
    TextView tvSf;

    /**
     * Binds the view returned by the base class and keeps the Unbinder that onDestroyView
     * releases.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets up the grid adapter, the extra click listener and pull-to-refresh. It must run before
     * any cnxh response arrives, since that response writes to gwccnxhAdapter.
     */
    @Override
    public void initEvent(View mView) {
        ButterKnife.bind(this, mView);
        // The merchant centre's entry has no field in the binding: its tap joins the others here.
        mView.findViewById(R.id.ll_sjzx).setOnClickListener(this::onViewClicked);

        gwccnxhAdapter = new GWCCNXHAdapter();
        // Two columns: a list of 5 goods fills three rows, with the last row holding one item.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(gwccnxhAdapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after a fixed 1000 ms and before user starts, so it does
                // not wait for the reload. The new data appears whenever the two responses arrive.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        user();
                    }
                }, 1000);

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Pending refresh runs are removed before unbinding. Otherwise one firing later would call
        // setRefreshing on a swipeRefresh field that unbind has already set to null.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        unbinder.unbind();
    }

}
