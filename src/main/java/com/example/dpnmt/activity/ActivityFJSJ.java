/*
 * Title-bar host screen that adds the nearby-shops fragment into fl_container and sends the
 * title's right text to the shop order list.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.fragment.FragmentFJSJ;
import com.vondear.rxui.view.RxTitle;

/**
 * 附近商家: hosts FragmentFJSJ (opened from home's 附近商家 row); the title's right text opens the user's shop orders.
 */
public class ActivityFJSJ extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fjsj);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle("附近商家");
        rxTitle.setRightText("门店订单");
        // A plain listener set on the title rather than through Butter Knife, so the binding class
        // has nothing to release for it.
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ActivityXXDPDDLB.class));
            }
        });
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new FragmentFJSJ()).commit();
        }
    }
}
