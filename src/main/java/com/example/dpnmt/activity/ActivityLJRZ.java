/*
 * Shows a screen with a translucent status bar, keeps the live instance in a static field and at
 * startup requests any listed permission not yet granted. The back key closes the screen only when
 * pressed twice within two seconds. A single press shows a toast and records its time in
 * firstTime.
 */
package com.example.dpnmt.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.tools.RxToast;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class ActivityLJRZ extends ActivityBase {
    @BindView(R.id.tv_ljrz)
    TextView tvLjrz;
    /**
     * Set in onCreate and cleared in onDestroy when it still points at the instance being
     * destroyed.
     */
    public static ActivityLJRZ instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ljrz);
        StatusBarUtil.setTranslucent(mContext, 0);
        ButterKnife.bind(mContext);
        instance = this;
        initPermission();
    }

    @Override
    protected void onDestroy() {
        // The identity check leaves instance alone if a newer ActivityLJRZ replaced it before this
        // one was destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_ljrz)
    public void onViewClicked() {
    }

    /**
     * Time of the last back press that showed the toast. Starting at 0 makes the first press show
     * the toast.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // Example: with firstTime 0, a press at 10000 ms gives 10000 > 2000, so the toast
            // shows, firstTime becomes 10000 and the key is consumed. A press at 11500 ms gives
            // 1500, so finish() runs and the key goes on to super.onKeyUp.
            if (secondTime - firstTime > 2000) {
                RxToast.success("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void initPermission() {
        String permissions[] = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE
        };
        // Only missing permissions are requested, all at once under request code 123, and no
        // request is made when every one is already granted.
        ArrayList<String> toApplyList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                toApplyList.add(perm);
            }
        }
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }


}
