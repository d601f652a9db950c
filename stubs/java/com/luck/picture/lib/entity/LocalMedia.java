// Stand-in for PictureSelector: one picked picture; holds only what this app uses.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path;
    private String compressPath;
    private boolean compressed;
    private String cutPath;
    private boolean cut;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /** This stand-in has no crop screen, so there is never a cut path. */
    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }
}
