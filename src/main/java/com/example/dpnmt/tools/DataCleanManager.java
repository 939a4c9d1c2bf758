/*
 * Sums a directory tree's bytes into readable text, and recursively deletes a tree's contents,
 * children before their folder.
 */
package com.example.dpnmt.tools;

import java.io.File;
import java.math.BigDecimal;

/** The size of the cache, and emptying it. */
public class DataCleanManager {

    public static String getCacheSize(File file) {
        double size = folderSize(file);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // 1,572,864 bytes divides twice to 1.5 and prints as 1.50MB; under 1024 bytes the whole
        // count stays, as 512B.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    /** Deletes what the folder holds, and the folder itself too when deleteThisPath. */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        // A plain file is always removed; a folder, already emptied above, is removed only when
        // deleteThisPath is set.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    private static long folderSize(File file) {
        // A null or missing path counts as zero bytes.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }
}
