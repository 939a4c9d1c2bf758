/*
 * Shows a QR image for the merchant id passed in the intent, with a payment line naming the
 * merchant, and lets the title's right text save what the llSave layout shows. onCreate binds the
 * views, sets up the title actions, shows a loading dialog and sends a GET to the "newQrcode"
 * endpoint; the bitmap callback stores the result, closes the dialog and fills ivEwm. The bitmap
 * field is the link between the two paths: saving is skipped while it has not been set.
 */
package com.example.dpnmt.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.dialog.LoadingDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.tools.SimpleUtils;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ActivitySKM extends ActivityBase {
    /**
     * Stays null until onResponse assigns it, including after a failed request.
     */
    private Bitmap bitmap;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_sjmc)
    TextView tvSjmc;
    private String merchant_id;
    private String merchant_name="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skm);
        // Must follow setContentView, because binding looks up the ids in the layout just set.
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        merchant_id=getIntent().getStringExtra("merchant_id");
        // getStringExtra returns null when the extra is absent, which replaces the "" default, and
        // string concatenation then prints "null" in the text below.
        merchant_name=getIntent().getStringExtra("merchant_name");
        tvSjmc.setText("向"+merchant_name+"付款");
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onResponse sets bitmap, so this click does nothing before the image has
                // arrived.
                if (!RxDataTool.isEmpty(bitmap)){
                    // The saved image is taken from the llSave container through SimpleUtils, not
                    // from the downloaded bitmap.
                    Bitmap cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(llSave);
                    SimpleUtils.saveBitmapToSdCard(mContext,cacheBitmapFromView,"styleOne");
                }
            }
        });
        // The dialog is cancelled in both callbacks, so it closes whether the request succeeds or
        // fails.
        final LoadingDialog loadingDialog=new LoadingDialog(mContext);
        loadingDialog.show();
        OkHttpUtils
                .get()
                .url(Cofig.url("newQrcode"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("QRCodeContent", Cofig.P+merchant_id)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog is closed; ivEwm stays empty and bitmap stays
                        // null, so saving stays off.
                        loadingDialog.cancel();
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        bitmap=response;
                        loadingDialog.cancel();
                        ivEwm.setImageBitmap(response);
                    }
                });
    }
}
