/*
 * Connects the eight view fields of XXLBAdapter to one row view and disconnects them on unbind.
 * Each lookup checks both that the id is present and the view's type: the two section containers
 * must be RelativeLayouts, the image an ImageView and the rest TextViews, or binding throws.
 * unbind nulls the stored target first, so a second call fails with IllegalStateException instead
 * of doing nothing.
 */
package com.example.dpnmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class XXLBAdapter_ViewBinding implements Unbinder {

  private XXLBAdapter target;

  @UiThread
  public XXLBAdapter_ViewBinding(XXLBAdapter target, View source) {
    this.target = target;

    target.mMessage_Prompt_Order = Utils.findRequiredViewAsType(
        source, R.id.message_prompt_order, "field 'mMessage_Prompt_Order'", RelativeLayout.class);
    target.mMessage_Prompt_Text = Utils.findRequiredViewAsType(
        source, R.id.message_prompt_text, "field 'mMessage_Prompt_Text'", TextView.class);
    target.mMessage_Prompt_Time = Utils.findRequiredViewAsType(
        source, R.id.message_prompt_time, "field 'mMessage_Prompt_Time'", TextView.class);
    target.mMessage_Prompt_Image = Utils.findRequiredViewAsType(
        source, R.id.message_prompt_image, "field 'mMessage_Prompt_Image'", ImageView.class);
    target.mMessage_Prompt_Name = Utils.findRequiredViewAsType(
        source, R.id.message_prompt_name, "field 'mMessage_Prompt_Name'", TextView.class);
    target.mMessage_Prompt_Phone = Utils.findRequiredViewAsType(
        source, R.id.message_prompt_phone, "field 'mMessage_Prompt_Phone'", TextView.class);
    target.mMessage_Prompt_System = Utils.findRequiredViewAsType(
        source, R.id.message_prompt_system, "field 'mMessage_Prompt_System'", TextView.class);
    // The notice title container is required in every row, including order rows where convert then
    // hides it.
    target.mMessage_Prompt_System_Title = Utils.findRequiredViewAsType(
        source, R.id.message_prompt_system_title, "field 'mMessage_Prompt_System_Title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XXLBAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the adapter's fields stay null until the next bind, so convert binds
    // before touching them.
    target.mMessage_Prompt_Order = null;
    target.mMessage_Prompt_Text = null;
    target.mMessage_Prompt_Time = null;
    target.mMessage_Prompt_Image = null;
    target.mMessage_Prompt_Name = null;
    target.mMessage_Prompt_Phone = null;
    target.mMessage_Prompt_System = null;
    target.mMessage_Prompt_System_Title = null;
  }
}
