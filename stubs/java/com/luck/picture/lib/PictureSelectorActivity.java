/* Stand-in replacement for PictureSelector's picker screen (com.luck.picture.lib, not served by the registry): no gallery or camera here, so it hands back the pictures its Intent names. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    /** ArrayList<String> of picture file paths: what the "user" picks. */
    public static final String EXTRA_PATHS = "picture_selector.paths";
    static final String EXTRA_RESULT = "picture_selector.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        ArrayList<String> paths = in.getStringArrayListExtra(EXTRA_PATHS);
        int max = in.getIntExtra(PictureSelectionModel.MODE, PictureConfig.MULTIPLE) == PictureConfig.MULTIPLE
                ? in.getIntExtra(PictureSelectionModel.MAX, 9) : 1;
        if (paths == null || paths.isEmpty() || paths.size() < in.getIntExtra(PictureSelectionModel.MIN, 1)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < paths.size() && i < max; i++) {
            LocalMedia media = new LocalMedia(paths.get(i), in.getIntExtra(PictureSelectionModel.MIME_TYPE, 1));
            String current = media.getPath();
            if (in.getBooleanExtra(PictureSelectionModel.CROP, false)) {
                String cut = copy(current, "cut", i, in.getIntExtra(PictureSelectionModel.RATIO_X, 0), in.getIntExtra(PictureSelectionModel.RATIO_Y, 0), 100);
                if (cut != null) {
                    media.setCutPath(current = cut);
                    media.setCut(true);
                }
            }
            if (in.getBooleanExtra(PictureSelectionModel.COMPRESS, false)) {
                String compressed = copy(current, "compress", i, 0, 0, in.getIntExtra(PictureSelectionModel.QUALITY, 90));
                media.setCompressPath(compressed != null ? compressed : current);
                media.setCompressed(true);
            }
            result.add(media);
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }

    /** A JPEG copy in the cache, cut to ratioX:ratioY (0: whole); null if the file is no picture. */
    private String copy(String path, String kind, int index, int ratioX, int ratioY, int quality) {
        File out = new File(getCacheDir(), "picture_" + kind + "_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            UCropActivity.crop(this, Uri.fromFile(new File(path)), Uri.fromFile(out), ratioX, ratioY, 0, 0, quality);
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
