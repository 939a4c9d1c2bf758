/* Stand-in replacement for PictureSelector's PictureMimeType (com.luck.picture.lib, not served by the registry): kinds of media. */
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }
}
