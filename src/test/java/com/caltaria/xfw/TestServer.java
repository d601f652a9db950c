package com.caltaria.xfw;

import com.caltaria.xfw.server.HousingServer;

/** Starts the server replacement once and points the app's setting "xfw.base.url" at it. */
public final class TestServer {
    private static HousingServer server;

    private TestServer() {}

    public static synchronized HousingServer start() throws Exception {
        if (server == null) {
            server = HousingServer.start(0);
        }
        System.setProperty("xfw.base.url", server.url());
        return server;
    }
}
