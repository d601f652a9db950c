package com.caltaria.xfw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.robolectric.android.controller.ActivityController;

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
     * Opens a screen and closes it while the server's reply to its request is held back, as a user
     * who goes back before the reply comes; then lets the reply come.
     */
    public static void closedBeforeItsReply(Callable<ActivityController<?>> open) throws Exception {
        CountDownLatch closed = new CountDownLatch(1);
        try {
            intercepted(chain -> {
                try {
                    closed.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                return chain.proceed(chain.request());
            }, () -> {
                open.call().destroy();
                return null;
            });
        } finally {
            closed.countDown();
        }
        AccountTest.waitForTheRequests();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs a step while the server turns down each request to the path with code 20001 and
     * "系统繁忙", then waits until the step's requests are answered.
     */
    public static void whileRefused(String path, Callable<?> step) throws Exception {
        intercepted(chain -> !chain.request().url().encodedPath().endsWith(path)
                ? chain.proceed(chain.request())
                : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":\"20001\",\"msg\":\"系统繁忙\",\"data\":{\"total\":\"0\"}}")).build(), () -> {
            step.call();
            AccountTest.waitForTheRequests();
            shadowOf(Looper.getMainLooper()).idle();
            return null;
        });
    }

    /** Runs a step while the app's requests pass through the interceptor, then takes it out again. */
    private static void intercepted(Interceptor interceptor, Callable<?> step) throws Exception {
        Field field = OkHTTPManger.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(OkHTTPManger.getInstance());
        field.set(OkHTTPManger.getInstance(), client.newBuilder().addInterceptor(interceptor).build());
        try {
            step.call();
        } finally {
            field.set(OkHTTPManger.getInstance(), client);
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
