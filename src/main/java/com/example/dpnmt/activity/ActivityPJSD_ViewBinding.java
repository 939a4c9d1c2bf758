/*
 * Binds the review screen's views by resource id into the activity's fields and clears them again
 * on unbind; this binding sets no click handlers. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. unbind may run only once:
 * a second call throws because target is already null.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityPJSD_ViewBinding implements Unbinder {
  private ActivityPJSD target;

  @UiThread
  public ActivityPJSD_ViewBinding(ActivityPJSD target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPJSD_ViewBinding(ActivityPJSD target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has the wrong type, so
    // the layout must contain all eight views.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvSppf = Utils.findRequiredViewAsType(source, R.id.tv_sppf, "field 'tvSppf'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", RatingBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPJSD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail fast.
    this.target = null;

    target.rxTitle = null;
    target.ivImg = null;
    target.tvSppf = null;
    target.ratingBar = null;
    target.mRecyclerView = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.etInput = null;
  }
}
