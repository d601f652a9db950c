package com.caltaria.xfw.Utils;

import java.io.File;

/**
 * File helpers for picked pictures.
 */
public class PicUtils {

    /**
     * Renames a picture; returns the new path, or the old one when the file could not be renamed.
     */
    public static String renameFile(String oldPath, String newPath) {
        if (oldPath.equals(newPath)) {
            return oldPath;
        }
        return new File(oldPath).renameTo(new File(newPath)) ? newPath : oldPath;
    }
}
