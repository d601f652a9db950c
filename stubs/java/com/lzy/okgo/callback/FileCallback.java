// Stand-in for lzy OkGo: the download callback, holding only what this app overrides (onSuccess).
package com.lzy.okgo.callback;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Writes the body to destFileDir/destFileName through a temporary file and returns that file. */
    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        // Without a given name, this stub uses the last URL path segment or "download". OkGo also
        // looks at the Content-Disposition header.
        String name = destFileName;
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(response.request().url().toString()).getLastPathSegment();
            if (TextUtils.isEmpty(name)) {
                name = "download";
            }
        }
        File dir = new File(destFileDir == null ? "" : destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        File target = new File(dir, name);
        File temp = new File(dir, name + ".part");
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(temp);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
        return target;
    }
}
