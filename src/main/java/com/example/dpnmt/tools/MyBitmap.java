/*
 * Writes a bitmap as a full-quality JPEG into the app's external pictures folder. On success it
 * broadcasts a media scan so the gallery lists the file; each outcome ends in a toast.
 */
package com.example.dpnmt.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves a picture into the pictures folder and tells the gallery. */
public class MyBitmap {

    public static void saveImageToGallery(Context context, Bitmap bitmap, String name) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Appending the millisecond clock keeps repeated saves under the same name from
        // overwriting each other.
        File file = new File(folder, name + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            RxToast.info("保存失败");
            // Returning here skips the scan broadcast and the success toast after a failed write.
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        RxToast.success("已保存到相册");
    }
}
