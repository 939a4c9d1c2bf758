/*
 * Connects FragmentSP's jzVideo field to the R.id.jz_video view in the inflated layout and clears
 * it again on unbind.
 */
package com.example.dpnmt.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.jzvd.JzvdStd;
import com.example.dpnmt.R;

/**
 * Binds the views of FragmentSP.
 */
public class FragmentSP_ViewBinding implements Unbinder {
  private FragmentSP target;

  @UiThread
  public FragmentSP_ViewBinding(FragmentSP target, View source) {
    this.target = target;

    // Throws if the layout lacks jz_video or if that view is not a JzvdStd.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSP target = this.target;
    // A second unbind fails at once, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
  }
}
