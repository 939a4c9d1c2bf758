/*
 * Connects ActivityDDXZ to its layout. The constructor looks up four views by id and assigns them
 * to its fields, then routes taps on tv_dqwz and tv_sure to onViewClicked. The two clickable views
 * are kept so that unbind can take their listeners off and clear every field. It is built once per
 * activity, and unbind may run only once.
 */
package com.example.dpnmt.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views and clicks of ActivityDDXZ.
 */
public class ActivityDDXZ_ViewBinding implements Unbinder {
  private ActivityDDXZ target;

  private View tvDqwzView;
  private View tvSureView;

  @UiThread
  public ActivityDDXZ_ViewBinding(ActivityDDXZ target) {
    // Uses the window's decor view as the root, so every id must be found within the activity's
    // own view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDDXZ_ViewBinding(final ActivityDDXZ target, View source) {
    this.target = target;

    View view;
    // A view that is required and missing makes the lookup fail, and the quoted text names the
    // field in that failure.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etLat = Utils.findRequiredViewAsType(source, R.id.et_lat, "field 'etLat'", EditText.class);
    target.etLng = Utils.findRequiredViewAsType(source, R.id.et_lng, "field 'etLng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dqwz, "method 'onViewClicked'");
    tvDqwzView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDDXZ target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that a second call throws instead of running twice.
    this.target = null;

    target.rxTitle = null;
    target.etTitle = null;
    target.etLat = null;
    target.etLng = null;

    // Removing the listeners stops the views from still calling into the activity.
    tvDqwzView.setOnClickListener(null);
    tvDqwzView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
