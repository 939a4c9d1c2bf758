/* Stand-in replacement for the youth banner library's Transformer (com.youth.banner 1.4.x, not served by the registry): page-turn effects. */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    /** The plain slide: pages keep the pager's own motion. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
