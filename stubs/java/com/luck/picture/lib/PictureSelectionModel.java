// Stand-in for PictureSelector: the settings of one pick; holds only what this app calls.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Accepted for the caller; the system picker cannot enforce a minimum. */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** Accepted for the caller; the grid belongs to the system picker. */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** Accepted for the caller; the system picker offers no camera tile. */
    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    /** When true, each picked picture also gets a compressed JPEG copy (LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Starts the system picture picker for result; read the result with PictureSelector.obtainMultipleResult. */
    public void forResult(int requestCode) {
        boolean single = selectionMode == PictureConfig.SINGLE || maxSelectNum <= 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (!single) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        selector.start(intent, requestCode, single ? 1 : Math.max(1, maxSelectNum), compress);
    }
}
