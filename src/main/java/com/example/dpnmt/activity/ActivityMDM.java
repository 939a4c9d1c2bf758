/*
 * Shows the user's name and photo together with a personal QR code fetched as an image from the
 * server. The right title action saves the framed area flHb to the gallery. The bitmap field links
 * the two: the fetch callback stores the decoded image there, and the save action refuses to run
 * while it is null.
 */
package com.example.dpnmt.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.MyBitmap;
import com.example.dpnmt.tools.RxToast;
import com.example.dpnmt.tools.SimpleUtils;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ActivityMDM extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_bc)
    TextView tvBc;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.fl_hb)
    FrameLayout flHb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdm);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures flHb as currently drawn, so nothing is saved until mdm's response has
                // set the QR code.
                if (bitmap == null) {
                    RxToast.success("二维码未加载");
                    return;
                }
                // The saved picture is rendered from flHb as it is drawn now, not from bitmap
                // alone.
                MyBitmap.saveImageToGallery(mContext, SimpleUtils.getCacheBitmapFromView(flHb), "depu");
            }
        });
        tvName.setText(DataUtils.USER("name"));
        DataUtils.MyGlide(mContext, ivPhoto, Cofig.cdn() + DataUtils.USER("photo"), 2, false);
        mdm();
    }

    /**
     * 加载二维码图片
     */
    private void mdm() {
        // The response body is decoded straight into a Bitmap. On error, or a body that is not an
        // image, the QR view stays empty and a toast says so.
        OkHttpUtils.get().url(Cofig.url("myQrcode"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()//
                .execute(new BitmapCallback() {
                    @Override
                    public void onResponse(Bitmap bitmap, int i) {
                        if (bitmap == null) RxToast.success("二维码加载失败");
                        // The field is assigned even when decoding gave null, so the save guard
                        // keeps refusing until a real image has arrived.
                        ActivityMDM.this.bitmap = bitmap;
                        ivEwm.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        RxToast.success("二维码加载失败");
                    }
                });
    }

    /**
     * Shared with the save action. It is null from creation and after a failed decode, and onError
     * leaves it unchanged.
     */
    Bitmap bitmap = null;

    @OnClick(R.id.fl_hb)
    public void onViewClicked() {

    }
}
