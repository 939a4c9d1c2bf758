/*
 * Shows the user's addresses in a list that is fetched again from the server each time the screen
 * resumes. Changes to the default and deletions are posted back, and the list is then reloaded. A
 * mode flag, read once from a preference and then removed, decides whether tapping a row picks it.
 * The adapter's callbacks send edit to ActivitySHDZSZ and setting the default straight to edit;
 * deletion first passes through a confirm dialog. Adding opens the same edit screen without an id.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.DZLBAdapter;
import com.example.dpnmt.bean.ApiDZLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 收货地址: the user's addresses, to edit, delete and set as default. Opened by a confirm-order screen that set
 * the preference "address" to "SHDZ", it is also the picker: a tapped address is stored as "address_id" and
 * the screen closes.
 */
public class ActivitySHDZ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    DZLBAdapter mAdapter;
    /**
     * Choosing for an order rather than managing. The preference is taken once, so a later opening from the
     * "me" tab manages again.
     */
    boolean choose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdz);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        // On recreation, such as a rotation, the flag comes from saved state, because the
        // preference was already removed when the screen was first created. Without this, a
        // recreated picker would drop back to managing mode.
        choose = savedInstanceState != null ? savedInstanceState.getBoolean("choose")
                : "SHDZ".equals(PreferencesManager.getInstance().getString("address"));
        PreferencesManager.getInstance().remove("address");
        rxTitle.setTitle(choose ? "选择收货地址" : "收货地址");

        mAdapter = new DZLBAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In managing mode a row tap does nothing; the adapter's own edit, default and
                // delete controls do the work.
                if (choose) {
                    ApiDZLB.ListBean item = (ApiDZLB.ListBean) adapter.getItem(position);
                    // The chosen id goes back through the preference rather than through
                    // setResult, so the opener has to read "address_id" itself.
                    PreferencesManager.getInstance().putString("address_id", item.getAddress_id());
                    finish();
                }
            }
        });
        mAdapter.setOnAddressPickerSure(new DZLBAdapter.OnAddressPickerSureListener() {
            @Override
            public void onBianjiClick(String address) {
                // The address id goes in as extra "addressid"; the add button opens this screen
                // with no extra.
                startActivity(new Intent(mContext, ActivitySHDZSZ.class).putExtra("addressid", address));
            }

            @Override
            public void onCheckBoxClick(String address, int position) {
                // Making an address the default needs no confirmation; the request goes out at
                // once.
                edit("personal/set_default_address", address);
            }

            @Override
            public void onDeleteClick(final String address, int position) {
                // Only the "删除" button sends the delete, and both buttons close the dialog first.
                DataUtils.myDialog(mContext, "提示", "确定删除该地址吗?", "取消", "删除", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog dialog) {
                        dialog.cancel();
                        edit("personal/del_user_address", address);
                    }

                    @Override
                    public void CancelClick(SureDialog dialog) {
                        dialog.cancel();
                    }
                });
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("choose", choose);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an address added or edited in ActivitySHDZSZ shows at once.
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("personal/user_address_list"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                List<ApiDZLB.ListBean> list = JSON.parseObject(bean.getData(), ApiDZLB.class).getList();
                mAdapter.setNewData(list);
                // setNewData runs even for a null or empty answer, so earlier rows are replaced;
                // the empty view is added only in that case.
                if (list == null || list.isEmpty()) {
                    mAdapter.setEmptyView(DataView.Empty(mContext, "还没有收货地址"));
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // On failure the list shows an empty view, and tapping it calls initdata again.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
        });
    }

    /**
     * Deletes the address or makes it the default, then reloads the list. A deleted address that was chosen
     * for an order is forgotten.
     */
    private void edit(final String path, final String addressId) {
        // Both actions post the same address_id; only the path decides what the server does.
        OkHttpUtils.post().url(Cofig.url(path))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("address_id", addressId)
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.success(bean.getMsg());
                // The stored choice is dropped only after a successful delete of that same
                // address. For example, if "12" is stored, deleting "12" removes it and deleting
                // "15" leaves it; setting a default never touches it.
                if (path.endsWith("del_user_address") && addressId.equals(PreferencesManager.getInstance().getString("address_id"))) {
                    PreferencesManager.getInstance().remove("address_id");
                }
                // The list is reloaded instead of patched locally, so the default mark that moved
                // on the server shows correctly.
                initdata();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        startActivity(new Intent(mContext, ActivitySHDZSZ.class));
    }
}
