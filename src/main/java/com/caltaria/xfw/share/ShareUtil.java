package com.caltaria.xfw.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.caltaria.xfw.Utils.ToastUtils;

/**
 * Sharing through the system share sheet (no QQ or WeChat SDK): a plain-text ACTION_SEND with
 * the title, text and link. When the named app is installed the intent is addressed to it;
 * otherwise the user picks any app that takes text.
 */
public class ShareUtil {

    /** Platform names callers pass, and the packages they stand for. */
    private static final String QQ = "QQ";
    private static final String WECHAT = "Wechat";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * @param platform "QQ" or "Wechat"; any other value leaves the choice of app to the user
     * @param title    subject of the share, also the chooser title
     * @param text     message text; empty parts are left out
     * @param imageUrl not sent: a plain-text share carries no picture
     * @param url      link appended to the text
     */
    public static void share(Context context, String platform, String title, String text,
                             String imageUrl, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TITLE, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, joinLines(title, text, url));

        String targetPackage = packageOf(platform);
        if (targetPackage != null && isInstalled(context, targetPackage)) {
            send.setPackage(targetPackage);
        }

        Intent chooser = Intent.createChooser(send, TextUtils.isEmpty(title) ? "分享到" : title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showSingleToast("没有可以分享的应用");
        }
    }

    private static String packageOf(String platform) {
        if (QQ.equalsIgnoreCase(platform)) {
            return QQ_PACKAGE;
        }
        if (WECHAT.equalsIgnoreCase(platform)) {
            return WECHAT_PACKAGE;
        }
        return null;
    }

    /**
     * False also when the system hides the package from this app (package visibility), which
     * then simply falls back to the open chooser.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Non-empty parts, one per line: "标题\n正文\nhttps://…". */
    private static String joinLines(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
