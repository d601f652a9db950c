package com.obnetor.nbblutoothunlockdemo;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * A toast for when the app's notifications are switched off: a plain Toast with the text or the
 * given view.
 */
public class SweetToast {
    private final Toast toast;

    private SweetToast(Toast toast) {
        this.toast = toast;
    }

    public static SweetToast makeText(Context context, String text, int duration) {
        return new SweetToast(Toast.makeText(context, text, duration));
    }

    public static SweetToast makeText(View layout) {
        SweetToast sweetToast = new SweetToast(new Toast(layout.getContext()));
        sweetToast.setView(layout);
        return sweetToast;
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setView(View view) {
        toast.setView(view);
    }

    public void show() {
        toast.show();
    }
}
