// Stand-in for the SVProgressHUD library (not served by any registry): only what this app calls.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress overlay: a full-size, touch-blocking layer added to the activity's decor view with a
 * dark rounded box holding a spinner and the status text. Calls from other threads are posted to
 * the main thread.
 */
public class SVProgressHUD {
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FrameLayout overlay;
    private TextView statusView;

    public SVProgressHUD(Context context) {
        this.activity = findActivity(context);
    }

    public void showWithStatus(final String status) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showWithStatus(status);
                }
            });
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (overlay == null) {
            buildOverlay();
        }
        statusView.setText(status);
        statusView.setVisibility(status == null || status.length() == 0 ? TextView.GONE : TextView.VISIBLE);
        if (overlay.getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void buildOverlay() {
        float density = activity.getResources().getDisplayMetrics().density;
        overlay = new FrameLayout(activity);
        overlay.setClickable(true);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        box.addView(new ProgressBar(activity), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusView = new TextView(activity);
        statusView.setTextColor(Color.WHITE);
        statusView.setTextSize(14);
        statusView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (8 * density);
        box.addView(statusView, textParams);

        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
