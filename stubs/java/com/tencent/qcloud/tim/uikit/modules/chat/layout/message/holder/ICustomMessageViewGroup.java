/* Stand-in for Tencent TUIKit (not served): the bubble a custom message draws its view into. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
