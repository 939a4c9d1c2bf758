/*
 * Edits an existing delivery address or creates a new one. onCreate reads the "addressid" extra.
 * If it is present, getinfo posts to personal/get_address_info and fills the form, switch and
 * region fields from the reply; if not, the form starts blank. The six region name and id fields
 * are filled either from that reply or from the SSQDialog picker, and add sends them as they
 * stand. Tapping the title's right-hand text checks that all four inputs are filled, then add
 * posts to personal/edit_user_address and closes the screen on success.
 */
package com.example.dpnmt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SSQDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 收货地址设置
 */

public class ActivitySHDZSZ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.fl_szdq)
    FrameLayout flSzdq;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.tv_szdq)
    TextView tvSzdq;
    @BindView(R.id.et_context)
    EditText etContext;

    /**
     * Holds the last get_address_info reply. add reads address_index from it in edit mode, so an
     * edit cannot be saved until this has been loaded.
     */
    JSONObject jsonObject;
    String default_address = "0"; //1为是，0为否
    /**
     * These are reassigned on every save, so they only reflect the mode chosen by the most recent
     * add call.
     */
    String address_index = "", address_id = ""; //address_id 0表示创建，1表示修改
    /**
     * A non-empty value means edit mode. It is set to "" when the extra is missing or empty, so
     * add takes the create branch.
     */
    String addressid;
    /**
     * Province, city and district names and ids. They start null and are written together either
     * by the getinfo reply or by the picker.
     */
    public String mprovinceCode;
    public String mprovinceCodeID;
    public String mcityCode;
    public String mcityCodeID;
    public String mdistrictCode;
    public String mdistrictCodeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdzsz);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setRightTextColor(Color.parseColor("#05B882"));

        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saving needs non-empty name, phone, region label and detailed address. The
                // region ids themselves are not checked here.
                if (RxDataTool.isEmpty(etName.getText().toString())||RxDataTool.isEmpty(etPhone.getText().toString())||RxDataTool.isEmpty(tvSzdq.getText().toString())||RxDataTool.isEmpty(etContext.getText().toString())){
                    RxToast.success("您还有未填写的内容");
                }else {
                    add();//保存地址

                }

            }
        });


        //switch点击事件
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener also fires when getinfo calls setChecked, so loading an address
                // marked default sets default_address to "1" without any tap.
                if (b) {
                    default_address = "1";
                } else {
                    default_address = "0";
                }

            }
        });

        addressid = getIntent().getStringExtra("addressid");

        // Edit mode loads the stored address first. That request is also what fills jsonObject for
        // add.
        if (!RxDataTool.isEmpty(addressid)){

            getinfo();

        }else{

            addressid = "";

        }

    }

    private void getinfo() {

                // Posts token, device and the address id. MyCallBack3 hands the parsed reply to
                // myResponse.
                OkHttpUtils
                        .post()
                        .url(Cofig.url("personal/get_address_info"))
                        .addParams("token", MovieUtils.gettk())
                        .addParams("device", MovieUtils.getDevice())
                        .addParams("address_id",addressid)
                        .build()
                        .execute(new MyCallBack3(mContext, true, true) {
                            @Override
                            protected void myResponse(BaseBean baseBean, int paramInt) {

                                // The reply's data is a JSON string. It is parsed once and kept in
                                // jsonObject for add.
                                jsonObject = JSON.parseObject(baseBean.getData());

                                mprovinceCode = jsonObject.getString("province_name");
                                mprovinceCodeID = jsonObject.getString("province_id");
                                mcityCode = jsonObject.getString("city_name");
                                mcityCodeID = jsonObject.getString("city_id");
                                mdistrictCode = jsonObject.getString("county_name");
                                mdistrictCodeId = jsonObject.getString("county_id");

                                // Only contacts falls back to "" when absent. The other fields are
                                // set exactly as returned.
                                etName.setText(jsonObject.getString("contacts") != null ? jsonObject.getString("contacts") : "");
                                etPhone.setText(jsonObject.getString("phone") );
                                // The label joins the three names with no separator; for example,
                                // "P", "C" and "D" give "PCD".
                                tvSzdq.setText(  jsonObject.getString("province_name") +   jsonObject.getString("city_name")+   jsonObject.getString("county_name"));
                                etContext.setText( jsonObject.getString("address"));

                                // A default_address of "1" checks the switch and any other value
                                // clears it.
                                if (jsonObject.getString("default_address").equals("1")) {
                                    switch1.setChecked(true);
                                } else {
                                    switch1.setChecked(false);
                                }

                            }

                            // Load errors are ignored, so the form keeps whatever it already
                            // shows.
                            @Override
                            public void myError(Call arg0, Exception arg1, int paramInt) {
                            }

                        });
    }

    private void add() {

        // Edit mode needs address_index from the loaded reply alongside the edit flag.
        if (!RxDataTool.isEmpty(addressid)) {

            // If the details are not loaded yet, they are requested again and this tap saves
            // nothing. The user has to tap save once more after the reply arrives.
            if (jsonObject == null) {
                getinfo();
                return;
            }
            address_index = jsonObject.getString("address_index");
            address_id = "1"; //address_id 0表示创建，1表示修改

        }else{

            // A new address sends an empty index with the create flag.
            address_index = "";
            address_id = "0"; //address_id 0表示创建，1表示修改

        }

        // Text inputs are read at call time. The region names and ids come from the m-fields last
        // set by the reply or the picker.
        OkHttpUtils
                .post()
                .url(Cofig.url("personal/edit_user_address"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("address_index", address_index)  //address_id =1有效
                .addParams("address_id", address_id)
                .addParams("address", etContext.getText().toString())
                .addParams("province_id",  mprovinceCodeID )
                .addParams("province_name",  mprovinceCode )
                .addParams("city_id",  mcityCodeID )
                .addParams("city_name",   mcityCode )
                .addParams("county_id",  mdistrictCodeId )
                .addParams("county_name",  mdistrictCode )
                .addParams("contacts",   etName.getText().toString() )
                .addParams("phone",  etPhone.getText().toString() )
                .addParams("default_address", default_address) //1为是，0为否
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean baseBean, int paramInt) {
                        // The screen closes only on success. On error it stays open with the input
                        // kept.
                        finish();
                    }

                    @Override
                    public void myError(Call arg0, Exception arg1, int paramInt) {
                    }

                });
    }



    @OnClick(R.id.fl_szdq)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.fl_szdq://设置地区

                // A new picker dialog is built on every click of the region row.
                SSQDialog ssqDialog = new SSQDialog(mContext,1.0f, Gravity.BOTTOM);
                ssqDialog.show();

                ssqDialog.setOnAddressPickerSure(new SSQDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String address, String izhu, String jzhu, String icmu, String jcmu
                            , String icom, String jcom) {
                        // A confirmed pick overwrites the label and all six region fields
                        // together, replacing any values loaded by getinfo. The dialog is then
                        // cancelled.
                        tvSzdq.setText(address);
                        mprovinceCode = izhu;
                        mprovinceCodeID = jzhu;
                        mcityCode = icmu;
                        mcityCodeID = jcmu;
                        mdistrictCode = icom;
                        mdistrictCodeId = jcom;


                        ssqDialog.cancel();
                    }
                });

                break;
        }
    }


}
