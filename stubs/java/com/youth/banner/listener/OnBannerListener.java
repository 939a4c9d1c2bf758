/* Stand-in replacement for the youth banner library's OnBannerListener (com.youth.banner 1.4.x, not served by the registry). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
