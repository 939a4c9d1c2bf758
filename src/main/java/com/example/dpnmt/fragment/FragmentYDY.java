/*
 * Fills one of three variants of a static page, choosing its texts, background image and indicator
 * by an integer kept in the arguments Bundle. The int constructor stores that value, and initEvent
 * binds the views and reads the value back. Only the third variant shows the tv_ljty view, whose
 * click opens MainActivity and closes the host activity.
 */
package com.example.dpnmt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.MainActivity;

/**
 * The page kind is kept in the arguments Bundle, which the system hands back when it recreates the
 * fragment through the no-argument constructor.
 */
public class FragmentYDY extends BaseLazyLoadFragment {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_ljty)
    TextView tvLjty;
    @BindView(R.id.img_xd)
    ImageView imgXd;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * Holds 0 until initEvent copies the value out of the arguments; values 1 to 3 select a
     * variant.
     */
    private int type;

    /**
     * Only writes the Bundle; the type field stays 0 until initEvent reads the value back.
     */
    public FragmentYDY(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    public FragmentYDY() {
    }

    @Override
    protected int setView() {
        return R.layout.fragment_ydy;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        // Variants 1 and 2 keep the dot indicator, each with its own drawable, and hide tv_ljty;
        // variant 3 hides the indicator and shows tv_ljty. Any other value leaves the layout as
        // inflated.
        type = getArguments().getInt("type");
        switch (type){
            case 1:
                tv1.setText("行业专家面对面");
                tv2.setText("轻松解决所遇难题");
                ivImg.setBackgroundResource(R.mipmap.icon_ydy1);
                imgXd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_ydy_dian1));
                tvLjty.setVisibility(View.GONE);
                break;
            case 2:
                tv1.setText("行业资讯一点通");
                tv2.setText("轻松了解行业最新资讯");
                ivImg.setBackgroundResource(R.mipmap.icon_ydy2);
                imgXd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_ydy_dian2));
                tvLjty.setVisibility(View.GONE);
                break;
            case 3:
                tv1.setText("农资、器械、兽药、饲料...");
                tv2.setText("一站式农牧电商平台，为您提供便利");
                ivImg.setBackgroundResource(R.mipmap.icon_ydy3);
                imgXd.setVisibility(View.GONE);
                tvLjty.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onLazyLoad() {

    }


    @OnClick(R.id.tv_ljty)
    public void onViewClicked() {
        // mContext must be an Activity for the cast below; the new activity is started before the
        // current one is finished.
        startActivity(new Intent(mContext,MainActivity.class));
        ((Activity) mContext).finish();
    }
}
