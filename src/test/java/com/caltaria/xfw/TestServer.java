package com.caltaria.xfw;

import com.caltaria.xfw.server.HousingServer;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Starts the server replacement once and points the app's setting "xfw.base.url" at it; called
 * before each test.
 */
public final class TestServer {
    private static HousingServer server;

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
        return server;
    }
}
