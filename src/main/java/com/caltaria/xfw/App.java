package com.caltaria.xfw;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltaria.xfw.Utils.ToastUtils;
import com.polidea.rxandroidble.RxBleClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the open screens of a multi-step flow so that its last step can close
 * them all with exit(), and holds the one BLE client. ARouter is initialised for the lock
 * controller's navigation.
 */
public class App extends Application {

    private static App instance;

    private final List<Activity> activityList = new ArrayList<>();

    private RxBleClient rxBleClient;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Finishes every screen registered with addActivity.
     */
    public void exit() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /**
     * True when the field holds text. An empty field is scrolled into view and focused, and its
     * hint is shown as a toast.
     */
    public static boolean isEditFilled(final TextView textView, final ScrollView scrollView) {
        if (!TextUtils.isEmpty(textView.getText().toString().trim())) {
            return true;
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, textView.getTop());
            }
        });
        textView.requestFocus();
        CharSequence hint = textView.getHint();
        ToastUtils.showSingleToast(TextUtils.isEmpty(hint) ? "请完善必填信息" : hint.toString());
        return false;
    }

    public static RxBleClient getRxBleClient(Context context) {
        App app = (App) context.getApplicationContext();
        if (app.rxBleClient == null) {
            app.rxBleClient = RxBleClient.create(app);
        }
        return app.rxBleClient;
    }
}
