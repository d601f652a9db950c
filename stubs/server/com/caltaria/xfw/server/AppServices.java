/*
 * Part of the backend replacement: the app-upgrade check (the newest version, from the data file),
 * and the lock-management server's alert endpoint, which BleContoller calls when a lock refuses
 * its cookie. It keeps the alerts it is sent.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class AppServices {
    private AppServices() {}

    private static final List<JsonObject> ALERTS = new ArrayList<>();

    static void register(HousingServer server) {
        server.routes.put("api/appUpgrade", request -> {
            String text = server.data.get("appUpgrade").toString().replace("${server}", server.url());
            return HousingServer.ok(com.google.gson.JsonParser.parseString(text));
        });
        server.routes.put("api/lockBlueAlert.do", request -> {
            if (request.token == null || request.token.isEmpty()) {
                return HousingServer.fail("401", "未登录");
            }
            synchronized (ALERTS) {
                ALERTS.add(request.json);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 0);
            reply.addProperty("msg", "告警已记录");
            return reply;
        });
    }

    /** The alerts received so far, oldest first. */
    public static List<JsonObject> alerts() {
        synchronized (ALERTS) {
            return new ArrayList<>(ALERTS);
        }
    }
}
