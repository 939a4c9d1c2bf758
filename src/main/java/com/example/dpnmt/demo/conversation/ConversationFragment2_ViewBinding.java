/*
 * Looks up the required list view into ConversationFragment2's field when bound, and clears that
 * field on unbind.
 */
package com.example.dpnmt.demo.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.dpnmt.R;

/**
 * Binds the views of ConversationFragment2.
 */
public class ConversationFragment2_ViewBinding implements Unbinder {
  private ConversationFragment2 target;

  /**
   * Unlike the activity binding, there is no one-argument form; the fragment passes its own root
   * view as source.
   */
  @UiThread
  public ConversationFragment2_ViewBinding(ConversationFragment2 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment2 target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
