/*
 * Part of the backend stand-in: the market statistics of the more-data screens (today's and the
 * monthly new commodity-house transactions, the mortgage registrations) and the daily-life
 * channels, from the data file.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Statistics {
    private Statistics() {}

    /** The kinds of house of the monthly data; "total" is their sum per district. */
    private static final String[] KINDS = {"house", "affordable", "office", "business", "other"};

    static void register(final HousingServer server) {
        server.routes.put("api/estate/newHouseTranData", request -> HousingServer.ok(server.list("newHouseTranData")));
        server.routes.put("api/estate/newHouseTranMonthData", request -> HousingServer.ok(month(server)));
        server.routes.put("api/estate/mortgageInfo", request -> HousingServer.ok(server.list("mortgageInfo")));
        server.routes.put("newhouse/newhouseapp/channel_all", request -> HousingServer.ok(Listings.page(server.list("channels"), request).get("itemList")));
    }

    /** Each kind's districts as the data file holds them, and their sum per district as "total". */
    private static JsonObject month(HousingServer server) {
        JsonObject held = server.data.getAsJsonObject("newHouseTranMonthData");
        JsonObject reply = new JsonObject();
        Map<String, int[]> total = new LinkedHashMap<>();
        for (String kind : KINDS) {
            JsonArray rows = held.getAsJsonArray(kind).deepCopy();
            for (JsonElement row : rows) {
                JsonObject o = row.getAsJsonObject();
                int[] sum = total.computeIfAbsent(o.get("id").getAsString(), id -> new int[2]);
                sum[0] += o.get("number").getAsInt();
                sum[1] += o.get("total_area").getAsInt();
            }
            reply.add(kind, rows);
        }
        JsonArray totals = new JsonArray();
        for (Map.Entry<String, int[]> entry : total.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", entry.getKey());
            o.addProperty("number", entry.getValue()[0]);
            o.addProperty("total_area", entry.getValue()[1]);
            totals.add(o);
        }
        reply.add("total", totals);
        return reply;
    }
}
