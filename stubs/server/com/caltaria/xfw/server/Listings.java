/*
 * Part of the backend stand-in: the house listings, banners and news of the home and news tabs,
 * paged from the data file.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Listings {
    private Listings() {}

    static void register(final HousingServer server) {
        listing(server, "api/house/newHouseList", "api/house/latestNewHouseList", "newHouses");
        listing(server, "api/house/saleList", "api/house/latestSaleList", "saleHouses");
        listing(server, "api/house/baozhangfangList", "api/house/latestBaozhangfangList", "baozhangfang");
        server.routes.put("newhouse/newhouseapp/banner_all", request -> {
            return HousingServer.ok(page(server.list("banners"), request).get("itemList"));
        });
        server.routes.put("api/news/newsList", request -> HousingServer.ok(page(server.list("news"), request)));
        server.routes.put("api/news/detail", request -> {
            String id = request.param("itemid", "");
            for (JsonElement item : server.list("news")) {
                if (id.equals(item.getAsJsonObject().get("itemid").getAsString())) {
                    return HousingServer.ok(item);
                }
            }
            return HousingServer.fail("20001", "资讯不存在");
        });
    }

    /** The web page of a news item, "news/<itemid>.html", that a banner links to. */
    static String newsPage(HousingServer server, String path) {
        String id = path.replaceAll("\\D", "");
        for (JsonElement item : server.list("news")) {
            JsonObject o = item.getAsJsonObject();
            if (id.equals(o.get("itemid").getAsString())) {
                return "<html><body><h3>" + o.get("title").getAsString() + "</h3>" + o.get("content").getAsString() + "</body></html>";
            }
        }
        return "<html><body>404</body></html>";
    }

    /** A paged list (query "page", "perPage" or "page_size", "search") and the three latest items. */
    private static void listing(final HousingServer server, String listPath, String latestPath, final String name) {
        server.routes.put(listPath, request -> HousingServer.ok(page(HouseDetails.filter(server, name, request), request)));
        server.routes.put(latestPath, request -> {
            JsonArray latest = new JsonArray();
            JsonArray all = server.list(name);
            for (int i = 0; i < Math.min(3, all.size()); i++) latest.add(all.get(i));
            JsonObject data = new JsonObject();
            data.add("itemList", latest);
            return HousingServer.ok(data);
        });
    }

    static JsonObject page(JsonArray all, HousingServer.Request request) {
        String search = request.param("search", "");
        JsonArray found = new JsonArray();
        for (JsonElement item : all) {
            JsonObject o = item.getAsJsonObject();
            String title = o.has("title") ? o.get("title").getAsString() : "";
            if (search.isEmpty() || title.contains(search)) found.add(o);
        }
        int perPage = Math.max(1, request.intParam("perPage", request.intParam("page_size", 15)));
        int page = Math.max(1, request.intParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) items.add(found.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.addProperty("page", page);
        data.add("itemList", items);
        return data;
    }
}
