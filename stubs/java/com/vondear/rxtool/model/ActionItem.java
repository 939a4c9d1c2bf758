/* Stand-in replacement for RxTool's ActionItem (com.vondear RxTool, not served by the registry): one entry of a popup menu. */
package com.vondear.rxtool.model;

public class ActionItem {
    public CharSequence mTitle;

    public ActionItem(CharSequence title) {
        mTitle = title;
    }
}
