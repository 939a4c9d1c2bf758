/*
 * ButterKnife binding for SureDialogKF. It looks up one required RecyclerView and clears it again
 * on unbind.
 */
package com.example.dpnmt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.dpnmt.R;

/**
 * Binds the views of SureDialogKF.
 */
public class SureDialogKF_ViewBinding implements Unbinder {
  private SureDialogKF target;

  @UiThread
  public SureDialogKF_ViewBinding(SureDialogKF target) {
    // Without an explicit root, the lookup starts from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureDialogKF_ViewBinding(SureDialogKF target, View source) {
    this.target = target;

    // Throws if R.id.recyclerView is missing from the layout or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureDialogKF target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
