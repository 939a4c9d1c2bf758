/*
 * Connects the views of an ActivityTHXQ layout to that activity's fields and sends clicks on two
 * of them to its onViewClicked method, then undoes all of it in unbind. The one-argument
 * constructor searches under the window's decor view and delegates to the two-argument one. Each
 * lookup fails at once if a required id is missing or has the wrong type. unbind may run at most
 * once: it nulls every field it set and detaches the two click listeners it attached.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityTHXQ_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private ActivityTHXQ target;

  /**
   * Kept only so unbind can remove the click listener from the rl_xz view after the activity's
   * field has been cleared.
   */
  private View viewRlXz;

  /**
   * Same role as viewRlXz, for the tv_tj view.
   */
  private View viewTvTj;

  @UiThread
  public ActivityTHXQ_ViewBinding(ActivityTHXQ target) {
    // Uses the whole window's view tree as the search root, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTHXQ_ViewBinding(final ActivityTHXQ target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view found is not of the given
    // class; the quoted string names the field in that error message.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Views that also get a click handler are fetched untyped first, so the same View can be cast
    // for the field, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_xz, "field 'rlXz' and method 'onViewClicked'");
    target.rlXz = Utils.castView(view, R.id.rl_xz, "field 'rlXz'", RelativeLayout.class);
    viewRlXz = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onViewClicked with the clicked View, so any behavior
        // specific to one view must branch on that argument.
        target.onViewClicked(v);
      }
    });
    target.etDh = Utils.findRequiredViewAsType(source, R.id.et_dh, "field 'etDh'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tj, "field 'tvTj' and method 'onViewClicked'");
    target.tvTj = Utils.castView(view, R.id.tv_tj, "field 'tvTj'", TextView.class);
    viewTvTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKd = Utils.findRequiredViewAsType(source, R.id.tv_kd, "field 'tvKd'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.tvKdgs = Utils.findRequiredViewAsType(source, R.id.tv_kdgs, "field 'tvKdgs'", TextView.class);
    target.tvKddh = Utils.findRequiredViewAsType(source, R.id.tv_kddh, "field 'tvKddh'", TextView.class);
    target.tvTjsj = Utils.findRequiredViewAsType(source, R.id.tv_tjsj, "field 'tvTjsj'", TextView.class);
    target.tvSqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'tvSqsj'", TextView.class);
    target.tvTkje = Utils.findRequiredViewAsType(source, R.id.tv_tkje, "field 'tvTkje'", TextView.class);
    target.tvTksj = Utils.findRequiredViewAsType(source, R.id.tv_tksj, "field 'tvTksj'", TextView.class);
    target.rlTkje = Utils.findRequiredViewAsType(source, R.id.rl_tkje, "field 'rlTkje'", RelativeLayout.class);
    target.rlTksj = Utils.findRequiredViewAsType(source, R.id.rl_tksj, "field 'rlTksj'", RelativeLayout.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.llAuditContent = Utils.findRequiredViewAsType(source, R.id.ll_audit_content, "field 'llAuditContent'", LinearLayout.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
    target.rlTj = Utils.findRequiredViewAsType(source, R.id.rl_tj, "field 'rlTj'", RelativeLayout.class);
    target.rlHx = Utils.findRequiredViewAsType(source, R.id.rl_hx, "field 'rlHx'", RelativeLayout.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    target.rlJj = Utils.findRequiredViewAsType(source, R.id.rl_jj, "field 'rlJj'", RelativeLayout.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local before nulling it lets the clears below run, while any repeat
    // call already sees null and throws.
    ActivityTHXQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvState = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvGg = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.rlXz = null;
    target.etDh = null;
    target.tvName = null;
    target.tvSjh = null;
    target.tvTj = null;
    target.tvKd = null;
    target.tvDz = null;
    target.tvKdgs = null;
    target.tvKddh = null;
    target.tvTjsj = null;
    target.tvSqsj = null;
    target.tvTkje = null;
    target.tvTksj = null;
    target.rlTkje = null;
    target.rlTksj = null;
    target.tvSm = null;
    target.ll = null;
    target.ll2 = null;
    target.llAuditContent = null;
    target.tvJs = null;
    target.tvSf = null;
    target.rlTj = null;
    target.rlHx = null;
    target.tvJj = null;
    target.rlJj = null;
    target.tvBh = null;

    // These listeners are removed through the saved references because the activity fields for the
    // same views were nulled above.
    viewRlXz.setOnClickListener(null);
    viewRlXz = null;
    viewTvTj.setOnClickListener(null);
    viewTvTj = null;
  }
}
