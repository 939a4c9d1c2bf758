/*
 * Lets the user set the place stored under Cofig.LOCATION, either from the device's last known
 * position or from a typed name, latitude and longitude. onCreate fills the three fields from
 * whatever is stored there. A tap on tv_dqwz goes to locate() when fine-location permission is
 * held; otherwise it asks for the permission, and onRequestPermissionsResult calls locate() once
 * it is granted. A tap on tv_sure checks the typed values, writes them as JSON and ends the screen
 * with resultCode 1. locate() ends the screen the same way when MapUtils.location produced a fix.
 */
package com.example.dpnmt.map;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;

/**
 * 选择地址: the device's current place, or a place typed as a name with its coordinates. The choice is stored
 * under Cofig.LOCATION as {LATITUDE, LONGITUDE, TITLE} and the screen ends with resultCode 1.
 */
public class ActivityDDXZ extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_lat)
    EditText etLat;
    @BindView(R.id.et_lng)
    EditText etLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxz);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("选择地址");
        // The null check leaves the fields blank when the stored text parses to no object.
        JSONObject stored = JSON.parseObject(PreferencesManager.getInstance().getString(Cofig.LOCATION));
        if (stored != null) {
            etTitle.setText(stored.getString("TITLE"));
            etLat.setText(stored.getString("LATITUDE"));
            etLng.setText(stored.getString("LONGITUDE"));
        }
    }

    @OnClick({R.id.tv_dqwz, R.id.tv_sure})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_dqwz) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locate();
            } else {
                // The request code is 1, and the answer comes back in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
            // Returning here means only tv_sure reaches the checks and the save below.
            return;
        }
        String title = etTitle.getText().toString().trim();
        String lat = etLat.getText().toString().trim();
        String lng = etLng.getText().toString().trim();
        if (RxDataTool.isEmpty(title)) {
            RxToast.info("请输入地址");
        } else if (!inRange(lat, 90) || !inRange(lng, 180)) {
            RxToast.info("请输入正确的经纬度");
        } else {
            JSONObject location = new JSONObject();
            // The values are kept as trimmed strings, in the same shape MapUtils writes.
            location.put("LATITUDE", lat);
            location.put("LONGITUDE", lng);
            location.put("TITLE", title);
            PreferencesManager.getInstance().putString(Cofig.LOCATION, location.toJSONString());
            setResult(1);
            finish();
        }
    }

    /**
     * Returns whether |value| ≤ limit. Text that is not a number, including an empty field, throws
     * NumberFormatException and counts as out of range. "-91" against 90 gives 91 > 90, so false.
     */
    private static boolean inRange(String value, double limit) {
        try {
            return Math.abs(Double.parseDouble(value)) <= limit;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** MapUtils stores the last known place; without one the earlier choice stays. */
    private void locate() {
        // The key is removed before locating, so an empty key afterwards means no fix was found
        // this time and not that the old choice is still there.
        String before = PreferencesManager.getInstance().getString(Cofig.LOCATION);
        PreferencesManager.getInstance().remove(Cofig.LOCATION);
        MapUtils.location(mContext);
        if (RxDataTool.isEmpty(PreferencesManager.getInstance().getString(Cofig.LOCATION))) {
            if (!RxDataTool.isEmpty(before)) {
                // Puts back the earlier choice so a failed attempt does not erase it.
                PreferencesManager.getInstance().putString(Cofig.LOCATION, before);
            }
            RxToast.info("定位失败，请输入地址");
        } else {
            setResult(1);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which happens when the request is cancelled, is treated as
        // a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            RxToast.info("请开启定位权限");
        }
    }
}
