/*
 * Shows a merchant's address, phone and two licence images from a JSON string passed in the
 * arguments. Taps on these views become map navigation, a phone call or a full-screen image
 * preview. onLazyLoad parses the JSON and keeps merInfo; onViewClicked reads merInfo, so taps rely
 * on onLazyLoad having run with arguments present.
 */
package com.example.dpnmt.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiXXDPSY;
import com.example.dpnmt.map.MapNaviUtils;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;

public class FragmentSJXX extends BaseLazyLoadFragment {


    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    private ApiXXDPSY apiXXDPSY;
    /**
     * Merchant details set in onLazyLoad and read by every click case.
     */
    ApiXXDPSY.MerInfoBean merInfo;

    /**
     * The "type" argument carries the serialized ApiXXDPSY JSON, which onLazyLoad parses, not a
     * filter.
     */
    public static FragmentSJXX newInstance(String type) {
        FragmentSJXX fragmentSJXX = new FragmentSJXX();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragmentSJXX.setArguments(args);
        return fragmentSJXX;
    }

    @Override
    protected int setView() {
        return R.layout.fragment_sjxx;
    }

    @Override
    public void onLazyLoad() {
        if (getArguments() != null) {
            String data = getArguments().getString("type");
            apiXXDPSY = JSON.parseObject(data, ApiXXDPSY.class);
            merInfo = apiXXDPSY.getMerInfo();
            tvAddress.setText(merInfo.getMerchant_address());
            tvPhone.setText("联系电话：" + merInfo.getMerchant_tel());
            // Image paths from the JSON get the Cofig.cdn() prefix, here and in the previews
            // below.
            DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + merInfo.getLicense(), 1, false);
            DataUtils.MyGlide(mContext, ivImg2, Cofig.cdn() + merInfo.getFood_license(), 1, false);
        }
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
    }


    @OnClick({R.id.tv_address, R.id.tv_phone, R.id.iv_img, R.id.iv_img2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                if (MapNaviUtils.isGdMapInstalled()) {
                   // Latitude and longitude arrive as strings and are parsed with Double.valueOf,
                   // which throws NumberFormatException on non-numeric text.
                   MapNaviUtils.openGaoDeNavi(mContext,0,0,null,
                           Double.valueOf(merInfo.getMerchant_latitude()),
                           Double.valueOf(merInfo.getMerchant_longitude()),merInfo.getMerchant_address());
                } else {
                    // Without the navigation app, a toast asks the user to install it instead.
                    RxToast.success("请先下载安装高德地图");
                }
                break;
            case R.id.tv_phone:
                // Dials the merchant's number through DataUtils.Call, using the same value shown
                // in tvPhone.
                DataUtils.Call(mContext,merInfo.getMerchant_tel());
                break;
            case R.id.iv_img:
                //营业执照
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setImage(Cofig.cdn() + merInfo.getLicense())
                        .setEnableDragClose(true)
                        .setErrorPlaceHolder(R.mipmap.icon_zwt)
                        .start();
                break;
            case R.id.iv_img2:
                //食品经营许可证
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setImage(Cofig.cdn() + merInfo.getFood_license())
                        .setEnableDragClose(true)
                        .setErrorPlaceHolder(R.mipmap.icon_zwt)
                        .start();
                break;
        }
    }
}
