package com.caltaria.xfw;

import com.caltaria.xfw.server.HousingServer;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the server replacement once and points the app's setting "xfw.base.url" at it; called
 * before each test.
 */
public final class TestServer {
    private static HousingServer server;
    private static Object application;

    private TestServer() {}

    public static synchronized HousingServer start() throws Exception {
        if (server == null) {
            server = HousingServer.start(0);
        }
        System.setProperty("xfw.base.url", server.url());
        // A click through a ButterKnife binding switches clicks off until a main-looper message
        // switches them on again; that message dies with its test, so each test starts with clicks on.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // A test's activities are never destroyed, so their EventBus subscribers (the main screen's
        // scan receiver) would outlive it: each test (a new application) starts with a new EventBus.
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        }
        return server;
    }

    /** Points the app at a port where nothing listens, as when the network is down. */
    public static void goOffline() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("xfw.base.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }
}
