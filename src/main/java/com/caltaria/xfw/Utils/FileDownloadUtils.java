package com.caltaria.xfw.Utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class FileDownloadUtils {
    public static FileDownloadUtils instance;

    public FileDownloadUtils() {
    }

    // 单例模式
    public static FileDownloadUtils getInstance() {

        // Created lazily on the first call; later calls return the same object.
        if (instance == null) {
            instance = new FileDownloadUtils();
        }
        return instance;
    }

    public interface FileDownLoaderCallBack {
        void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void downLoadCompleted(BaseDownloadTask task);

        void downLoadError(BaseDownloadTask task, Throwable e);
    }


    //文件下载(单个下载)
    public void startDownLoadFileSingle(String url, String path, FileDownLoaderCallBack downLoaderCallBack) {
        //设置缓存到本地的地址
        FileDownloader.getImpl().create(url).setPath(path).setListener(fileDownloadListener(downLoaderCallBack)).start();

    }


    /**
     * Forwards only progress, completion and error to the callback; pending, paused and warn are
     * dropped. A null callback is allowed and simply receives nothing.
     */
    private FileDownloadListener fileDownloadListener(final FileDownLoaderCallBack callBack) {
        FileDownloadListener listener = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (callBack != null) {
                    callBack.downLoadProgress(task, soFarBytes, totalBytes);
                }

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (callBack != null) {
                    callBack.downLoadCompleted(task);
                }

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (callBack != null) {
                    callBack.downLoadError(task, e);
                }

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        return listener;

    }


    //获取存储路径
    public static String getFileSavePath(Context context) {
        // Only the internal data directory is checked against this minimum; the external storage
        // root is returned without a space check.
        long allSize = 10;//最小可用空间(MB)
        String cacheFileSavePath = null;
        //判断是否安装了sd卡，并且具有读写权限
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //获取外部存储设备的根路径
            File savePath = Environment.getExternalStorageDirectory();
            cacheFileSavePath = savePath.getAbsolutePath();
        } else {
            //获取Android系统中存储设备的路径
            if (Environment.getDataDirectory() != null) {
                File dataDirectory = Environment.getDataDirectory();
                // Returns null when external storage is not mounted and free space is not above
                // the minimum.
                StatFs statFs = new StatFs(dataDirectory.getPath());
                long freeBlocks = statFs.getAvailableBlocks();
                long blockSize = statFs.getBlockSize();
                // Whole megabytes, rounded down: 2560 free blocks × 4096 bytes = 10 MB, which is
                // not above 10, so the result stays null.
                long totalSize = freeBlocks * blockSize / 1024 / 1024;
                if (totalSize > allSize) {
                    cacheFileSavePath = dataDirectory.getAbsolutePath();
                }
            }
        }
        return cacheFileSavePath;
    }
}
