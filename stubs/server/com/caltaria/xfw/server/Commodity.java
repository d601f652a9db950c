/*
 * Part of the backend stand-in: commodity-house (商品房) contracts. The signed contracts and the
 * presale certificates come from the data file (no screen creates them); what the app sends is kept
 * here: face-check orders, the buyers' confirmations and materials of a
 * cancellation (注销), the submitted cancellations, the file-search (查档) applicant's face check and
 * the file-search records. A contract belongs to the accounts whose ID numbers are among its parties;
 * the token names the account (Accounts.userOf), and the file search is kept per account.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the app's commodity-house contract, cancellation, filing, file-search, face-check and
 * presale requests, reading contracts and presale certificates from the server's data and keeping
 * what the app sends in memory maps. Each contract handler first resolves the token's account and
 * serves only contracts whose buyers or sellers carry that account's ID number. A cancellation is
 * accepted by signContractCancel only after saveCancelInfo has recorded cancelConfirm 1 for every
 * buyer, and only once per contract. A file search makes a record only after fileSearchConfirm has
 * matched the applicant id.
 */
final class Commodity {

    /** A cancellation of one contract: the buyers' confirmations and the materials sent so far. */
    private static final class Cancel {
        long cancelId;
        JsonArray smj = new JsonArray();
        final Map<Integer, JsonArray> buyerSmj = new HashMap<>();
        final Map<Integer, Integer> buyerConfirm = new HashMap<>();
        JsonObject submitted;
    }

    private final HousingServer server;
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, Cancel> cancels = new HashMap<>();
    private final List<JsonObject> cancelList = new ArrayList<>();
    private final Map<String, JsonObject> faceOrders = new HashMap<>();
    /** The file-search application and records of each account, by its mobile. */
    private final Map<String, JsonObject> fileSearches = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();

    private Commodity(HousingServer server) {
        this.server = server;
    }

    static void register(HousingServer server) {
        final Commodity c = new Commodity(server);
        server.routes.put("api/estate/commodityHousingContractDataSearch", c::search);
        server.routes.put("api/estate/presaleList", c::presaleList);
        server.routes.put("api/estate/getommodityHousingContractBase64", c::contractPdf);
        server.routes.put("api/newHouse/cancel/preApply", c::preApply);
        server.routes.put("api/newHouse/saveCancelInfo", c::saveCancelInfo);
        server.routes.put("api/newHouse/signContractCancel", c::signContractCancel);
        server.routes.put("api/newHouse/cancelList", c::cancelList);
        server.routes.put("api/newHouse/contractFilingList", c::contractFilingList);
        server.routes.put("api/newHouse/getCert", c::certificate);
        server.routes.put("api/newHouse/getSign/preApply", c::fileSearchPreApply);
        server.routes.put("api/newHouse/confirm", c::fileSearchConfirm);
        server.routes.put("api/newHouse/getSign", c::fileSearch);
        server.routes.put("api/newHouse/getRecord", c::fileRecords);
        server.routes.put("api/faceId/getAppFaceIdParamByIdcard", c::faceOrder);
        server.routes.put("api/estate/presaleDetail", c::presaleDetail);
        server.routes.put("api/estate/presaleBuildingTable", c::presaleBuildingTable);
    }

    private boolean loggedIn(HousingServer.Request request) {
        return user(request) != null;
    }

    private static JsonObject notLoggedIn() {
        return HousingServer.fail("40001", "登录已失效，请重新登录");
    }

    /** The logged-in account ({mobile, name, idNo, ...}), or null. */
    private JsonObject user(HousingServer.Request request) {
        return Accounts.userOf(server, request.token);
    }

