// Stand-in for lzy OkHttpUtils: the download callback, holding only what this app overrides.
package com.lzy.okhttputils.callback;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onBefore(BaseRequest request) {
    }

    public abstract void onResponse(boolean isFromCache, File file, Request request, Response response);

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        Log.w("FileCallback", "download failed", e);
    }

    /**
     * Writes the body to destFileDir/destFileName (through a temporary file, so a broken download
     * leaves no file behind) and posts progress to the main thread. Runs on the network thread.
     */
    public File saveFile(final Call call, Response response) throws IOException {
        String name = destFileName;
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(call.request().url().toString()).getLastPathSegment();
            if (TextUtils.isEmpty(name)) {
                name = "download";
            }
        }
        File dir = new File(destFileDir == null ? "" : destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, name);
        File temp = new File(dir, name + ".part");
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        final long total = body.contentLength();
        Handler delivery = OkHttpUtils.getInstance().getDelivery();
        long start = SystemClock.elapsedRealtime();
        long lastPost = 0;
        long current = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(temp);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                current += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastPost >= 200) {
                    lastPost = now;
                    postProgress(delivery, call, current, total, start, now);
                }
            }
        } finally {
            out.close();
            in.close();
        }
        postProgress(delivery, call, current, total, start, SystemClock.elapsedRealtime());
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
        return target;
    }

    private void postProgress(Handler delivery, final Call call, final long current, long total,
                              long start, long now) {
        final long totalSize = total > 0 ? total : current;
        final float progress = totalSize > 0 ? current * 1f / totalSize : 0f;
        final long speed = current * 1000 / Math.max(1, now - start);
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    downloadProgress(current, totalSize, progress, speed);
                }
            }
        });
    }
}
