/*
 * Part of the backend stand-in: rental filing (租赁备案) for a person. It keeps the pictures the app
 * uploads, looks houses up in the property register of the data file ("registeredHouses"), keeps
 * each house check as an application that goes on through the listing, the filing, the contract
 * and the signature page, and answers the lists from what it keeps. Published listings are put
 * into the data's "rentalHouses", which the rental search answers from.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RentalFiling {
    private final HousingServer server;
    /** Applications by id: house check, then listing, filing, contract and signature page. */
    private final Map<Long, JsonObject> applications = new LinkedHashMap<>();
    private final Set<String> uploads = new HashSet<>();
    private long nextId = 700100;
    private int uploadCount;

    private RentalFiling(HousingServer server) {
        this.server = server;
    }

    static void register(HousingServer server) {
        final RentalFiling f = new RentalFiling(server);
        Map<String, HousingServer.Route> r = server.routes;
        r.put("api/picture/uploadFile", f::upload);
        r.put("api/filing/getHouseInfo", req -> f.withUser(req, () -> f.houseInfo(req)));
        // The one ID-card reader of every area.
        r.put("api/filing/requestIDCardOCR", req -> f.withUser(req, () -> f.ocr(req)));
        r.put("api/stockHouse/requestIDCardOCR", req -> f.withUser(req, () -> f.ocr(req)));
        r.put("api/sso/requestIDCardOCR", req -> f.withUser(req, () -> f.ocr(req)));
        r.put("api/filing/houseCheck", req -> f.withUser(req, () -> f.houseCheck(req)));
        r.put("api/filing/checkPyramidSale", req -> f.withUser(req, () -> f.pyramidSale(req)));
        r.put("api/filing/getApplyList", req -> f.withUser(req, () -> f.list(req)));
        r.put("api/filing/getFilingList", req -> f.withUser(req, () -> f.list(req)));
        r.put("api/filing/rentContract", req -> f.withUser(req, () -> f.rentContract(req)));
        r.put("api/filing/getCert", req -> f.withUser(req, () -> f.cert(req)));
        r.put("api/filing/rentContractCancel", req -> f.withUser(req, () -> f.cancel(req)));
        r.put("api/rental/getHouseInfo", req -> f.listing(req));
        r.put("api/rental/editHouseInfo", req -> f.withUser(req, () -> f.editListing(req)));
        r.put("api/rental/updateStatus", req -> f.withUser(req, () -> f.updateStatus(req)));
        r.put("api/rental/createContract", req -> f.withUser(req, () -> f.createContract(req)));
        r.put("api/filing/uploadSignPage", req -> f.withUser(req, () -> f.signPage(req)));
        r.put("api/rental/editSignInfo", req -> f.signInfo(req));
        r.put("api/rental/getSignInfo", req -> f.getSignInfo(req));
    }

    interface Answer {
        JsonObject get() throws Exception;
    }

    /** Any non-empty token is a logged-in user (Accounts issues them at login); an account's token reaches what the account filed. */
    private synchronized JsonObject withUser(HousingServer.Request req, Answer answer) throws Exception {
        if (req.token == null || req.token.isEmpty()) {
            return HousingServer.fail("20000", "用户未登录，请前往登录");
        }
        return answer.get();
    }

    /** The one upload handler: the file is kept under files/<location>/ and served at the address returned. */
    private synchronized JsonObject upload(HousingServer.Request req) {
        if (req.file == null) return HousingServer.fail("20002", "请选择上传的文件");
        String path = "files/" + req.param("location", "upload") + "/" + (++uploadCount) + ".jpg";
        String url = server.url() + path;
        server.files.put(path, req.file);
        uploads.add(url);
        return HousingServer.ok(new JsonPrimitive(url));
    }

    private JsonObject registered(String certNo) {
        JsonElement houses = server.data.get("registeredHouses");
        for (JsonElement e : houses.getAsJsonArray()) {
            if (certNo.equals(e.getAsJsonObject().get("qzh").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject houseInfo(HousingServer.Request req) {
        JsonObject house = registered(req.param("certNo", ""));
        if (house == null) {
            return HousingServer.fail("20001", "未查询到房源信息");
        }
        return HousingServer.ok(house.deepCopy());
    }

    /**
     * The ID-card reader, a stand-in that reads no picture: a picture kept under this server's
     * files/ is read, on either side, as the logged-in account's card on api/sso/ (the screens
     * where users verify themselves), and as the data file's "idCardOcr" on api/filing/ and
     * api/stockHouse/ (an owner's, lessee's or buyer's card).
     */
    private JsonObject ocr(HousingServer.Request req) {
        if (!req.param("imgUrl", "").startsWith(server.url() + "files/")) {
            return HousingServer.fail("20003", "未识别到身份证信息");
        }
        JsonObject card = server.data.getAsJsonObject("idCardOcr").deepCopy();
        if (req.path.startsWith("api/sso/")) {
            JsonObject user = Accounts.userOf(server, req.token);
            if (user == null) return HousingServer.fail("40001", "用户未登录，请前往登录");
            card.add("name", user.get("name"));
            card.add("idNum", user.get("idNo"));
            card.add("phone", user.get("mobile"));
            card.addProperty("address", "");
        }
        return HousingServer.ok(card);
    }

    /**
     * A registered house passes when the owners sent are its registered owners (by ID number),
     * all of them; a house missing from the register waits for a clerk ("审核中").
     */
    private JsonObject houseCheck(HousingServer.Request req) {
        JsonObject sent = req.json.getAsJsonObject("houseInfo");
        // The filing in steps (ActivityZlbaTwo) sends the certificate number with each owner only.
        if (!sent.has("qzh")) sent.add("qzh", sent.getAsJsonObject("qlr").getAsJsonArray("qlrInfo").get(0).getAsJsonObject().get("qzh"));
        String qzh = sent.get("qzh").getAsString();
        String applicant = Accounts.ownerOf(server, req.token);
        for (JsonObject a : applications.values()) {
            if (qzh.equals(a.get("qzh").getAsString()) && applicant.equals(a.get("token").getAsString())
                    && !"审核不通过".equals(a.get("status").getAsString())) {
                return HousingServer.fail("20010", "该房源已核验，请在我的房源中查看");
            }
        }
        JsonArray owners = sent.getAsJsonObject("qlr").getAsJsonArray("qlrInfo");
        JsonObject house = registered(qzh);
        String status;
        String reason = "";
        if (house == null) {
            status = "审核中";
        } else {
            Set<String> ids = new HashSet<>();
            for (JsonElement o : house.getAsJsonObject("qlr").getAsJsonArray("qlrInfo")) {
                ids.add(o.getAsJsonObject().get("qlrzjhm").getAsString());
            }
            Set<String> sentIds = new HashSet<>();
            for (JsonElement o : owners) {
                sentIds.add(o.getAsJsonObject().get("qlrzjhm").getAsString());
            }
            boolean all = sentIds.equals(ids);
            status = all ? "审核通过" : "审核不通过";
            if (!all) reason = "权利人信息与登记信息不符";
        }
        long id = nextId++;
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("token", applicant);
        a.addProperty("qzh", qzh);
        a.addProperty("qzhlx", sent.has("qzhlx") ? sent.get("qzhlx").getAsString() : "1");
        for (String key : new String[] {"fwzl", "fwbh", "jzmj", "szcq", "jd", "xmmc", "ymph", "fwdh"}) {
            a.addProperty(key, sent.has(key) ? sent.get(key).getAsString() : "");
        }
        a.addProperty("ywbh", "FYHY" + id);
        a.addProperty("fyhym", "HY" + id);
        a.addProperty("ywzt", status);
        a.addProperty("status", status);
        a.addProperty("btgyy", reason);
        a.addProperty("babtgyy", reason);
        JsonArray czr = new JsonArray();
        for (JsonElement o : owners) {
            JsonObject owner = o.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.add("czrxm", owner.get("qlrxm"));
            c.add("czrzjhm", owner.get("qlrzjhm"));
            c.add("czrzjlx", owner.get("qlrzjlx"));
            c.add("czrlxdh", owner.get("qlrlxdh"));
            c.add("czrlx", owner.get("qlrlx"));
            czr.add(c);
        }
        a.add("czr", czr);
        if (owners.size() > 0) {
            JsonObject first = owners.get(0).getAsJsonObject();
            a.add("name", first.get("qlrxm"));
            a.add("idNo", first.get("qlrzjhm"));
            a.add("mobile", first.get("qlrlxdh"));
        }
        a.add("smj", req.json.get("smj"));
        a.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject houseInfo = new JsonObject();
        houseInfo.addProperty("szcq", a.get("szcq").getAsString());
        houseInfo.addProperty("xmmc", a.get("xmmc").getAsString());
        houseInfo.addProperty("jd", a.get("jd").getAsString());
        houseInfo.addProperty("ymph", a.get("ymph").getAsString());
        houseInfo.addProperty("jzmj", a.get("jzmj").getAsString());
        a.add("houseInfo", houseInfo);
        applications.put(id, a);
        return HousingServer.ok(a.deepCopy());
    }

    /** Pyramid-selling check: an ID number on the data file's list is refused. */
    private JsonObject pyramidSale(HousingServer.Request req) {
        for (JsonElement e : server.data.getAsJsonArray("pyramidSaleIdNos")) {
            if (e.getAsString().equals(req.param("idNo", ""))) {
                return HousingServer.fail("20020", "该人员存在传销记录，不能办理");
            }
        }
        return HousingServer.ok(new JsonObject());
    }

    /** The user's applications, newest first, filtered by "keyword" on the address or certificate. */
    private JsonObject list(HousingServer.Request req) {
        String keyword = req.param("keyword", "");
        List<JsonObject> mine = new ArrayList<>();
        String owner = Accounts.ownerOf(server, req.token);
        for (JsonObject a : applications.values()) {
            if (!owner.equals(a.get("token").getAsString())) continue;
            if (!keyword.isEmpty() && !a.get("fwzl").getAsString().contains(keyword) && !a.get("qzh").getAsString().contains(keyword)) continue;
            mine.add(0, a);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject a : mine) rows.add(a.deepCopy());
        return HousingServer.ok(rows);
    }

    private JsonObject mine(HousingServer.Request req, String key) {
        JsonObject a = applications.get((long) req.intParam(key, -1));
        return a != null && Accounts.ownerOf(server, req.token).equals(a.get("token").getAsString()) ? a : null;
    }

    /** Files the lease of a checked house: the filing is recorded with its certificate number. */
    private JsonObject rentContract(HousingServer.Request req) {
        JsonObject a = mine(req, "ywsqbs");
        if (a == null) return HousingServer.fail("20001", "未找到房源核验记录");
        String status = a.get("status").getAsString();
        if (!"审核通过".equals(status) && !"未发布".equals(status) && !"已发布".equals(status)) {
            return HousingServer.fail("20011", "该房源当前不能办理备案");
        }
        if (req.json.getAsJsonArray("zlr").size() == 0) return HousingServer.fail("20012", "请添加承租人");
        for (String key : new String[] {"czfs", "qssj", "zzsj", "zj", "zlbw", "zlmj", "zlr", "smj"}) {
            a.add(key, req.json.get(key));
        }
        a.addProperty("htbh", "HT" + a.get("id").getAsLong());
        a.addProperty("bazmbh", "ZLBA" + a.get("id").getAsLong());
        a.addProperty("status", "备案通过");
        return HousingServer.ok(a.deepCopy());
    }

    /** The filing certificate of a filing: a PDF under files/tmp/. */
    private JsonObject cert(HousingServer.Request req) {
        String number = req.param("bazmbh", req.param("id", ""));
        String owner = Accounts.ownerOf(server, req.token);
        for (JsonObject a : applications.values()) {
            if (!owner.equals(a.get("token").getAsString())) continue;
            if (number.equals(a.has("bazmbh") ? a.get("bazmbh").getAsString() : "") || number.equals(a.get("id").getAsString())) {
                if (!a.has("bazmbh")) break;
                return HousingServer.ok(new JsonPrimitive("/files/tmp/" + a.get("bazmbh").getAsString() + ".pdf"));
            }
        }
        return HousingServer.fail("20001", "备案证明不存在");
    }

    /** Cancels a filing: the house stays checked and can be filed again. */
    private JsonObject cancel(HousingServer.Request req) {
        JsonObject a = mine(req, "id");
        if (a == null || !"备案通过".equals(a.get("status").getAsString())) {
            return HousingServer.fail("20013", "该备案不能注销");
        }
        a.remove("bazmbh");
        a.addProperty("status", "审核通过");
        return HousingServer.ok(new JsonObject());
    }

    /**
     * A listing by its id or its application's id, from the user's applications or the rental
     * houses. A checked house with no listing yet starts one from its register data.
     */
    private synchronized JsonObject listing(HousingServer.Request req) {
        String id = req.param("id", "");
        String owner = Accounts.ownerOf(server, req.token);
        for (JsonObject a : applications.values()) {
            if (a.has("listing") && (id.equals(a.get("id").getAsString()) || id.equals(a.getAsJsonObject("listing").get("id").getAsString()))) {
                return HousingServer.ok(a.getAsJsonObject("listing").deepCopy());
            }
            if (!a.has("listing") && id.equals(a.get("id").getAsString()) && a.get("token").getAsString().equals(owner)) {
                JsonObject start = new JsonObject();
                start.addProperty("id", a.get("id").getAsLong() + 100000);
                start.addProperty("filingApplyId", a.get("id").getAsLong());
                start.addProperty("projectName", a.get("xmmc").getAsString());
                start.addProperty("address", a.get("fwzl").getAsString());
                start.addProperty("contact", a.has("mobile") ? a.get("mobile").getAsString() : "");
                start.add("houseInfo", a.get("houseInfo").deepCopy());
                return HousingServer.ok(start);
            }
        }
        for (JsonElement e : rentalHouses()) {
            JsonObject house = e.getAsJsonObject();
            if (id.equals(house.get("filingApplyId").getAsString()) || id.equals(house.get("id").getAsString())) {
                return HousingServer.ok(house.deepCopy());
            }
        }
        return HousingServer.fail("20001", "房源不存在");
    }

    private JsonArray rentalHouses() {
        if (!server.data.has("rentalHouses")) server.data.add("rentalHouses", new JsonArray());
        return server.data.getAsJsonArray("rentalHouses");
    }

    /** Saves ("未发布") or publishes ("已发布") the listing of a checked house. */
    private JsonObject editListing(HousingServer.Request req) {
        JsonObject a = mine(req, "filingApplyId");
        if (a == null) return HousingServer.fail("20001", "未找到房源核验记录");
        JsonObject listing = a.has("listing") ? a.getAsJsonObject("listing") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.json.entrySet()) listing.add(e.getKey(), e.getValue());
        listing.addProperty("id", a.get("id").getAsLong() + 100000);
        listing.addProperty("filingApplyId", a.get("id").getAsLong());
        listing.addProperty("street", a.get("jd").getAsString());
        listing.add("houseInfo", a.get("houseInfo").deepCopy());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (!listing.has("createTime")) listing.addProperty("createTime", now);
        listing.addProperty("updateTime", now);
        a.add("listing", listing);
        a.addProperty("price", listing.get("price").getAsString());
        return setListingStatus(a, req.json.get("status").getAsString(), "保存成功");
    }

    /** Puts a listing on ("已发布") or off ("未发布") the rental search. */
    private JsonObject setListingStatus(JsonObject a, String status, String msg) {
        JsonObject listing = a.getAsJsonObject("listing");
        listing.addProperty("status", status);
        a.addProperty("status", status);
        JsonArray houses = rentalHouses();
        for (int i = houses.size() - 1; i >= 0; i--) {
            if (houses.get(i).getAsJsonObject().get("id").getAsLong() == listing.get("id").getAsLong()) houses.remove(i);
        }
        if ("已发布".equals(status)) {
            JsonObject shown = listing.deepCopy();
            shown.addProperty("price", Double.parseDouble(listing.get("price").getAsString()));
            if (!shown.has("roomInfo") || shown.getAsJsonObject("roomInfo").size() == 0) {
                shown.add("roomInfo", JsonParser.parseString("{\"room\":\"0\",\"hall\":\"0\",\"bathroom\":\"0\"}"));
            }
            JsonArray first = new JsonArray();
            first.add(shown);
            first.addAll(houses);
            server.data.add("rentalHouses", first);
        }
        JsonObject reply = HousingServer.ok(new JsonObject());
        reply.addProperty("msg", msg);
        return reply;
    }

    private JsonObject updateStatus(HousingServer.Request req) {
        JsonObject a = mine(req, "filingId");
        String status = req.param("status", "");
        if (a == null || !a.has("listing") || !("已发布".equals(status) || "未发布".equals(status))) {
            return HousingServer.fail("20014", "该房源不能" + ("已发布".equals(status) ? "发布" : "下架"));
        }
        return setListingStatus(a, status, "已发布".equals(status) ? "发布成功" : "下架成功");
    }

    /**
     * One step of the contract's sign-info wizard on a filed lease or a published listing: the
     * fields of each section it sends replace the stored ones, the lists (lessors, renters,
     * residents) are replaced whole, and the contract is being edited until it is generated.
     */
    private synchronized JsonObject signInfo(HousingServer.Request req) {
        JsonElement id = req.json.get("filingApplyId");
        JsonObject a = id == null ? null : applications.get(id.getAsLong());
        if (a == null || !("备案通过".equals(a.get("status").getAsString()) || "已发布".equals(a.get("status").getAsString())
                || "合同编辑中".equals(a.get("status").getAsString()) || "合同生成完毕".equals(a.get("status").getAsString()))) {
            return HousingServer.fail("20008", "未找到该备案");
        }
        JsonObject sign = storedSignInfo(a);
        merge(sign, req.json);
        a.addProperty("status", "合同编辑中");
        return HousingServer.ok(sign.deepCopy());
    }

    /** Lays one wizard step over the stored sign info: a section's fields replace the stored ones, lists are replaced whole. */
    static void merge(JsonObject sign, JsonObject step) {
        for (Map.Entry<String, JsonElement> e : step.entrySet()) {
            if (e.getKey().equals("id") || e.getKey().equals("filingApplyId")) continue;
            if (e.getValue().isJsonObject() && sign.has(e.getKey()) && sign.get(e.getKey()).isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : e.getValue().getAsJsonObject().entrySet()) {
                    sign.getAsJsonObject(e.getKey()).add(field.getKey(), field.getValue());
                }
            } else {
                sign.add(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * The contract's sign info of a person's filing, as the wizard saved it. The wizard asks
     * without a token, as it saves.
     */
    private synchronized JsonObject getSignInfo(HousingServer.Request req) {
        JsonObject a = applications.get((long) req.intParam("filingId", -1));
        if (a == null) return HousingServer.fail("20008", "未找到该备案");
        return HousingServer.ok(storedSignInfo(a).deepCopy());
    }

    /**
     * The stored sign info of a filing, in the shape that the sign-info wizard reads; the first
     * time, its owners as lessors and its house.
     */
    private JsonObject storedSignInfo(JsonObject a) {
        if (a.has("signInfo")) return a.getAsJsonObject("signInfo");
        long id = a.get("id").getAsLong();
        JsonObject sign = new JsonObject();
        sign.addProperty("id", id);
        sign.addProperty("filingApplyId", id);
        sign.addProperty("contractNo", "");
        JsonArray lessors = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("czr")) {
            JsonObject owner = e.getAsJsonObject();
            JsonObject lessor = new JsonObject();
            lessor.addProperty("filingApplyId", id);
            lessor.addProperty("type", "出租人");
            lessor.add("name", owner.get("czrxm"));
            lessor.add("idType", owner.get("czrzjlx"));
            lessor.add("idNo", owner.get("czrzjhm"));
            lessor.add("mobile", owner.get("czrlxdh"));
            lessor.add("lessorType", owner.get("czrlx"));
            lessor.addProperty("country", "中国");
            lessor.add("idcardImg", a.get("smj"));
            lessors.add(lessor);
        }
        sign.add("lessors", lessors);
        sign.add("renters", new JsonArray());
        JsonObject building = new JsonObject();
        building.add("district", a.get("szcq"));
        building.add("street", a.get("jd"));
        building.add("projectName", a.get("xmmc"));
        building.add("address", a.get("fwzl"));
        sign.add("buildingInfo", building);
        JsonObject house = new JsonObject();
        house.add("buildingArea", a.get("jzmj"));
        house.add("certificateType", a.get("qzhlx"));
        house.add("certificateNo", a.get("qzh"));
        house.add("owner", a.get("name"));
        sign.add("houseInfo", house);
        for (String section : new String[] {"roomInfo", "payInfo", "dutyInfo", "rentalInfo", "checkInfo"}) {
            sign.add(section, new JsonObject());
        }
        sign.add("residentInfo", new JsonArray());
        a.add("signInfo", sign);
        return sign;
    }

    /** Makes the contract page of a filing whose sign information has been filled in. */
    private JsonObject createContract(HousingServer.Request req) {
        JsonObject a = mine(req, "filingId");
        if (a == null || !"合同编辑中".equals(a.get("status").getAsString())) {
            return HousingServer.fail("20015", "请先填写网签合同信息");
        }
        a.addProperty("status", "合同生成完毕");
        JsonObject reply = HousingServer.ok(new JsonPrimitive(a.get("id").getAsString() + ".html"));
        reply.addProperty("msg", "合同已生成");
        return reply;
    }

    /** Keeps the signed signature page of a generated contract; the contract then waits for confirmation. */
    private JsonObject signPage(HousingServer.Request req) {
        JsonObject a = mine(req, "filingId");
        if (a == null || !"合同生成完毕".equals(a.get("status").getAsString())) {
            return HousingServer.fail("20016", "该合同不能上传签字页");
        }
        JsonArray pages = req.json.has("smj") ? req.json.getAsJsonArray("smj") : new JsonArray();
        for (JsonElement page : pages) {
            if (!uploads.contains(page.getAsJsonObject().get("smjsj").getAsString())) pages = new JsonArray();
        }
        if (pages.size() == 0) return HousingServer.fail("20017", "请上传签字页");
        a.add("signPage", pages);
        a.addProperty("status", "待确认合同");
        return HousingServer.ok(new JsonObject());
    }
}
