/* Stand-in replacement for PictureSelector's PictureConfig (com.luck.picture.lib, not served by the registry). */
package com.luck.picture.lib.config;

public class PictureConfig {
    /** selectionMode: several pictures may be picked (any other mode: one). */
    public static final int MULTIPLE = 2;
}
