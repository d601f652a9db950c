/*
 * Part of the backend stand-in: the stock-house platform of a person. Houses for sale (the data
 * file's "stockHouses", and the houses that verification applications add for their applicants),
 * their detail and verification record, the owner's houses with their sale info and shelf state,
 * and the buyers' requests to sign with their co-buyers. A token names its account (Accounts.userOf);
 * the owner of a house is the account that applied for it.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StockPlatform {
    private StockPlatform() {}

    private static final String P = "api/stockHousePlatform/";

    /** houseId → house record (the facts of the house, its sale info, owner and shelf state). */
    private final Map<Integer, JsonObject> houses = new LinkedHashMap<>();
    private HousingServer server;
    /** The requests to sign, in the order they came. */
    private final List<JsonObject> requests = new ArrayList<>();
    private int nextHouseId = 9000;
    private int nextBiz = 1;

    static void register(final HousingServer server) {
        final StockPlatform platform = new StockPlatform();
        platform.server = server;
        for (JsonElement e : server.list("stockHouses")) {
            JsonObject house = e.getAsJsonObject();
            platform.houses.put(house.get("houseId").getAsInt(), house);
        }
        server.routes.put(P + "stockHouseList", request -> platform.list(request));
        server.routes.put(P + "stockHouseDetail", request -> platform.detail(request));
        server.routes.put(P + "houseAuthInfo", request -> platform.detail(request));
        server.routes.put(P + "getHouseList", request -> platform.myHouses(request));
        server.routes.put(P + "onShelve", request -> platform.shelve(request, true));
        server.routes.put(P + "outShelve", request -> platform.shelve(request, false));
        server.routes.put(P + "getHouseSaleInfo", request -> platform.saleInfo(request));
        server.routes.put(P + "editHouseSaleInfo", request -> platform.editSaleInfo(request));
        server.routes.put(P + "requestSign", request -> platform.requestSign(request, false));
        server.routes.put(P + "justSign", request -> platform.requestSign(request, true));
        server.routes.put(P + "requestAcceptList", request -> platform.acceptList(request));
        server.routes.put(P + "acceptRequest", request -> platform.accept(request));
        for (JsonElement e : server.list("stockRegister")) {
            JsonObject cert = e.getAsJsonObject();
            platform.register.put(cert.get("qlzmh").getAsString(), cert);
        }
        server.routes.put("api/stockHouseVerify/apply", request -> platform.verifyApply(request, server));
        server.routes.put("api/stockHouseVerify/getCheckInfo", request -> platform.verifyInfo(request));
        server.routes.put("api/stockHouseVerify/getList", request -> platform.verifyList(request));
    }

    // ---- house verification (房源核验) ----

    /** The real-estate register: certificate number → the house's facts. */
    private final Map<String, JsonObject> register = new LinkedHashMap<>();
    /** verifyId → application, in the order they came. */
    private final Map<Integer, JsonObject> verifies = new LinkedHashMap<>();
    private int nextVerifyId = 1;

    /**
     * An application (or a re-application, with its ywbh): a certificate that the register holds
     * and that nobody has verified yet is approved at once, and its house joins the applicant's
     * houses; one that the register doesn't hold goes back to the applicant (申请) with the reason,
     * and an already verified one gets 审批不通过.
     */
    private synchronized JsonObject verifyApply(HousingServer.Request request, HousingServer server) {
        if (loggedOut(request)) return needLogin();
        JsonObject in = request.json;
        String qlzmh = str(in, "qlzmh").trim();
        if (qlzmh.isEmpty() || str(in, "fwzl").trim().isEmpty()) return HousingServer.fail("20010", "请填写权证号和房屋坐落");
        // A re-application names its application by the ywbh that getCheckInfo gave.
        JsonObject v = null;
        String applicant = account(request);
        for (JsonObject earlier : verifies.values()) {
            if (!str(in, "ywbh").isEmpty() && str(earlier, "ywbh").equals(str(in, "ywbh")) && str(earlier, "userId").equals(applicant)) v = earlier;
        }
        if (v == null) {
            v = new JsonObject();
            int verifyId = nextVerifyId++;
            v.addProperty("verifyId", verifyId);
            v.addProperty("userId", applicant);
            v.addProperty("applyType", "个人");
            v.addProperty("ywbh", "HY" + String.format("%06d", verifyId));
            verifies.put(verifyId, v);
        }
        for (String k : new String[]{"qlzmh", "qlrxm", "qlrzjhm", "fwzl", "lxdh"}) v.addProperty(k, str(in, k).trim());
        v.add("smjs", in.has("smjs") ? in.get("smjs").deepCopy() : new JsonObject());
        v.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        JsonObject cert = register.get(qlzmh);
        boolean taken = false;
        for (JsonObject h : houses.values()) if (qlzmh.equals(str(h, "cerNo"))) taken = true;
        if (cert == null) {
            // Returned to the applicant (申请) to correct and apply again.
            v.addProperty("ywzt", "申请");
            v.addProperty("btgyy", "权证号与不动产登记信息不符，请核对后重新编辑");
        } else if (taken) {
            v.addProperty("ywzt", "审批不通过");
            v.addProperty("btgyy", "该房源已核验");
        } else {
            v.addProperty("ywzt", "审批通过");
            v.addProperty("btgyy", "");
            v.addProperty("fyhym", "FY" + qlzmh.replaceAll("\\D", ""));
            v.addProperty("hymurl", server.url() + "verify/" + str(v, "fyhym"));
            // The code's address answers with the record, for whoever scans the code.
            final JsonObject record = v;
            server.routes.put("verify/" + str(v, "fyhym"), r -> HousingServer.ok(publicRecord(record)));
            JsonObject facts = cert.deepCopy();
            facts.remove("qlzmh");
            facts.remove("fwzl");
            facts.addProperty("cerNo", qlzmh);
            facts.addProperty("address", str(cert, "fwzl"));
            facts.addProperty("name", str(v, "qlrxm"));
            facts.addProperty("idNo", str(v, "qlrzjhm"));
            facts.addProperty("contact", str(v, "lxdh"));
            facts.addProperty("isAgentProxy", false);
            facts.addProperty("status", "已核验");
            addHouse(account(request), facts);
        }
        JsonObject reply = HousingServer.ok(new JsonObject());
        reply.addProperty("msg", "操作成功");
        return reply;
    }

    private synchronized JsonObject publicRecord(JsonObject v) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"fyhym", "qlzmh", "fwzl", "ywzt", "createTime"}) d.addProperty(k, str(v, k));
        return d;
    }

    private synchronized JsonObject verifyInfo(HousingServer.Request request) {
        if (loggedOut(request)) return needLogin();
        JsonObject v = verifies.get(request.intParam("verifyId", 0));
        if (v == null || !str(v, "userId").equals(account(request))) return HousingServer.fail("20011", "核验申请不存在");
        return HousingServer.ok(v.deepCopy());
    }

    private synchronized JsonObject verifyList(HousingServer.Request request) {
        if (loggedOut(request)) return needLogin();
        JsonArray items = new JsonArray();
        String applicant = account(request);
        for (JsonObject v : verifies.values()) {
            if (!str(v, "userId").equals(applicant)) continue;
            JsonObject row = v.deepCopy();
            // The list carries the scans as text; getCheckInfo gives them as an object.
            row.addProperty("smjs", v.get("smjs").toString());
            items.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", items.size());
        data.add("itemList", items);
        return HousingServer.ok(data);
    }

    /** Adds a verified house for its owner (the account that applied); returns its houseId. */
    synchronized int addHouse(String owner, JsonObject facts) {
        JsonObject house = facts.deepCopy();
        int id = nextHouseId++;
        house.addProperty("houseId", id);
        house.addProperty("owner", owner);
        house.addProperty("onShelf", false);
        house.addProperty("createTime", today());
        houses.put(id, house);
        return id;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject needLogin() {
        return HousingServer.fail("10001", "请先登录");
    }

    /** The mobile of the account that the token stands for, or null. */
    private String account(HousingServer.Request request) {
        return Accounts.mobileOf(server, request.token);
    }

    private boolean loggedOut(HousingServer.Request request) {
        return account(request) == null;
    }

    private JsonObject house(HousingServer.Request request) {
        return houses.get(request.intParam("houseId", 0));
    }

    private boolean ownedBy(JsonObject house, HousingServer.Request request) {
        return house != null && str(house, "owner").equals(account(request));
    }

    // ---- houses for sale ----

    private synchronized JsonObject list(HousingServer.Request request) {
        String search = request.param("search", "");
        String district = request.param("district", "");
        String room = request.param("room", "");
        double minPrice = num(request.param("min_price", "")), maxPrice = num(request.param("max_price", ""));
        double minArea = num(request.param("min_area", "")), maxArea = num(request.param("max_area", ""));
        JsonArray found = new JsonArray();
        for (JsonObject h : houses.values()) {
            if (!h.get("onShelf").getAsBoolean()) continue;
            if (!search.isEmpty() && !str(h, "title").contains(search) && !str(h, "projectName").contains(search)) continue;
            if (!district.isEmpty() && !district.equals(str(h, "district"))) continue;
            if (!room.isEmpty() && !roomMatches(room, h)) continue;
            double area = num(str(h, "buildingArea"));
            // The price filter is the price per square metre, in yuan.
            double unitPrice = area > 0 ? num(str(h, "price")) * 10000 / area : 0;
            if (minPrice > 0 && unitPrice < minPrice) continue;
            if (maxPrice > 0 && unitPrice > maxPrice) continue;
            if (minArea > 0 && area < minArea) continue;
            if (maxArea > 0 && area > maxArea) continue;
            JsonObject row = new JsonObject();
            row.addProperty("houseId", h.get("houseId").getAsInt());
            for (String k : new String[]{"title", "price", "buildingArea", "towards", "projectName", "highlight"}) {
                row.addProperty(k, str(h, k));
            }
            row.addProperty("roomCount", h.has("roomCount") ? h.get("roomCount").getAsInt() : 0);
            row.addProperty("hallCount", h.has("hallCount") ? h.get("hallCount").getAsInt() : 0);
            JsonArray inside = h.has("insideImgs") ? h.getAsJsonArray("insideImgs") : new JsonArray();
            row.addProperty("thumbImg", inside.size() > 0 ? str(inside.get(0).getAsJsonObject(), "url") : "");
            found.add(row);
        }
        int size = Math.max(1, request.intParam("size", 15));
        int page = Math.max(1, request.intParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) items.add(found.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("itemList", items);
        return HousingServer.ok(data);
    }

    /** 1-5 rooms by count; 6 duplex, 7 villa by usage; 8 anything else. */
    private static boolean roomMatches(String room, JsonObject h) {
        int rooms = h.has("roomCount") ? h.get("roomCount").getAsInt() : 0;
        String usage = str(h, "usage");
        switch (room) {
            case "6": return usage.contains("复式");
            case "7": return usage.contains("别墅");
            case "8": return rooms > 5 || rooms == 0;
            default: return String.valueOf(rooms).equals(room) && !usage.contains("复式") && !usage.contains("别墅");
        }
    }

    /** The detail and the verification record: the house's facts, sale info and pictures' URLs. */
    private synchronized JsonObject detail(HousingServer.Request request) {
        JsonObject h = house(request);
        if (h == null) return HousingServer.fail("20001", "房源不存在");
        JsonObject d = h.deepCopy();
        d.remove("owner");
        d.remove("onShelf");
        for (String k : new String[]{"insideImgs", "designImgs", "outsideImgs"}) {
            JsonArray urls = new JsonArray();
            if (h.has(k)) for (JsonElement img : h.getAsJsonArray(k)) urls.add(str(img.getAsJsonObject(), "url"));
            d.add(k, urls);
        }
        d.addProperty("price", (int) Math.round(num(str(h, "price"))));
        return HousingServer.ok(d);
    }

    // ---- the owner's houses ----

    private synchronized JsonObject myHouses(HousingServer.Request request) {
        if (loggedOut(request)) return needLogin();
        JsonArray items = new JsonArray();
        String owner = account(request);
        for (JsonObject h : houses.values()) {
            if (!str(h, "owner").equals(owner)) continue;
            boolean onShelf = h.get("onShelf").getAsBoolean();
            JsonObject row = new JsonObject();
            row.addProperty("houseId", h.get("houseId").getAsInt());
            row.addProperty("projectName", str(h, "projectName"));
            row.addProperty("cerNo", str(h, "cerNo"));
            row.addProperty("address", str(h, "address"));
            row.addProperty("status", onShelf ? "已上架" : "未上架");
            JsonObject buttons = new JsonObject();
            buttons.addProperty("isEdit", false);
            buttons.addProperty("isEditSaleInfo", true);
            buttons.addProperty("isPreview", true);
            buttons.addProperty("isOnSale", !onShelf);
            buttons.addProperty("isOffSale", onShelf);
            buttons.addProperty("isSignOnline", !requestsOf(h.get("houseId").getAsInt()).isEmpty());
            buttons.addProperty("isjustSign", true);
            row.add("buttons", buttons);
            items.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", items.size());
        data.add("itemList", items);
        return HousingServer.ok(data);
    }

    private synchronized JsonObject shelve(HousingServer.Request request, boolean on) {
        if (loggedOut(request)) return needLogin();
        JsonObject h = house(request);
        if (!ownedBy(h, request)) return HousingServer.fail("20002", "不是您的房源");
        if (on && (str(h, "title").isEmpty() || num(str(h, "price")) <= 0)) {
            return HousingServer.fail("20003", "请先完善出售信息（标题和总价）");
        }
        h.addProperty("onShelf", on);
        return HousingServer.ok(new JsonObject());
    }

    private static final String[] SALE_TEXT = {"title", "projectName", "address", "coordinate", "usage", "topFloor",
            "totalground", "age", "towards", "decoration", "price", "buildingArea", "remark", "contact", "highlight"};
    private static final String[] SALE_INT = {"roomCount", "hallCount", "elevator"};
    private static final String[] SALE_IMGS = {"insideImgs", "designImgs", "outsideImgs"};

    private synchronized JsonObject saleInfo(HousingServer.Request request) {
        if (loggedOut(request)) return needLogin();
        JsonObject h = house(request);
        if (!ownedBy(h, request)) return HousingServer.fail("20002", "不是您的房源");
        JsonObject info = new JsonObject();
        info.addProperty("houseId", h.get("houseId").getAsInt());
        for (String k : SALE_TEXT) info.addProperty(k, str(h, k));
        for (String k : SALE_INT) info.addProperty(k, h.has(k) ? h.get(k).getAsInt() : 0);
        for (String k : SALE_IMGS) info.add(k, h.has(k) ? h.getAsJsonArray(k).deepCopy() : new JsonArray());
        return HousingServer.ok(info);
    }

    private synchronized JsonObject editSaleInfo(HousingServer.Request request) {
        if (loggedOut(request)) return needLogin();
        JsonObject h = houses.get(request.intParam("houseId", 0));
        if (!ownedBy(h, request)) return HousingServer.fail("20002", "不是您的房源");
        JsonObject in = request.json;
        if (str(in, "title").trim().isEmpty()) return HousingServer.fail("20004", "请填写房源标题");
        if (num(str(in, "price")) <= 0) return HousingServer.fail("20004", "请填写总价");
        for (String k : SALE_TEXT) if (in.has(k) && !in.get(k).isJsonNull()) h.addProperty(k, in.get(k).getAsString());
        for (String k : SALE_INT) if (in.has(k)) h.addProperty(k, in.get(k).getAsInt());
        for (String k : SALE_IMGS) if (in.has(k) && in.get(k).isJsonArray()) h.add(k, in.getAsJsonArray(k).deepCopy());
        return HousingServer.ok(new JsonObject());
    }

    // ---- requests to sign ----

    private List<JsonObject> requestsOf(int houseId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : requests) if (r.get("houseId").getAsInt() == houseId) found.add(r);
        return found;
    }

    /** A buyer's request (requestSign), or the owner's own start with known buyers (justSign). */
    private synchronized JsonObject requestSign(HousingServer.Request request, boolean byOwner) {
        if (loggedOut(request)) return needLogin();
        JsonObject h = house(request);
        if (h == null) return HousingServer.fail("20001", "房源不存在");
        JsonArray idcards = request.json.has("idcards") ? request.json.getAsJsonArray("idcards") : new JsonArray();
        if (byOwner) {
            if (!ownedBy(h, request)) return HousingServer.fail("20002", "不是您的房源");
            if (idcards.size() == 0) return HousingServer.fail("20005", "至少添加一名买受人身份证");
        } else {
            if (ownedBy(h, request)) return HousingServer.fail("20006", "不能申请签约自己的房源");
            if (!h.get("onShelf").getAsBoolean()) return HousingServer.fail("20007", "该房源已下架");
            String buyer = account(request);
            for (JsonObject r : requestsOf(h.get("houseId").getAsInt())) {
                if (str(r, "buyer").equals(buyer)) return HousingServer.fail("20008", "您已申请过该房源的签约，请等待业主接受");
            }
        }
        JsonObject r = new JsonObject();
        String bizid = "SB" + String.format("%06d", nextBiz++);
        r.addProperty("bizid", bizid);
        r.addProperty("houseId", h.get("houseId").getAsInt());
        r.addProperty("buyer", account(request));
        // a buyer's request makes him a buyer of the contract, before the co-buyers he added
        if (!byOwner) r.add("requester", Accounts.userOf(server, request.token));
        r.add("idcards", idcards.deepCopy());
        r.addProperty("accepted", byOwner);
        r.addProperty("createtimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        requests.add(r);
        if (byOwner) startContract(h, r);
        return byOwner ? okText(bizid) : HousingServer.ok(new JsonObject());
    }

    private static JsonObject okText(String text) {
        JsonObject reply = HousingServer.ok(new JsonObject());
        reply.addProperty("data", text);
        return reply;
    }

    private synchronized JsonObject acceptList(HousingServer.Request request) {
        if (loggedOut(request)) return needLogin();
        JsonArray items = new JsonArray();
        for (JsonObject r : requests) {
            JsonObject h = houses.get(r.get("houseId").getAsInt());
            if (!ownedBy(h, request)) continue;
            boolean accepted = r.get("accepted").getAsBoolean();
            JsonObject row = new JsonObject();
            row.addProperty("houseId", h.get("houseId").getAsInt());
            row.addProperty("bizid", str(r, "bizid"));
            row.addProperty("status", accepted ? "已接受" : "待接受");
            row.addProperty("address", str(h, "address"));
            row.addProperty("projectName", str(h, "projectName"));
            row.addProperty("createtimeStr", str(r, "createtimeStr"));
            row.addProperty("isShowConfirmBtn", false);
            row.addProperty("isShowAcceptBtn", !accepted);
            row.addProperty("isShowToContractBtn", accepted);
            JsonArray confirms = new JsonArray();
            for (JsonElement id : r.getAsJsonArray("idcards")) {
                JsonObject c = new JsonObject();
                c.addProperty("bizid", str(r, "bizid"));
                c.addProperty("idcard", id.getAsString());
                c.addProperty("userid", "");
                c.addProperty("name", "");
                c.addProperty("phone", "");
                c.addProperty("isconfirm", false);
                confirms.add(c);
            }
            row.add("confirms", confirms);
            JsonArray certs = new JsonArray();
            certs.add(str(h, "cerNo"));
            row.add("certs", certs);
            items.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", items.size());
        data.add("itemList", items);
        return HousingServer.ok(data);
    }

    /** The contract that an accepted request starts: the owner sells the house to the request's buyers. */
    private void startContract(JsonObject h, JsonObject r) {
        server.startedContracts.put(str(r, "bizid"), StockContracts.seed(str(r, "bizid"), h.get("houseId").getAsInt(),
                str(h, "projectName"), str(h, "cerNo"), str(h, "address"), str(h, "buildingArea"),
                Math.round(num(str(h, "price")) * 10000), str(h, "name"), str(h, "idNo"), str(h, "contact"),
                r.has("requester") ? r.getAsJsonObject("requester") : null, r.getAsJsonArray("idcards"), str(h, "owner")));
    }

    private synchronized JsonObject accept(HousingServer.Request request) {
        if (loggedOut(request)) return needLogin();
        String bizId = request.param("bizId", "");
        for (JsonObject r : requests) {
            if (!str(r, "bizid").equals(bizId)) continue;
            if (!ownedBy(houses.get(r.get("houseId").getAsInt()), request)) return HousingServer.fail("20002", "不是您的房源");
            r.addProperty("accepted", true);
            startContract(houses.get(r.get("houseId").getAsInt()), r);
            return HousingServer.ok(new JsonObject());
        }
        return HousingServer.fail("20009", "申请不存在");
    }
}
