/*
 * A three-step province, city and district picker whose lists come from a region API. A TabLayout
 * with three tabs chooses which of ProviceLists, CityLists or DistrictLists the shared adapter
 * shows. Tapping an item on tab 0 or 1 stores the pick, clears the levels below, requests the next
 * level's list and moves to the next tab; a pick on tab 2 completes the address. The province list
 * loads after the list view is attached. The sure button reports the three names and ids to the
 * listener only when all three levels are picked.
 */
package com.example.dpnmt.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiS;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.dialog.RxDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SSQDialog extends RxDialog {
    private RecyclerView mRvList;
    private TabLayout mTabLayout;
    private TextView mTvSure;
    SSQAdapter mAdapter;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;
    /**
     * The current pick at each level; null means not chosen yet. Changing a level resets every
     * level below it to null.
     */
    private ApiS.DataBean.ListBean mSelectProvice;
    private ApiS.DataBean.ListBean mSelectCity;
    private ApiS.DataBean.ListBean mSelectDistrict;
    private int defaultSelectedColor = Color.parseColor("#50AA00");
    private int defaultUnSelectedColor = Color.parseColor("#262626");
    /**
     * The sure text uses this grey until a district is picked, then switches to the colour below.
     */
    private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
    private int defaultSureCanClickColor = Color.parseColor("#50AA00");

    private int defaultTabCount = 3;
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "区县";
    /**
     * Scroll targets used when a tab is reopened; reset to 0 whenever a higher level changes.
     */
    private int mSelectProvicePosition = 0;
    private int mSelectCityPosition = 0;
    private int mSelectDistrictPosition = 0;

    public SSQDialog(Context context) {
        super(context);
        initView();
    }

    public SSQDialog(Activity activity) {
        super(activity);
        initView();
    }

    public SSQDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public SSQDialog(Context context, float alpha, int theme) {
        super(context, alpha, theme);
        initView();
    }

    public SSQDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ssq, null);
        mTabLayout = view.findViewById(R.id.tlTabLayout);
        mTvSure = view.findViewById(R.id.tvSure);
        mRvList = view.findViewById(R.id.rvList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts grey because nothing is picked yet.
        mTvSure.setTextColor(defaultSureUnClickColor);

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any level is missing, a toast is shown and the listener is not called.
                if (mSelectProvice == null || mSelectCity == null || mSelectDistrict == null) {
                    RxToast.success("地址还没有选完整哦");
                    return;
                }

                if (mOnAddressPickerSureListener != null) {

                    // The address joins the three names with single spaces and ends with one, e.g.
                    // "A B C "; the dialog is not dismissed here.
                    mOnAddressPickerSureListener.onSureClick(mSelectProvice.getRegion_name() + " " + mSelectCity.getRegion_name() + " " + mSelectDistrict.getRegion_name() + " ", mSelectProvice.getRegion_name(), mSelectProvice.getRegion_id(), mSelectCity.getRegion_name(), mSelectCity.getRegion_id(), mSelectDistrict.getRegion_name(), mSelectDistrict.getRegion_id());
                }
            }
        });
        // tabSelectedListener is already set, because field initializers run after super() and
        // before the constructor body that calls initView.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        mAdapter = new SSQAdapter(getContext());
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected tab, not the adapter, decides which level the tap belongs to.
                int index = mTabLayout.getSelectedTabPosition();
                // On tab 0 the adapter holds ProviceLists itself, so this bean and
                // ProviceLists.get(position) are the same item; the same holds one level down.
                ApiS.DataBean.ListBean bean = (ApiS.DataBean.ListBean) adapter.getItem(position);
                switch (index) {
                    case 0:
                        // The request starts before the state is reset; its answer arrives later
                        // and replaces the empty CityLists set below.
                        getss(bean.getRegion_id());

                        mSelectProvice = ProviceLists.get(position);
                        mSelectCity = null;
                        mSelectDistrict = null;
                        // A fresh empty list, so tab 1 shows nothing from an earlier province
                        // until getss answers.
                        CityLists = new ArrayList<>();
                        mSelectCityPosition = 0;
                        mSelectDistrictPosition = 0;
                        // Lower tabs go back to their placeholder labels and tab 0 shows the
                        // picked province.
                        mTabLayout.getTabAt(1).setText(defaultCity);
                        mTabLayout.getTabAt(2).setText(defaultDistrict);
                        mTabLayout.getTabAt(0).setText(mSelectProvice.getRegion_name());

                        // Selecting tab 1 runs onTabSelected, which shows CityLists. That list is
                        // empty until getss answers.
                        mTabLayout.getTabAt(1).select();
                        mTvSure.setTextColor(defaultSureUnClickColor);
                        mSelectProvicePosition = position;
                        Logger.d(mSelectProvice.getRegion_name());
                        break;
                    case 1:
                        // Works like the province case one level down: the district list is
                        // requested, the old district is cleared and tab 2 is opened.
                        getssq(bean.getRegion_id());

                        mSelectCity = CityLists.get(position);
                        mSelectDistrict = null;
                        DistrictLists = new ArrayList<>();
                        mSelectDistrictPosition = 0;

                        mTabLayout.getTabAt(2).setText(defaultDistrict);
                        mTabLayout.getTabAt(1).setText(mSelectCity.getRegion_name());
                        mTabLayout.getTabAt(2).select();
                        mTvSure.setTextColor(defaultSureUnClickColor);
                        mSelectCityPosition = position;
                        Logger.d(mSelectCity.getRegion_name());
                        break;

                    case 2:

                        // A district pick needs no request; the tab stays on 2 and the sure text
                        // turns green because the address is now complete.
                        mSelectDistrict = DistrictLists.get(position);
                        mTabLayout.getTabAt(2).setText(mSelectDistrict.getRegion_name());

                        mAdapter.notifyDataSetChanged();
                        mTvSure.setTextColor(defaultSureCanClickColor);
                        mSelectDistrictPosition = position;
                        Logger.d(mSelectDistrict.getRegion_name());
                        break;
                }
            }
        });
        // Posting to the list view delays initData until the view is attached and its message
        // queue runs, so loading starts once the dialog is on screen.
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });

        setContentView(view);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // Swaps in the list for the chosen tab and scrolls back to that level's last picked
            // position.
            switch (tab.getPosition()) {
                case 0:
                    mAdapter.setNewData(ProviceLists);
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    break;
                case 1:
                    mAdapter.setNewData(CityLists);
                    mRvList.smoothScrollToPosition(mSelectCityPosition);
                    break;
                case 2:
                    mAdapter.setNewData(DistrictLists);
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                    break;
                default:
                    break;
            }


        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    private void initData() {
        // Sends token, device and p as query parameters; MyCallBack parses the body into ApiS.
        OkHttpUtils.get().url(Cofig.CDNCS + "api/region.php?c=getProvinceList").addParams("token", MovieUtils.gettk()).addParams("device", MovieUtils.getDevice()).addParams("p", Cofig.P).build().execute(new MyCallBack<ApiS>(ApiS.class, getContext(), true) {
            @Override
            public void onResponse(ApiS response, int id) {
                if (response.isSuccess()) {
                    List<ApiS.DataBean.ListBean> list = response.getData().getList();

                    // Stored even if another tab is open, so selecting tab 0 later shows it.
                    ProviceLists = list;
                    Logger.json(JSON.toJSONString(list));

                    // The adapter is updated only if tab 0 is still open.
                    if (mTabLayout.getSelectedTabPosition() == 0) {
                        mAdapter.setNewData(list);
                    }
                } else {
                    // On failure the response's cmd and msg go to DataUtils.cmd and the lists are
                    // left as they were.
                    DataUtils.cmd(mContext, response.getCmd(), response.getMsg());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });


    }

    /**
     * Each list is only ever replaced whole, by a response or by a new empty list in the click
     * handler, and never changed in place here.
     */
    List<ApiS.DataBean.ListBean> ProviceLists = new ArrayList<>();
    List<ApiS.DataBean.ListBean> CityLists = new ArrayList<>();
    List<ApiS.DataBean.ListBean> DistrictLists = new ArrayList<>();

    private void getss(String id) {

        // The result is shown only if the city tab is still selected by then.
        OkHttpUtils.get().url(Cofig.CDNCS + "api/region.php?c=getCityList").addParams("token", MovieUtils.gettk()).addParams("device", MovieUtils.getDevice()).addParams("p", Cofig.P).addParams("province_id", id).build().execute(new MyCallBack<ApiS>(ApiS.class, getContext(), true) {
            @Override
            public void onResponse(ApiS response, int id) {
                if (response.isSuccess()) {
                    List<ApiS.DataBean.ListBean> list = response.getData().getList();
                    // Kept even when tab 1 is not open, so reopening it shows the cities.
                    CityLists = list;
                    if (mTabLayout.getSelectedTabPosition() == 1) {
                        mAdapter.setNewData(list);
                    }
                    Logger.json(JSON.toJSONString(list));
                } else {
                    DataUtils.cmd(mContext, response.getCmd(), response.getMsg());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });


    }

    private void getssq(String id) {

        // The district list is shown only if the district tab is still selected, like the city
        // list in getss.
        OkHttpUtils.get().url(Cofig.CDNCS + "api/region.php?c=getCountryList").addParams("token", MovieUtils.gettk()).addParams("device", MovieUtils.getDevice()).addParams("p", Cofig.P).addParams("city_id", id).build().execute(new MyCallBack<ApiS>(ApiS.class, getContext(), true) {
            @Override
            public void onResponse(ApiS response, int id) {
                if (response.isSuccess()) {
                    List<ApiS.DataBean.ListBean> list = response.getData().getList();

                    // Kept for later display on tab 2 even if that tab is not open.
                    DistrictLists = list;


                    if (mTabLayout.getSelectedTabPosition() == 2) {
                        mAdapter.setNewData(list);
                    }

                    Logger.json(JSON.toJSONString(list));
                } else {
                    DataUtils.cmd(mContext, response.getCmd(), response.getMsg());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });


    }






    /**
     * An inner class so that convert can read the selected tab and the current picks.
     */
    public class SSQAdapter extends BaseQuickAdapter<ApiS.DataBean.ListBean, BaseViewHolder> {

        public SSQAdapter(Context context) {
            super(R.layout.item_address_text);
        }

        @Override
        protected void convert(BaseViewHolder holder, ApiS.DataBean.ListBean bean) {
            TextView itemTvTitle = holder.getView(R.id.itemTvTitle);
            itemTvTitle.setText(bean.getRegion_name());
            // The row's text is the only thing set; the checks below only write log lines when the
            // row's name matches the current pick for the open tab.
            int position = holder.getPosition();
            int i = mTabLayout.getSelectedTabPosition();
            switch (i) {
                case 0:
                    if (ProviceLists.get(position) != null && mSelectProvice != null&&mSelectProvice.getRegion_name().equals(bean.getRegion_name())) {
                        Logger.e("ProviceLists" + mSelectProvice.getRegion_name());
                    }
                    break;
                case 1:
                    if (CityLists.get(position) != null && mSelectCity != null&&mSelectCity.getRegion_name().equals(bean.getRegion_name())) {
                        Logger.e("CityLists" + mSelectProvice.getRegion_name());
                    }
                    break;
                case 2:
                    if (DistrictLists.get(position) != null && mSelectDistrict != null&&mSelectDistrict.getRegion_name().equals(bean.getRegion_name())) {
                        Logger.d("DistrictLists" + mSelectProvice.getRegion_name());
                    }
                    break;

            }



        }
    }

    /**
     * May be left unset; then a complete pick still passes the guard but reports nothing.
     */
    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mOnAddressPickerSureListener = listener;
    }

    public interface OnAddressPickerSureListener {
        /**
         * The ids are the region_id values of the three picks, passed as strings, and address is
         * the space-joined names.
         */
        void onSureClick(String address, String provinceName, String provinceId, String cityName, String cityId, String districtName, String districtId);

    }
}
