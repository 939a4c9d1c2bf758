/* Stand-in replacement for the uCrop library's UCropActivity (com.yalantis:ucrop, not served by the registry): crops the centre of the picture to the ratio at once, no gestures. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            // The compression quality is fixed at 90 and the file is always written as JPEG, so
            // any format or quality set through uCrop's options is ignored, unlike uCrop, which
            // applies them.
            crop(this, (Uri) in.getParcelableExtra(UCrop.EXTRA_INPUT), output,
                    in.getFloatExtra(UCrop.EXTRA_RATIO_X, 0), in.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0),
                    in.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0), in.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0), 90);
            // The result carries only the output Uri, whereas uCrop also returns the crop's aspect
            // ratio and the output image's width and height.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** Cuts the centre to ratioX:ratioY (0: whole picture), shrinks it into maxWidth x maxHeight (0: any size), writes a JPEG. */
    public static void crop(Context context, Uri source, Uri destination, float ratioX, float ratioY,
                            int maxWidth, int maxHeight, int quality) throws IOException {
        Bitmap src;
        try (InputStream in = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath())
                : context.getContentResolver().openInputStream(source)) {
            src = BitmapFactory.decodeStream(in);
        }
        if (src == null) throw new IOException("不是图片: " + source);
        int w = src.getWidth(), h = src.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) w = Math.max(1, Math.round(h * ratioX / ratioY));
            else h = Math.max(1, Math.round(w * ratioY / ratioX));
        }
        float scale = maxWidth > 0 && maxHeight > 0 ? Math.min(1f, Math.min((float) maxWidth / w, (float) maxHeight / h)) : 1f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h, matrix, true);
        try (OutputStream os = "file".equals(destination.getScheme()) ? new FileOutputStream(destination.getPath())
                : context.getContentResolver().openOutputStream(destination)) {
            out.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
    }
}
