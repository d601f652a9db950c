package com.caltaria.xfw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until a reply from the server replacement has been handled. */
public final class Wait {
    private Wait() {}

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /**
     * Ends the SMS-code countdowns that the app's screens run on threads of their own for 60 s: one
     * left running after a test posts to the main looper between tests and breaks the next set-up.
     */
    public static void stopCountdowns() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith("com.caltaria.xfw.activity.")) thread.interrupt();
        }
    }
}
