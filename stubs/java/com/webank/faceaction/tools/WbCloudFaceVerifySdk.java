// Plain stand-in for the WeBank face-verification SDK: the real check needs a camera, native code
// and the vendor's service, so this one reports a passed check to the caller's listener, as the
// device would after a real face. Holds only what this app calls.
package com.webank.faceaction.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.faceaction.ui.FaceVerifyStatus;

import java.io.Serializable;

public final class WbCloudFaceVerifySdk {

    public interface FaceVerifyLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface FaceVerifyResultForSecureListener {
        /** result 0 is a passed check; sign is the check's signature, extValues may be null. */
        void onFinish(int result, boolean liveness, String faceCode, String faceMsg, String sign, Bundle extValues);
    }

    /** The order of one check, as the caller's server issued it. */
    public static class InputData implements Serializable {

        private static final long serialVersionUID = 1L;

        public final String faceId;
        public final String agreementNo;
        public final String clientIp;
        public final String gps;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String clientIp, String gps, String openApiAppId,
                         String openApiAppVersion, String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    private static WbCloudFaceVerifySdk instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData inputData;

    private WbCloudFaceVerifySdk() {
    }

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    /** Takes the order from the bundle's "inputData"; a bundle without one fails with "-20000". */
    public void initSdk(Context context, Bundle data, final FaceVerifyLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        inputData = input instanceof InputData ? (InputData) input : null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (inputData == null) {
                    listener.onLoginFailed("-20000", "inputData is missing");
                } else {
                    listener.onLoginSuccess();
                }
            }
        });
    }

    /** Reports a passed check for the order given to initSdk, signed with its sign. */
    public void startFaceVerifyActivity(Context context, final FaceVerifyResultForSecureListener listener) {
        final InputData order = inputData;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (order == null) {
                    listener.onFinish(-1, false, "-1", "initSdk has not succeeded", null, null);
                    return;
                }
                Bundle extValues = new Bundle();
                extValues.putString("orderNo", order.agreementNo);
                listener.onFinish(0, true, "0", "success", order.openApiSign, extValues);
            }
        });
    }
}