    private List<JsonObject> contracts() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("commodityContracts")) list.add(e.getAsJsonObject());
        return list;
    }

    /** The contract if the logged-in account is among its parties, else null. */
    private JsonObject contract(HousingServer.Request request, String htbh) {
        for (JsonObject o : contracts()) {
            if (o.get("htbh").getAsString().equals(htbh) && isParty(o, idNo(request))) return o;
        }
        return null;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The parties of a contract as the app reads them: {"ywcyr":[{ywcyrlx, ywcyrxm, ywcyrid}]}. */
    private static JsonObject parties(JsonObject contract) {
        JsonArray list = new JsonArray();
        for (String[] side : new String[][]{{"buyers", "买受人"}, {"sellers", "出卖人"}}) {
            for (JsonElement e : contract.getAsJsonArray(side[0])) {
                JsonObject party = new JsonObject();
                party.addProperty("ywcyrlx", side[1]);
                party.addProperty("ywcyrxm", s(e.getAsJsonObject(), "name"));
                party.addProperty("ywcyrid", s(e.getAsJsonObject(), "idNo"));
                list.add(party);
            }
        }
        JsonObject ywcyrs = new JsonObject();
        ywcyrs.add("ywcyr", list);
        return ywcyrs;
    }

    /** The logged-in account's ID number, or "". */
    private String idNo(HousingServer.Request request) {
        JsonObject user = user(request);
        return user == null ? "" : s(user, "idNo");
    }

    /** Whether the ID number (the logged-in account's) is a buyer's or a seller's of the contract. */
    private boolean isParty(JsonObject contract, String idNo) {
        for (JsonElement e : parties(contract).getAsJsonArray("ywcyr")) {
            if (!idNo.isEmpty() && s(e.getAsJsonObject(), "ywcyrid").equals(idNo)) return true;
        }
        return false;
    }

    /** The account's contracts (those among whose parties is its ID number), paged. */
    private JsonObject search(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonArray items = new JsonArray();
        String idNo = idNo(request);
        for (JsonObject contract : contracts()) {
            if (!isParty(contract, idNo)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("htbh", s(contract, "htbh"));
            item.addProperty("ywbh", s(contract, "wqywbh"));
            item.addProperty("ywlb", "商品房网签");
            item.addProperty("fwzl", s(contract, "fwzl"));
            item.addProperty("ywzt", "已网签");
            item.addProperty("sfzx", "0");
            item.add("ywcyrs", parties(contract));
            items.add(item);
        }
        return HousingServer.ok(Listings.page(items, request));
    }

    /** The signed contract's PDF, under files/tmp/ of this server. */
    private JsonObject contractPdf(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonObject contract = contract(request, request.param("htbh", ""));
        if (contract == null || !s(contract, "wqywbh").equals(request.param("wqywbh", ""))) {
            return HousingServer.fail("20001", "未找到该合同");
        }
        return HousingServer.ok(new JsonPrimitive("/files/tmp/" + s(contract, "htbh") + ".pdf"));
    }

    private synchronized Cancel cancel(JsonObject contract) {
        Cancel cancel = cancels.get(s(contract, "htbh"));
        if (cancel == null) {
            cancel = new Cancel();
            cancel.cancelId = 20260000L + ids.incrementAndGet();
            cancels.put(s(contract, "htbh"), cancel);
        }
        return cancel;
    }

    /** A buyer's id within a contract: the contract's position times 10 plus the buyer's. */
    private int buyerId(JsonObject contract, int index) {
        return (contracts().indexOf(contract) + 1) * 10 + index;
    }

    /** The contract, its buyers with their confirmations and materials, and what was uploaded. */
    private synchronized JsonObject preApply(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonObject contract = contract(request, request.param("htbh", ""));
        if (contract == null) return HousingServer.fail("20001", "未找到该合同");
        Cancel cancel = cancel(contract);
        JsonObject data = new JsonObject();
        JsonArray buyers = new JsonArray();
        JsonArray list = contract.getAsJsonArray("buyers");
        boolean confirm = true;
        for (int i = 0; i < list.size(); i++) {
            JsonObject person = list.get(i).getAsJsonObject();
            int id = buyerId(contract, i);
            int confirmed = cancel.buyerConfirm.containsKey(id) ? cancel.buyerConfirm.get(id) : 0;
            confirm &= confirmed == 1;
            JsonObject buyer = new JsonObject();
            buyer.addProperty("id", id);
            buyer.addProperty("cancelId", cancel.cancelId);
            buyer.addProperty("cancelConfirm", confirmed);
            buyer.addProperty("type", "买受人");
            buyer.addProperty("contractNo", s(contract, "htbh"));
            buyer.addProperty("status", cancel.submitted == null ? "0" : "1");
            buyer.addProperty("name", s(person, "name"));
            buyer.addProperty("idNo", s(person, "idNo"));
            if (cancel.buyerSmj.containsKey(id)) buyer.addProperty("smj", cancel.buyerSmj.get(id).toString());
            buyers.add(buyer);
        }
        JsonObject first = list.get(0).getAsJsonObject();
        data.addProperty("mainUserName", s(first, "name"));
        data.addProperty("mainUserIdNo", s(first, "idNo"));
        data.addProperty("confirm", confirm);
        if (cancel.smj.size() > 0) data.addProperty("smj", cancel.smj.toString());
        data.add("buyers", buyers);
        data.add("contractFilingInfo", filingInfo(contract));
        return HousingServer.ok(data);
    }

    private static JsonObject filingInfo(JsonObject contract) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"htbh", "wqywbh", "baywbh", "baywzt", "fwzl", "sjyt", "fwjg", "fwmj", "fwdj", "fwzj",
                "htqdsj", "wqsj", "basj", "cljg", "wqlx"}) {
            info.addProperty(key, s(contract, key));
        }
        info.addProperty("wqywzt", "已网签");
        info.addProperty("wqsfzx", "0");
        info.addProperty("basfzx", s(contract, "bazmbh").isEmpty() ? "" : "0");
        JsonArray msr = new JsonArray();
        for (JsonElement e : contract.getAsJsonArray("buyers")) {
            JsonObject m = new JsonObject();
            m.addProperty("msrxm", s(e.getAsJsonObject(), "name"));
            m.addProperty("msrzjhm", s(e.getAsJsonObject(), "idNo"));
            msr.add(m);
        }
        JsonArray cmr = new JsonArray();
        for (JsonElement e : contract.getAsJsonArray("sellers")) {
            JsonObject m = new JsonObject();
            m.addProperty("cmrxm", s(e.getAsJsonObject(), "name"));
            m.addProperty("cmrzjhm", s(e.getAsJsonObject(), "idNo"));
            cmr.add(m);
        }
        JsonObject msrs = new JsonObject();
        msrs.add("msr", msr);
        JsonObject cmrs = new JsonObject();
        cmrs.add("cmr", cmr);
        info.add("msrs", msrs);
        info.add("cmrs", cmrs);
        return info;
    }

    private JsonObject contractOfCancel(HousingServer.Request request, long cancelId) {
        for (Map.Entry<String, Cancel> e : cancels.entrySet()) {
            if (e.getValue().cancelId == cancelId) return contract(request, e.getKey());
        }
        return null;
    }

    /** A buyer's confirmation after the ID and face check: the agreement page and the ID pictures. */
    private synchronized JsonObject saveCancelInfo(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        long cancelId = request.json.has("cancelId") ? request.json.get("cancelId").getAsLong() : 0;
        int buyerId = request.json.has("buyerId") ? request.json.get("buyerId").getAsInt() : 0;
        JsonObject contract = contractOfCancel(request, cancelId);
        if (contract == null || buyerId < buyerId(contract, 0) || buyerId >= buyerId(contract, contract.getAsJsonArray("buyers").size())) {
            return HousingServer.fail("20001", "您不是该合同的买受人");
        }
        Cancel cancel = cancel(contract);
        if (request.json.has("smj")) cancel.smj = request.json.getAsJsonArray("smj");
        cancel.buyerSmj.put(buyerId, request.json.has("sfzsmj") ? request.json.getAsJsonArray("sfzsmj") : new JsonArray());
        cancel.buyerConfirm.put(buyerId, request.intParam("cancelConfirm", 0));
        return HousingServer.ok(new JsonObject());
    }

    /** The cancellation application; a contract is cancelled once. */
    private synchronized JsonObject signContractCancel(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonObject contract = contract(request, request.param("htbh", ""));
        if (contract == null) return HousingServer.fail("20001", "未找到该合同");
        Cancel cancel = cancel(contract);
        if (cancel.submitted != null) return HousingServer.fail("20002", "该合同已提交注销申请，请勿重复提交");
        for (int i = 0; i < contract.getAsJsonArray("buyers").size(); i++) {
            Integer confirmed = cancel.buyerConfirm.get(buyerId(contract, i));
            if (confirmed == null || confirmed != 1) return HousingServer.fail("20003", "买受人尚未全部完成身份验证");
        }
        if (request.json.has("smj")) cancel.smj = request.json.getAsJsonArray("smj");
        JsonObject item = new JsonObject();
        item.addProperty("htbh", s(contract, "htbh"));
        item.addProperty("ywbh", String.valueOf(cancel.cancelId));
        item.addProperty("ywlb", s(contract, "bazmbh").isEmpty() ? "网签注销" : "网签及备案注销");
        item.addProperty("fwzl", s(contract, "fwzl"));
        item.addProperty("ywzt", "待审核");
        item.addProperty("sfzx", "0");
        item.add("ywcyrs", parties(contract));
        cancel.submitted = item;
        cancelList.add(0, item);
        JsonObject data = new JsonObject();
        data.addProperty("cancelId", cancel.cancelId);
        return HousingServer.ok(data);
    }

    private synchronized JsonObject cancelList(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonObject item : cancelList) {
            if (contract(request, s(item, "htbh")) != null) list.add(item);
        }
        return HousingServer.ok(list);
    }

    /** The filings (备案) of the account's contracts that have one. */
    private JsonObject contractFilingList(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonArray list = new JsonArray();
        String idNo = idNo(request);
        for (JsonObject contract : contracts()) {
            if (s(contract, "bazmbh").isEmpty() || !isParty(contract, idNo)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("htbh", s(contract, "htbh"));
            item.addProperty("ywbh", s(contract, "baywbh"));
            item.addProperty("ywlb", "商品房合同备案");
            item.addProperty("ywzt", s(contract, "baywzt"));
            item.addProperty("fwzl", s(contract, "fwzl"));
            item.addProperty("sfzx", "0");
            item.addProperty("bazmbh", s(contract, "bazmbh"));
            item.add("ywcyrs", parties(contract));
            list.add(item);
        }
        return HousingServer.ok(list);
    }

    /** The filing certificate's PDF, under files/tmp/. */
    private JsonObject certificate(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonObject contract = contract(request, request.param("htbh", ""));
        if (contract == null || s(contract, "bazmbh").isEmpty() || !s(contract, "baywbh").equals(request.param("baywbh", ""))) {
            return HousingServer.fail("20001", "未找到备案证明");
        }
        return HousingServer.ok(new JsonPrimitive("/files/tmp/" + s(contract, "bazmbh") + ".pdf"));
    }

    /** The account's file-search application: its id, the applicant's id and whether the face check passed. */
    private synchronized JsonObject fileSearchOf(JsonObject user) {
        JsonObject fileSearch = fileSearches.get(s(user, "mobile"));
        if (fileSearch == null) {
            fileSearch = new JsonObject();
            fileSearch.addProperty("id", ids.incrementAndGet());
            fileSearch.addProperty("confirm", 0);
            fileSearch.addProperty("applyUserId", ids.incrementAndGet());
            fileSearches.put(s(user, "mobile"), fileSearch);
        }
        return fileSearch;
    }

    private synchronized JsonObject fileSearchPreApply(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonObject fileSearch = fileSearchOf(user(request));
        JsonObject data = new JsonObject();
        data.addProperty("confirm", fileSearch.get("confirm").getAsInt());
        data.addProperty("applyUserId", fileSearch.get("applyUserId").getAsInt());
        JsonObject info = new JsonObject();
        info.addProperty("id", fileSearch.get("id").getAsInt());
        data.add("info", info);
        return HousingServer.ok(data);
    }

    /** The applicant passed the face check. */
    private synchronized JsonObject fileSearchConfirm(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonObject fileSearch = fileSearchOf(user(request));
        if (request.intParam("userId", 0) != fileSearch.get("applyUserId").getAsInt()) {
            return HousingServer.fail("20001", "申请人不符");
        }
        fileSearch.addProperty("confirm", 1);
        return HousingServer.ok(new JsonObject());
    }

    /**
     * A file search for the account's application (bizId: its id) under its name or a former name
     * (cym), kept as the account's record; or the result of one of its records (bizId: the record's id).
     */
    private synchronized JsonObject fileSearch(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonObject user = user(request);
        JsonObject fileSearch = fileSearchOf(user);
        List<JsonObject> records = this.records.computeIfAbsent(s(user, "mobile"), k -> new ArrayList<>());
        int bizId = request.intParam("bizId", 0);
        for (JsonObject record : records) {
            if (record.get("id").getAsInt() == bizId) {
                return HousingServer.ok(new JsonPrimitive("/files/tmp/record" + bizId + ".pdf"));
            }
        }
        if (bizId != fileSearch.get("id").getAsInt()) return HousingServer.fail("20001", "查档申请不存在");
        if (fileSearch.get("confirm").getAsInt() != 1) return HousingServer.fail("20002", "请先完成人脸识别认证");
        JsonObject record = new JsonObject();
        int id = ids.incrementAndGet();
        record.addProperty("id", id);
        record.addProperty("userName", s(user, "name"));
        record.addProperty("userOldName", request.param("cym", ""));
        record.addProperty("idNo", s(user, "idNo"));
        record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.addProperty("queryStatus", "1");
        records.add(0, record);
        return HousingServer.ok(new JsonPrimitive("/files/tmp/record" + id + ".pdf"));
    }

    private synchronized JsonObject fileRecords(HousingServer.Request request) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonObject record : records.getOrDefault(s(user(request), "mobile"), new ArrayList<>())) list.add(record);
        return HousingServer.ok(list);
    }

    /** A face-check order for an ID number, kept under its faceId. */
    private synchronized JsonObject faceOrder(HousingServer.Request request) {
        String idcard = request.param("idcard", "");
        if (idcard.isEmpty()) return HousingServer.fail("20001", "身份证号不能为空");
        int n = ids.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("faceId", "face" + n);
        order.addProperty("openApiAppId", "housing");
        order.addProperty("agreementNo", "order" + n);
        order.addProperty("openApiAppVersion", "1.0.0");
        order.addProperty("openApiSign", Integer.toHexString((idcard + n).hashCode()));
        order.addProperty("openApiUserId", idcard);
        order.addProperty("openApiNonce", Integer.toHexString(n * 7919));
        order.addProperty("keyLicence", "licence");
        faceOrders.put("face" + n, order);
        return HousingServer.ok(order);
    }

    private JsonObject presale(String seqNum) {
        for (JsonElement e : server.list("presales")) {
            JsonObject p = e.getAsJsonObject();
            if (p.getAsJsonObject("perpresale").get("seqNum").getAsString().equals(seqNum)) return p;
        }
        return null;
    }

    /** The presale certificates, newest first, without their buildings. */
    private JsonObject presaleList(HousingServer.Request request) {
        JsonArray itemList = new JsonArray();
        for (JsonElement e : server.list("presales")) {
            itemList.add(e.getAsJsonObject().getAsJsonObject("perpresale"));
        }
        JsonObject data = new JsonObject();
        data.add("itemList", itemList);
        return HousingServer.ok(data);
    }

    /** A presale certificate and its buildings' counts (without the floors). */
    private JsonObject presaleDetail(HousingServer.Request request) {
        JsonObject presale = presale(request.param("id", ""));
        if (presale == null) return HousingServer.fail("20001", "预售证不存在");
        JsonObject data = presale.deepCopy();
        for (JsonElement b : data.getAsJsonArray("perpresaleBuildingItems")) b.getAsJsonObject().remove("floors");
        return HousingServer.ok(data);
    }

    /** One building of a certificate (id) by its building id (dbh): its counts, floors and houses. */
    private JsonObject presaleBuildingTable(HousingServer.Request request) {
        JsonObject presale = presale(request.param("id", ""));
        if (presale != null) {
            for (JsonElement e : presale.getAsJsonArray("perpresaleBuildingItems")) {
                JsonObject building = e.getAsJsonObject().deepCopy();
                if (!building.get("buildingId").getAsString().equals(request.param("dbh", ""))) continue;
                JsonObject data = new JsonObject();
                data.add("floors", building.remove("floors"));
                data.add("presaleBuildingItem", building);
                return HousingServer.ok(data);
            }
        }
        return HousingServer.fail("20001", "楼栋不存在");
    }
}
