// Plain stand-in for IDCardCamera: its ID-card frame needs a camera device, so this one hands the
// shot to the system camera (MediaStore.ACTION_IMAGE_CAPTURE). Holds only what this app calls.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IDCardCamera {

    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    /** The system camera answers RESULT_OK, so a taken photo arrives with this result code. */
    public static final int RESULT_CODE = Activity.RESULT_OK;

    private static final String EXTRA_IMAGE_PATH = "com.wildma.idcardcamera.image_path";
    private static final String TAG = "IDCardCamera";

    // The camera's result does not name the output it was given, so the last one is kept here.
    private static Context sAppContext;
    private static Uri sPendingOutput;

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** Starts the system camera for result; the request code is the given type. */
    public void openCamera(int type) {
        sAppContext = activity.getApplicationContext();
        ContentResolver resolver = sAppContext.getContentResolver();
        discardPendingOutput(resolver);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "idcard_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            sPendingOutput = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // No shared storage to write to: the camera then returns only a small picture.
            Log.w(TAG, "no output uri", e);
        }
        if (sPendingOutput != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, sPendingOutput);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, type);
    }

    /** The path of the photo just taken, copied into the app's cache dir; null when there is none. */
    public static String getImagePath(Intent data) {
        if (data != null && data.getStringExtra(EXTRA_IMAGE_PATH) != null) {
            return data.getStringExtra(EXTRA_IMAGE_PATH);
        }
        if (sAppContext == null) {
            return null;
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        File out = new File(new File(sAppContext.getCacheDir(), "idcard"), "idcard_" + System.currentTimeMillis() + ".jpg");
        String path = null;
        if (sPendingOutput != null) {
            path = copy(resolver, sPendingOutput, out);
            discardPendingOutput(resolver);
        }
        if (path == null && data != null && data.getData() != null) {
            path = copy(resolver, data.getData(), out);
        }
        Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (path == null && thumbnail instanceof Bitmap) {
            try {
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 95, os);
                } finally {
                    os.close();
                }
                path = out.getPath();
            } catch (IOException e) {
                Log.w(TAG, "cannot save photo", e);
            }
        }
        if (path != null && data != null) {
            data.putExtra(EXTRA_IMAGE_PATH, path);
        }
        return path;
    }

    private static void discardPendingOutput(ContentResolver resolver) {
        if (sPendingOutput != null) {
            try {
                resolver.delete(sPendingOutput, null, null);
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot delete " + sPendingOutput, e);
            }
            sPendingOutput = null;
        }
    }

    private static String copy(ContentResolver resolver, Uri uri, File out) {
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out.getParentFile().mkdirs();
            OutputStream os = new FileOutputStream(out);
            long total = 0;
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                    total += n;
                }
            } finally {
                os.close();
                in.close();
            }
            if (total == 0) {
                out.delete();
                return null;
            }
            return out.getPath();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
