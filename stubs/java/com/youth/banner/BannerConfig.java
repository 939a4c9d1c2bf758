/* Stand-in replacement for the youth banner library's BannerConfig (com.youth.banner 1.4.x, not served by the registry). */
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of dots. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;
}
