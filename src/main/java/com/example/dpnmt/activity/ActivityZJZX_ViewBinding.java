/*
 * Connects each ActivityZJZX view field to its view in the layout and routes taps on the status
 * and clear labels to onViewClicked. The constructor fills the fields and listeners, and unbind
 * undoes both. unbind can run only once per binding.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityZJZX_ViewBinding implements Unbinder {
  private ActivityZJZX target;

  private View tvStatusView;
  private View tvClearView;

  @UiThread
  public ActivityZJZX_ViewBinding(ActivityZJZX target) {
    // Uses the activity window's decor view as the search root, so every id in the content layout
    // is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZJZX_ViewBinding(final ActivityZJZX target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // stated class, so layout and field types must stay in step.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // A separate reference is kept so unbind can detach the listener after the target fields are
    // nulled.
    tvStatusView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so rapid taps do not open two dialogs or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    target.tvSc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tvSc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZJZX target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvName = null;
    target.tvZc = null;
    target.tvStatus = null;
    target.tvJj = null;
    target.tvSc = null;
    target.recyclerView = null;
    target.mainContent = null;
    target.tvClear = null;
    target.ivImg = null;

    // Listeners are removed through the saved references because the target fields were already
    // nulled above.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
