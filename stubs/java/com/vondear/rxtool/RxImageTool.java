/* Stand-in replacement for RxTool's RxImageTool (com.vondear RxTool, not served by the registry): bitmap download/decode and dp to px. */
package com.vondear.rxtool;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class RxImageTool {
    /** Decodes a local file or downloads the URL (through the app's HTTP client); null on failure. Call off the main thread. */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        if (url == null) return null;
        if (!url.startsWith("http://") && !url.startsWith("https://")) return BitmapFactory.decodeFile(url);
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
