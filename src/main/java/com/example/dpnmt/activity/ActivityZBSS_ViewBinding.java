/*
 * Connects ActivityZBSS's view fields to the views in its layout and routes clicks on the search
 * text and the delete icon to its onViewClicked. The constructor looks up each view by id under a
 * root view, and unbind() reverses that work; unbind may run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityZBSS_ViewBinding implements Unbinder {
  private ActivityZBSS target;

  /**
   * Kept so that unbind can detach the click listener, because the activity's own field is set to
   * null first.
   */
  private View zbssTvSousuoView;

  private View zbssIvDeleteView;

  @UiThread
  public ActivityZBSS_ViewBinding(ActivityZBSS target) {
    // Uses the window's decor view as the root to search, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZBSS_ViewBinding(final ActivityZBSS target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mZbssFinsh = Utils.findRequiredViewAsType(source, R.id.zbss_finsh, "field 'mZbssFinsh'", ImageView.class);
    target.mZbssEtInput = Utils.findRequiredViewAsType(source, R.id.zbss_et_input, "field 'mZbssEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zbss_tv_sousuo, "field 'mZbssTvSousuo' and method 'onViewClicked'");
    target.mZbssTvSousuo = Utils.castView(view, R.id.zbss_tv_sousuo, "field 'mZbssTvSousuo'", TextView.class);
    zbssTvSousuoView = view;
    // The debouncing listener ignores a repeat click until the main thread has run its reset, so a
    // fast double tap normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zbss_iv_delete, "field 'mZbssIvDelete' and method 'onViewClicked'");
    target.mZbssIvDelete = Utils.castView(view, R.id.zbss_iv_delete, "field 'mZbssIvDelete'", ImageView.class);
    zbssIvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mZbssFlowlayoutLs = Utils.findRequiredViewAsType(source, R.id.zbss_flowlayout_ls, "field 'mZbssFlowlayoutLs'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZBSS target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZbssFinsh = null;
    target.mZbssEtInput = null;
    target.mZbssTvSousuo = null;
    target.mZbssIvDelete = null;
    target.mZbssFlowlayoutLs = null;

    zbssTvSousuoView.setOnClickListener(null);
    zbssTvSousuoView = null;
    zbssIvDeleteView.setOnClickListener(null);
    zbssIvDeleteView = null;
  }
}
