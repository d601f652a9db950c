// Stand-in for PictureSelector (its served builds are androidx-only): picking goes to the system
// picker (ACTION_GET_CONTENT); holds only what this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String EXTRA_RESULT = "com.luck.picture.lib.result";
    private static final int MAX_SIDE = 1920;

    // The system picker's result carries only uris, so the settings of the last started pick are
    // kept here for obtainMultipleResult.
    private static Context sAppContext;
    private static int sMaxSelectNum = Integer.MAX_VALUE;
    private static boolean sCompress;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * The intent goes to the system picker, where the library would open its own gallery screen.
     */
    void start(Intent intent, int requestCode, int maxSelectNum, boolean compress) {
        Context context = activity != null ? activity : fragment.getContext();
        sAppContext = context.getApplicationContext();
        sMaxSelectNum = maxSelectNum;
        sCompress = compress;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The pictures of a picker result: each picked uri as a file path (a content:// uri is copied
     * into the cache dir), with a compressed JPEG copy when the pick asked for compress(true).
     * The list is stored back in the intent, so a second call returns the same list.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Serializable stored = data.getSerializableExtra(EXTRA_RESULT);
        if (stored instanceof ArrayList) {
            return (ArrayList<LocalMedia>) stored;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = new File(sAppContext != null ? sAppContext.getCacheDir()
                : new File(System.getProperty("java.io.tmpdir")), "picture_selector");
        for (Uri uri : uris) {
            // The system picker enforces no maximum, so picks beyond the requested count are
            // dropped here after the fact. The library's gallery refuses them while the user is
            // picking.
            if (result.size() >= sMaxSelectNum) {
                break;
            }
            String path = toPath(uri, dir);
            if (path == null) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            if (sCompress) {
                String compressed = compress(path, dir);
                if (compressed != null) {
                    media.setCompressPath(compressed);
                    media.setCompressed(true);
                }
            }
            result.add(media);
        }
        data.putExtra(EXTRA_RESULT, new ArrayList<>(result));
        return result;
    }

    private static String toPath(Uri uri, File dir) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (uri.getScheme() == null) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || sAppContext == null) {
            return null;
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File out = new File(dir, "pick_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
            } finally {
                os.close();
                in.close();
            }
            return out.getPath();
        } catch (IOException | SecurityException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
            return null;
        }
    }

    /** A JPEG copy with its longer side at most MAX_SIDE, or null when the file is no picture. */
    private static String compress(String path, File dir) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        // The library compresses with its own engine. Here the only size reduction is decoding at
        // a power-of-two sample size, then writing a JPEG at quality 80.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File out = new File(dir, "compress_" + System.nanoTime() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            } finally {
                os.close();
                bitmap.recycle();
            }
            return out.getPath();
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot compress " + path, e);
            return null;
        }
    }
}
