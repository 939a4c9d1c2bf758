/*
 * Connects ActivitySQTH's layout views to its fields and releases them on unbind. Of the ten bound
 * views, only the reason row rl_yy and the submit text tv_sub get debouncing click listeners. Both
 * forward to target.onViewClicked, which tells them apart by view id. Those two views are kept in
 * fields so unbind can detach their listeners after nulling every bound field. A target can be
 * unbound once; a second call throws.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.example.mylibrary.AmountView;
import com.vondear.rxui.view.RxTitle;

public class ActivitySQTH_ViewBinding implements Unbinder {
	private ActivitySQTH target;

	private View view7f0901c6;
	private View view7f0903a2;

	/**
	 * The one-argument form searches the activity window's decor view, so ids anywhere in the
	 * window are found.
	 */
	@UiThread
	public ActivitySQTH_ViewBinding(ActivitySQTH target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ActivitySQTH_ViewBinding(final ActivitySQTH target, View source) {
		this.target = target;

		View view;
		target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
		target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
		target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
		target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
		// The view is looked up once for both the field and the listener. The description names
		// both, so a missing view is reported against each use.
		view = Utils.findRequiredView(source, R.id.rl_yy, "field 'rlYy' and method 'onViewClicked'");
		target.rlYy = Utils.castView(view, R.id.rl_yy, "field 'rlYy'", RelativeLayout.class);
		view7f0901c6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// This is the submit control; its clicks reach the same onViewClicked as rl_yy.
		view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
		target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
		view7f0903a2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The remaining four views are plain fields that the activity reads in onCreate and on
		// submit, so they must exist in the layout or binding fails.
		target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
		target.tvYy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tvYy'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
		target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ActivitySQTH target = this.target;
		// Once target is cleared, a repeated unbind throws here before any field is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rxTitle = null;
		target.ivImg = null;
		target.tvTitle = null;
		target.tvMoney = null;
		target.tvGg = null;
		target.tvNumber = null;
		target.rlYy = null;
		target.tvSub = null;
		target.etInput = null;
		target.tvYy = null;
		target.mRecyclerView = null;
		target.mAmountView = null;

		// Detaching the listeners releases the captured target from both views.
		view7f0901c6.setOnClickListener(null);
		view7f0901c6 = null;
		view7f0903a2.setOnClickListener(null);
		view7f0903a2 = null;
	}
}
