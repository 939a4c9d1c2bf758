/*
 * Connects the views of an ActivitySQSH layout to the activity's fields and later releases them.
 * The constructor looks up each id under a root view and stores the result in the matching target
 * field. For the two RelativeLayout rows it also installs a debouncing click listener that
 * forwards to target.onViewClicked. Those two views are kept in fields so that unbind, which may
 * run only once, can detach their listeners after clearing every target field.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySQSH_ViewBinding implements Unbinder {
	private ActivitySQSH target;

	private View view7f0901bd;
	private View view7f090188;

	/**
	 * The one-argument form uses the activity window's decor view as the root, so every id is
	 * searched across the whole window.
	 */
	@UiThread
	public ActivitySQSH_ViewBinding(ActivitySQSH target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ActivitySQSH_ViewBinding(final ActivitySQSH target, View source) {
		this.target = target;

		View view;
		target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
		target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
		// Both the field and the click handler need this view, so it is looked up once as a plain
		// View, then cast, remembered for unbind and given its listener.
		view = Utils.findRequiredView(source, R.id.rl_thhh, "field 'rlThhh' and method 'onViewClicked'");
		target.rlThhh = Utils.castView(view, R.id.rl_thhh, "field 'rlThhh'", RelativeLayout.class);
		view7f0901bd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_hh, "field 'rlHh' and method 'onViewClicked'");
		target.rlHh = Utils.castView(view, R.id.rl_hh, "field 'rlHh'", RelativeLayout.class);
		view7f090188 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
		target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ActivitySQSH target = this.target;
		// A second unbind finds target already null and throws rather than touching views that
		// were cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rxTitle = null;
		target.ivImg = null;
		target.tvTitle = null;
		target.tvMoney = null;
		target.rlThhh = null;
		target.rlHh = null;
		target.tvGg = null;
		target.tvNumber = null;

		// Removing the listeners drops the anonymous classes that capture target, so the views no
		// longer reach the activity after unbinding.
		view7f0901bd.setOnClickListener(null);
		view7f0901bd = null;
		view7f090188.setOnClickListener(null);
		view7f090188 = null;
	}
}
