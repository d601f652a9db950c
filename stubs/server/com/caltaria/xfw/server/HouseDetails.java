/*
 * Part of the backend stand-in: the home listings' details (new, resale and affordable houses),
 * the new-house photos, sales table and area map, the list filters, favourites, and the rental
 * listings with their streets.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Answers the listing-detail, sales-table, area-count, favourite and rental routes from the lists
 * in the server's data, and offers filter to narrow a named list by the request's area, price and
 * size parameters. newHouse merges a project's newHouseDetails entry into it before the detail,
 * photo and building-table routes use it. Favourites are toggled in a static map keyed by account
 * and kind. Two routes are added with putIfAbsent, so a handler already registered on that path is
 * kept.
 */
final class HouseDetails {
    private HouseDetails() {}

    /** Favourite house ids per account (Accounts.ownerOf) and kind ("newHouse", "oldHouse"). */
    private static final Map<String, Set<String>> FAVORITES = new HashMap<>();

    static void register(final HousingServer server) {
        server.routes.put("api/house/newHouseDetail", request -> {
            JsonObject house = newHouse(server, request.param("houseId", ""));
            if (house == null) return HousingServer.fail("20001", "楼盘不存在");
            JsonObject detail = house.deepCopy();
            detail.remove("buildings");
            detail.remove("photos");
            return HousingServer.ok(detail);
        });
        server.routes.put("api/house/newHousePhotos", request -> {
            JsonObject house = newHouse(server, request.param("houseId", ""));
            if (house == null) return HousingServer.fail("20001", "楼盘不存在");
            return HousingServer.ok(house.get("photos"));
        });
        server.routes.put("api/house/buildingTable", request -> {
            JsonObject house = newHouse(server, request.param("houseId", ""));
            if (house == null) return HousingServer.fail("20001", "楼盘不存在");
            return HousingServer.ok(buildingTable(house.getAsJsonArray("buildings"), request.param("buildingId", ""),
                    request.intParam("unitNo", 0), request.intParam("floorNo", 0)));
        });
        server.routes.put("api/house/newHouseAreaMap", request -> {
            JsonArray areas = new JsonArray();
            JsonArray houses = server.list("newHouses");
            for (JsonElement element : server.list("areas")) {
                JsonObject area = element.getAsJsonObject();
                int sets = 0;
                for (JsonElement house : houses) {
                    if (house.getAsJsonObject().get("address").getAsString().startsWith(area.get("district").getAsString())) sets++;
                }
                JsonObject row = new JsonObject();
                row.add("areaid", area.get("areaid"));
                row.add("areaname", area.get("areaname"));
                row.addProperty("sets", sets);
                areas.add(row);
            }
            return HousingServer.ok(areas);
        });
        server.routes.put("api/house/oldHouseDetail", request -> {
            JsonObject sale = find(server.list("saleHouses"), "itemid", request.param("houseId", ""));
            if (sale == null) return HousingServer.fail("20001", "房源不存在");
            JsonObject project = find(server.list("newHouses"), "title", sale.get("housename").getAsString());
            if (project != null) {
                JsonObject extra = find(server.list("newHouseDetails"), "itemid", project.get("itemid").getAsString());
                sale.add("address", project.get("address"));
                sale.add("lat", extra.get("lat"));
                sale.add("lng", extra.get("lng"));
                JsonObject area = area(server.list("areas"), project);
                if (area != null) sale.add("areaname", area.get("areaname"));
            }
            return HousingServer.ok(sale);
        });
        server.routes.put("api/house/baozhangfangDetail", request -> {
            JsonObject house = find(server.list("baozhangfang"), "itemid", request.param("houseId", ""));
            if (house == null) return HousingServer.fail("20001", "房源不存在");
            return HousingServer.ok(house);
        });
        // Another area's (the account's) new-house favourites take this path where they are registered.
        server.routes.putIfAbsent("api/favorites/newHouse", request -> favorite(server, request, "newHouse"));
        server.routes.put("api/favorites/oldHouse", request -> favorite(server, request, "oldHouse"));

        server.routes.put("api/rental/getStreet", request -> HousingServer.ok(server.data.get("rentalStreets")));
        server.routes.put("api/rental/getHouseList", request -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : server.list("rentalHouses")) {
                JsonObject house = element.getAsJsonObject();
                if (rentalMatches(house, request)) rows.add(rentalRow(house));
            }
            return HousingServer.ok(Listings.page(rows, request));
        });
        // The rental filing area answers this path too (with the listings it keeps) where it is registered.
        server.routes.putIfAbsent("api/rental/getHouseInfo", request -> {
            String id = request.param("id", "");
            for (JsonElement element : server.list("rentalHouses")) {
                JsonObject house = element.getAsJsonObject();
                if (id.equals(text(house, "filingApplyId")) || id.equals(text(house, "id"))) {
                    return HousingServer.ok(house);
                }
            }
            return HousingServer.fail("20001", "房源不存在");
        });
    }

    /**
     * The houses of a listing that pass the filters of the search screens: "areaid" (an area of
     * "areas", by the district its address starts with), "min_price"/"max_price" on "price" (a
     * resale house's on its price per ㎡: "price" in 万 × 10000 / its area, as the resale screen
     * shows it), and "min_houseearm"/"max_houseearm" on the area; the affordable houses by "areaid" (their
     * "areaname") and "buildtype". An empty value sets no limit.
     */
    static JsonArray filter(HousingServer server, String name, HousingServer.Request request) {
        JsonArray all = server.list(name);
        String areaid = request.param("areaid", "");
        if ("baozhangfang".equals(name)) {
            String buildtype = request.param("buildtype", "");
            String district = "";
            for (JsonElement area : server.list("areas")) {
                if (areaid.equals(area.getAsJsonObject().get("areaid").getAsString())) district = area.getAsJsonObject().get("district").getAsString();
            }
            JsonArray found = new JsonArray();
            for (JsonElement element : all) {
                JsonObject house = element.getAsJsonObject();
                if (!areaid.isEmpty() && !district.equals(house.get("areaname").getAsString())) continue;
                if (!buildtype.isEmpty() && !buildtype.equals(house.get("buildtype").getAsString())) continue;
                found.add(house);
            }
            return found;
        }
        if (!"newHouses".equals(name) && !"saleHouses".equals(name)) return all;
        JsonArray projects = server.list("newHouses");
        JsonArray extras = server.list("newHouseDetails");
        JsonArray areas = server.list("areas");
        JsonArray found = new JsonArray();
        for (JsonElement element : all) {
            JsonObject house = element.getAsJsonObject();
            JsonObject project = "newHouses".equals(name) ? house : find(projects, "title", house.get("housename").getAsString());
            if (!areaid.isEmpty()) {
                JsonObject area = project == null ? null : area(areas, project);
                if (area == null || !areaid.equals(area.get("areaid").getAsString())) continue;
            }
            JsonElement earm = house.get("houseearm");
            if (earm == null) {
                JsonObject extra = find(extras, "itemid", house.get("itemid").getAsString());
                earm = extra == null ? null : extra.get("houseearm");
            }
            double price = number(house.get("price")) * ("saleHouses".equals(name) ? 10000 / number(earm) : 1);
            if (!inRange(price, request.param("min_price", ""), request.param("max_price", ""))) continue;
            if (!inRange(number(earm), request.param("min_houseearm", ""), request.param("max_houseearm", ""))) continue;
            found.add(house);
        }
        return found;
    }

    /** A new house of the list with its entry of "newHouseDetails" merged in, or null. */
    private static JsonObject newHouse(HousingServer server, String id) {
        JsonObject house = find(server.list("newHouses"), "itemid", id);
        JsonObject extra = find(server.list("newHouseDetails"), "itemid", id);
        if (house == null || extra == null) return null;
        for (Map.Entry<String, JsonElement> entry : extra.entrySet()) house.add(entry.getKey(), entry.getValue());
        return house;
    }

    private static JsonObject area(JsonArray areas, JsonObject project) {
        for (JsonElement element : areas) {
            JsonObject area = element.getAsJsonObject();
            if (project.get("address").getAsString().startsWith(area.get("district").getAsString())) return area;
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            JsonObject o = element.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    private static double number(JsonElement value) {
        try {
            return value == null ? Double.NaN : Double.parseDouble(value.getAsString());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static boolean inRange(double value, String min, String max) {
        if (min.isEmpty() && max.isEmpty()) return true;
        if (Double.isNaN(value)) return false;
        return (min.isEmpty() || value >= Double.parseDouble(min)) && (max.isEmpty() || value <= Double.parseDouble(max));
    }

    /**
     * The sales table of one building (the one asked for, else the first): all buildings, that
     * building's units and floors, and its houses on the unit and floor asked for (0: all). Each
     * house's state letter of "states" (U unsold, S sold, L limited) gives its sale flags.
     */
    private static JsonObject buildingTable(JsonArray buildings, String buildingId, int unitNo, int floorNo) {
        JsonObject building = buildings.get(0).getAsJsonObject();
        JsonArray buildingRows = new JsonArray();
        for (JsonElement element : buildings) {
            JsonObject b = element.getAsJsonObject();
            if (buildingId.equals(b.get("building_id").getAsString())) building = b;
            JsonObject row = new JsonObject();
            row.add("building_id", b.get("building_id"));
            row.add("building_no", b.get("building_no"));
            buildingRows.add(row);
        }
        int units = building.get("units").getAsInt();
        int floors = building.get("floors").getAsInt();
        int rooms = building.get("rooms").getAsInt();
        String states = building.get("states").getAsString();
        JsonArray unitRows = new JsonArray();
        for (int u = 1; u <= units; u++) {
            JsonObject row = new JsonObject();
            row.addProperty("IUNIT", u);
            row.addProperty("unit", u + "单元");
            unitRows.add(row);
        }
        JsonArray floorRows = new JsonArray();
        for (int f = 1; f <= floors; f++) {
            JsonObject row = new JsonObject();
            row.addProperty("IFLOOR", f);
            row.addProperty("floor_name", String.valueOf(f));
            floorRows.add(row);
        }
        JsonArray houses = new JsonArray();
        for (int u = 1; u <= units; u++) {
            for (int f = 1; f <= floors; f++) {
                for (int r = 1; r <= rooms; r++) {
                    if ((unitNo != 0 && unitNo != u) || (floorNo != 0 && floorNo != f)) continue;
                    char state = states.charAt(((u - 1) * floors + (f - 1)) * rooms + (r - 1));
                    JsonObject house = new JsonObject();
                    house.addProperty("floor_name", String.valueOf(f));
                    house.addProperty("unit", u + "单元");
                    house.addProperty("use_type", "住宅");
                    house.addProperty("room_no", String.format("%d%02d", f, r));
                    house.addProperty("building_area", String.valueOf(80 + r * 15));
                    house.addProperty("house_type", (r + 1) + "室2厅");
                    house.add("building_no", building.get("building_no"));
                    house.addProperty("is_sign", state == 'S' ? "A" : "");
                    house.addProperty("is_limit", state == 'L' ? -1 : 1);
                    house.addProperty("saleable", state == 'U' ? 1 : -1);
                    house.addProperty("is_mortgage_under_construction", 1);
                    house.addProperty("is_filing", state == 'S' ? -1 : 1);
                    houses.add(house);
                }
            }
        }
        JsonObject table = new JsonObject();
        table.add("buildings", buildingRows);
        table.add("units", unitRows);
        table.add("floors", floorRows);
        table.add("houses", houses);
        return table;
    }

    /** Marks (or, when already marked, unmarks) a house as a favourite of the token's account. */
    private static JsonObject favorite(HousingServer server, HousingServer.Request request, String kind) {
        if (request.token == null || request.token.isEmpty()) return HousingServer.fail("10001", "请先登录");
        String houseId = request.param("houseId", "");
        synchronized (FAVORITES) {
            Set<String> set = FAVORITES.computeIfAbsent(Accounts.ownerOf(server, request.token) + "/" + kind, k -> new HashSet<>());
            boolean favorite = set.add(houseId);
            if (!favorite) set.remove(houseId);
            JsonObject data = new JsonObject();
            data.addProperty("houseId", houseId);
            data.addProperty("favorite", favorite);
            return HousingServer.ok(data);
        }
    }

    /** The rental search's filters: title words, street or district, rent range, room type, style. */
    private static boolean rentalMatches(JsonObject house, HousingServer.Request request) {
        String title = request.param("title", "");
        String street = request.param("street", "");
        String roomInfo = request.param("roomInfo", "");
        String style = request.param("rentalStyle", "");
        JsonObject houseInfo = house.has("houseInfo") && house.get("houseInfo").isJsonObject() ? house.getAsJsonObject("houseInfo") : new JsonObject();
        if (!title.isEmpty() && !text(house, "title").contains(title)) return false;
        if (!street.isEmpty() && !street.equals(text(house, "street")) && !street.equals(text(houseInfo, "szcq"))) return false;
        if (!roomInfo.isEmpty() && !roomInfo.equals(rooms(house))) return false;
        if (!style.isEmpty() && !style.equals(text(house, "rentalStyle"))) return false;
        return inRange(number(house.get("price")), request.param("min_price", ""), request.param("max_price", ""));
    }

    /** A field as text; "" when it is missing or null (listings published by the app may lack some). */
    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String rooms(JsonObject house) {
        JsonObject room = house.has("roomInfo") && house.get("roomInfo").isJsonObject() ? house.getAsJsonObject("roomInfo") : new JsonObject();
        return text(room, "room") + "室" + text(room, "hall") + "厅" + text(room, "bathroom") + "卫";
    }

    private static JsonObject rentalRow(JsonObject house) {
        JsonObject row = new JsonObject();
        for (String key : new String[] {"filingApplyId", "title", "address", "price", "rentalArea", "rentalStyle", "houseImg"}) {
            row.add(key, house.get(key));
        }
        row.addProperty("roomInfo", rooms(house));
        return row;
    }
}
