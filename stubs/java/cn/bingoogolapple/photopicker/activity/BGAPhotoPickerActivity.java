// Stand-in for BGAPhotoPicker (the served build lacks IntentBuilder): the picking goes to the
// system picker (ACTION_GET_CONTENT). Holds only what this app calls.
package cn.bingoogolapple.photopicker.activity;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BGAPhotoPickerActivity {

    private static final String EXTRA_SELECTED_PHOTOS = "cn.bingoogolapple.photopicker.selected_photos";

    // A system picker's or viewer's result carries no settings, so the last ones are kept here.
    private static Context sAppContext;
    private static int sMaxChooseCount = Integer.MAX_VALUE;
    /** The selection handed to the last preview; a viewer answers with no data, so it stands. */
    static ArrayList<String> sPreviewSelection = new ArrayList<>();
    /** The content uri each copied photo came from, so a preview can show it. */
    static final Map<String, Uri> SOURCE_URIS = new HashMap<>();

    private BGAPhotoPickerActivity() {
    }

    public static class IntentBuilder {

        private final Context context;
        private int maxChooseCount = 1;

        public IntentBuilder(Context context) {
            this.context = context;
        }

        /** Accepted for the caller; the system picker offers no camera of its own. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            this.maxChooseCount = maxChooseCount;
            return this;
        }

        /** Accepted for the caller; the system picker cannot preselect photos. */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            return this;
        }

        /** Accepted for the caller; the list belongs to the system picker. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        /** A system picker intent for images, allowing several when maxChooseCount is above 1. */
        public Intent build() {
            sAppContext = context.getApplicationContext();
            sMaxChooseCount = Math.max(1, maxChooseCount);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (maxChooseCount > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            return intent;
        }
    }

    /**
     * The photo paths of a picker result (a content:// uri is copied into the cache dir, a
     * file:// uri gives its path), at most maxChooseCount of them; stored back in the intent so a
     * second call returns the same paths. A result without photos (a preview closed in the
     * system viewer) gives the selection that preview was started with.
     */
    public static ArrayList<String> getSelectedPhotos(Intent data) {
        if (data != null) {
            ArrayList<String> stored = data.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
            if (stored != null) {
                return new ArrayList<>(stored);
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
            if (!uris.isEmpty()) {
                ArrayList<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    if (paths.size() >= sMaxChooseCount) {
                        break;
                    }
                    String path = toPath(uri);
                    if (path != null) {
                        paths.add(path);
                    }
                }
                data.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, paths);
                return new ArrayList<>(paths);
            }
        }
        return new ArrayList<>(sPreviewSelection);
    }

    private static String toPath(Uri uri) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || sAppContext == null) {
            return null;
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(sAppContext.getCacheDir(), "photo_picker");
        File out = new File(dir, "photo_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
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
            SOURCE_URIS.put(out.getPath(), uri);
            return out.getPath();
        } catch (IOException | SecurityException e) {
            Log.w("BGAPhotoPicker", "cannot read " + uri, e);
            return null;
        }
    }
}
