/*
 * Renders a view into a new ARGB_8888 bitmap and passes bitmaps on to MyBitmap for saving.
 */
package com.example.dpnmt.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** A view drawn into a bitmap, and that bitmap saved. */
public class SimpleUtils {

    public static Bitmap getCacheBitmapFromView(View view) {
        // Each side is clamped to at least 1 px because createBitmap rejects zero. A view not yet
        // laid out gives a 1×1 blank bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void saveBitmapToSdCard(Context context, Bitmap bitmap, String name) {
        MyBitmap.saveImageToGallery(context, bitmap, name);
    }
}
