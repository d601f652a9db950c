// Plain stand-in for the WeBank face-verification SDK (the real one needs a camera and the vendor's
// service): holds only what this app uses.
package com.webank.faceaction.ui;

public final class FaceVerifyStatus {

    private FaceVerifyStatus() {
    }

    /** The liveness mode of a check. */
    public enum Mode {
        MIDDLE
    }
}
