/* Stand-in for the Meiqia customer-chat SDK (not served; no chat service): opens the "not available" screen. */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQChatActivity;

public class MQIntentBuilder {
    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        return this;
    }

    public Intent build() {
        return new Intent(context, MQChatActivity.class);
    }
}
