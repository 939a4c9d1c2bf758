/*
 * Stand-in replacement for PictureSelector's picker screen (com.luck.picture.lib, not served by the registry): no
 * gallery app or camera here, so it lists the pictures in the device's picture folder (Environment
 * DIRECTORY_PICTURES); a tap picks or unpicks one (within the caller's maximum; one at a time in single mode) and
 * "确定" hands the picked ones back, cut and compressed as the caller asked.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_RESULT = "picture_selector.result";
    private final ArrayList<CheckBox> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent in = getIntent();
        final int max = in.getIntExtra(PictureSelectionModel.MODE, PictureConfig.MULTIPLE) == PictureConfig.MULTIPLE
                ? in.getIntExtra(PictureSelectionModel.MAX, 9) : 1;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isFile);
        if (files == null) files = new File[0];
        Arrays.sort(files);
        for (File file : files) {
            final CheckBox box = new CheckBox(this);
            box.setText(file.getName());
            box.setTag(file.getPath());
            box.setOnClickListener(v -> {
                if (box.isChecked()) {
                    if (picked.size() == max) picked.remove(0).setChecked(false);
                    picked.add(box);
                } else {
                    picked.remove(box);
                }
            });
            layout.addView(box);
        }
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            if (picked.size() >= in.getIntExtra(PictureSelectionModel.MIN, 1)) done(in);
        });
        layout.addView(done);
        setContentView(layout);
    }

    private void done(Intent in) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < picked.size(); i++) {
            LocalMedia media = new LocalMedia((String) picked.get(i).getTag(), in.getIntExtra(PictureSelectionModel.MIME_TYPE, 1));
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
