/* Stand-in replacement for PictureSelector's PictureSelectionModel (com.luck.picture.lib, not served by the registry): the picker's settings, then forResult. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {
    static final String MIME_TYPE = "mimeType", MAX = "max", MIN = "min", MODE = "mode", CROP = "crop",
            COMPRESS = "compress", QUALITY = "quality", RATIO_X = "ratioX", RATIO_Y = "ratioY";
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        intent = new Intent(activity, PictureSelectorActivity.class).putExtra(MIME_TYPE, mimeType);
    }

    public PictureSelectionModel maxSelectNum(int n) {
        intent.putExtra(MAX, n);
        return this;
    }

    public PictureSelectionModel minSelectNum(int n) {
        intent.putExtra(MIN, n);
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(MODE, mode);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        intent.putExtra(CROP, crop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        intent.putExtra(RATIO_X, x).putExtra(RATIO_Y, y);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        intent.putExtra(QUALITY, quality);
        return this;
    }

    /** Grid columns of the gallery: the stand-in shows no gallery. */
    public PictureSelectionModel imageSpanCount(int n) {
        return this;
    }

    /** The cropper's toolbar: the stand-in crops without one. */
    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    /** Starts the picker; the pictures it hands back are those the user picks there. */
    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
