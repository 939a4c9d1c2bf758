/* Stand-in replacement for the youth banner library's ImageLoader (com.youth.banner 1.4.x, not served by the registry). */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
