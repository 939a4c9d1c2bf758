/*
 * Connects FragmentTP's banner field to the R.id.banner view in the inflated layout and clears it
 * again on unbind.
 */
package com.example.dpnmt.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.youth.banner.Banner;

/**
 * Binds the views of FragmentTP.
 */
public class FragmentTP_ViewBinding implements Unbinder {
  private FragmentTP target;

  @UiThread
  public FragmentTP_ViewBinding(FragmentTP target, View source) {
    this.target = target;

    // Throws if the layout lacks the banner id or if that view is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTP target = this.target;
    // A second unbind fails at once, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
