/*
 * Part of the backend stand-in: stock-house sale contracts. The contracts that accepted signing
 * requests started (those of the data file, "stockContracts", and those started here) and the
 * contracts signed on paper ("offlineStockContracts") are listed to the accounts they name
 * ("accounts"); what the contract pages save is kept here and echoed back, and the
 * list rows follow each contract through saving, the signing flow and its discard. A discard
 * needs a face check: fetching the face-check parameters stands for a passed check, once.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class StockContracts {
    private static final String P = "api/stockHousePlatform/";

    /** One contract: the data-file entry, its stage and what the pages saved. */
    private static final class Contract {
        JsonObject seed;
        String stage = "draft";
        JsonObject saved;
    }

    private final HousingServer server;
    private final Map<String, Contract> online = new LinkedHashMap<>();
    private final Map<String, JsonObject> offline = new LinkedHashMap<>();
    /** Tokens whose face check has passed and not yet been used by a discard. */
    private final Set<String> faceChecked = new HashSet<>();
    /** The contract saved for each checked house of the earlier flow (api/stockHouse), by the check's id. */
    private final Map<String, JsonObject> reviewContracts = new LinkedHashMap<>();
    /** The number of the contracts started here. */
    private static final AtomicInteger NUMBERS = new AtomicInteger(5000);

    private StockContracts(HousingServer server) {
        this.server = server;
        for (JsonElement e : server.list("stockContracts")) {
            Contract c = new Contract();
            c.seed = e.getAsJsonObject();
            // a contract whose signing flow was already started where it was made
            if (c.seed.has("stage")) {
                c.stage = c.seed.get("stage").getAsString();
                c.saved = new JsonObject();
            }
            online.put(c.seed.get("bizId").getAsString(), c);
        }
        for (JsonElement e : server.list("offlineStockContracts")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("stage", "filed");
            offline.put(o.get("bizid").getAsString(), o);
        }
    }

    static void register(final HousingServer server) {
        final StockContracts s = new StockContracts(server);
        for (String prefix : new String[]{P, P + "agent/"}) {
            server.routes.put(prefix + "echoContract", request -> s.loggedIn(request) ? s.echo(request) : notLoggedIn());
            server.routes.put(prefix + "addOrUpdateStockHouseContract", request -> s.loggedIn(request) ? s.save(request) : notLoggedIn());
            server.routes.put(prefix + "startFlow", request -> s.loggedIn(request) ? s.startFlow(request) : notLoggedIn());
            server.routes.put(prefix + "getPreViewContractUrl", request -> s.loggedIn(request) ? s.preview(request) : notLoggedIn());
        }
        server.routes.put(P + "contractBizList", request -> s.loggedIn(request) ? s.list(request) : notLoggedIn());
        server.routes.put(P + "getESignContract", request -> s.loggedIn(request) ? s.esigned(request) : notLoggedIn());
        server.routes.put(P + "getOfficialContract", request -> s.loggedIn(request) ? s.official(request) : notLoggedIn());
        server.routes.put(P + "applyDiscard", request -> s.loggedIn(request) ? s.discard(request, "signing", "discardApplied", true) : notLoggedIn());
        server.routes.put(P + "confirmDiscard", request -> s.loggedIn(request) ? s.discard(request, "discardApplied", "discarded", true) : notLoggedIn());
        server.routes.put(P + "cancelDiscard", request -> s.loggedIn(request) ? s.discard(request, "discardApplied", "signing", false) : notLoggedIn());
        server.routes.put(P + "offlineContractBizList", request -> s.loggedIn(request) ? s.offlineList(request) : notLoggedIn());
        server.routes.put(P + "offlineDiscardApply", request -> s.loggedIn(request) ? s.offlineDiscard(request, "filed", "discardApplied", true) : notLoggedIn());
        server.routes.put(P + "offlineConfirmDiscard", request -> s.loggedIn(request) ? s.offlineDiscard(request, "discardApplied", "discarded", true) : notLoggedIn());
        server.routes.put(P + "offlineCancelDiscard", request -> s.loggedIn(request) ? s.offlineDiscard(request, "discardApplied", "filed", false) : notLoggedIn());
        server.routes.put("api/stockHouse/getContractReview", request -> s.loggedIn(request) ? s.review(request) : notLoggedIn());
        server.routes.put("api/stockHouse/addOrUpdateStockHouseContract", request -> s.loggedIn(request) ? s.saveReviewed(request) : notLoggedIn());
        server.routes.put("api/faceId/getAppFaceIdParam", request -> s.loggedIn(request) ? s.faceParams(request) : notLoggedIn());
    }

    private boolean loggedIn(HousingServer.Request request) {
        return Accounts.mobileOf(server, request.token) != null;
    }

    /** Whether the contract (or paper contract) is one of the asking account's. */
    private boolean mine(JsonObject contract, HousingServer.Request request) {
        return contract.has("accounts") && contract.getAsJsonArray("accounts").contains(new JsonPrimitive(Accounts.mobileOf(server, request.token)));
    }

    private static JsonObject notLoggedIn() {
        return HousingServer.fail("20003", "请先登录");
    }

    private static JsonObject reply(String msg, JsonElement data) {
        JsonObject reply = HousingServer.ok(data);
        reply.addProperty("msg", msg);
        return reply;
    }

    // ---- the contract pages ----

    /** The contract in the shape both contract page sets read: saved fields over the defaults. */
    private JsonObject echo(HousingServer.Request request) {
        Contract c = contract(request.param("bizId", ""));
        if (c == null) return HousingServer.fail("20001", "合同不存在");
        return HousingServer.ok(model(c));
    }

    private static JsonObject model(Contract c) {
        JsonObject seed = c.seed;
        JsonObject model = new JsonObject();
        model.addProperty("houseId", seed.get("houseId").getAsInt());
        model.addProperty("contractNo", seed.get("contractNo").getAsString());
        model.addProperty("requestApplyBizid", seed.get("bizId").getAsString());
        model.add("sellers", parties(seed.getAsJsonArray("sellers"), "出卖人"));
        model.add("buyers", parties(seed.getAsJsonArray("buyers"), "买受人"));
        JsonObject building = new JsonObject();
        building.addProperty("address", seed.get("address").getAsString());
        building.addProperty("buildingArea", seed.get("buildArea").getAsString());
        building.addProperty("certificateType", "不动产权证书");
        building.addProperty("certificateNo", seed.get("cert").getAsString());
        model.add("buildingInfo", building);
        JsonObject pay = new JsonObject();
        pay.addProperty("price", Integer.parseInt(seed.get("price").getAsString()));
        model.add("payInfo", pay);
        model.add("deliverInfo", new JsonObject());
        model.add("estateInfo", new JsonObject());
        model.add("otherInfo", new JsonObject());
        // the flat fields of the earlier contract page
        model.addProperty("location", seed.get("address").getAsString());
        model.addProperty("buildArea", Double.parseDouble(seed.get("buildArea").getAsString()));
        model.addProperty("price", seed.get("price").getAsString());
        model.addProperty("hasMortgage", seed.has("hasMortgage") && seed.get("hasMortgage").getAsBoolean());
        if (c.saved != null) {
            for (Map.Entry<String, JsonElement> e : c.saved.entrySet()) model.add(e.getKey(), e.getValue());
        }
        return model;
    }

    /** A party with the keys of the contract pages (name, idType, idNo, ...) and of the lists (idcard, identtype, phone, type). */
    private static JsonArray parties(JsonArray seeds, String role) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seeds) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("category", "个人");
            p.addProperty("countryType", "户籍所在地");
            p.addProperty("countryCodeType", "户籍所在区县代码");
            p.addProperty("type", role);
            p.addProperty("identtype", p.get("idType").getAsString());
            p.addProperty("idcard", p.get("idNo").getAsString());
            p.addProperty("phone", p.get("mobile").getAsString());
            out.add(p);
        }
        return out;
    }

    private JsonObject save(HousingServer.Request request) {
        String bizId = request.param("requestApplyBizid", "");
        Contract c = contract(bizId);
        if (c == null) return HousingServer.fail("20001", "合同不存在");
        if (!"draft".equals(c.stage)) return HousingServer.fail("20002", "合同已发起网签，不能修改");
        JsonObject before = model(c);
        if (c.saved == null) c.saved = new JsonObject();
        for (Map.Entry<String, JsonElement> e : request.json.entrySet()) c.saved.add(e.getKey(), e.getValue());
        // Each generation of the contract pages saves the parties in its own keys and the price in
        // its own place; both are kept in the form the other reads.
        for (String side : new String[]{"sellers", "buyers"}) {
            if (c.saved.has(side)) bothForms(c.saved.getAsJsonArray(side), before.getAsJsonArray(side));
        }
        JsonObject pay = c.saved.has("payInfo") ? c.saved.getAsJsonObject("payInfo") : before.getAsJsonObject("payInfo").deepCopy();
        if (request.json.has("payInfo") && pay.has("price")) {
            c.saved.addProperty("price", pay.get("price").getAsString());
        } else if (request.json.has("price") && !request.json.get("price").getAsString().isEmpty()) {
            pay.addProperty("price", Math.round(Double.parseDouble(request.json.get("price").getAsString())));
            c.saved.add("payInfo", pay);
        }
        JsonObject data = new JsonObject();
        data.addProperty("contractNo", c.seed.get("contractNo").getAsString());
        return reply("合同已保存", data);
    }

    /** Key pairs that name the same field of a party on the six-chapter wizard and on the earlier pages. */
    private static final String[][] PARTY_KEYS = {{"idNo", "idcard"}, {"mobile", "phone"}, {"idType", "identtype"}};

    /** Gives the parties a page set saved the other set's keys, and what that set kept that this one has not. */
    private static void bothForms(JsonArray saved, JsonArray before) {
        for (int i = 0; i < saved.size(); i++) {
            JsonObject p = saved.get(i).getAsJsonObject();
            for (String[] k : PARTY_KEYS) {
                if (p.has(k[0])) p.add(k[1], p.get(k[0]));
                else if (p.has(k[1])) p.add(k[0], p.get(k[1]));
            }
            if (i >= before.size()) continue;
            for (Map.Entry<String, JsonElement> e : before.get(i).getAsJsonObject().entrySet()) {
                if (!p.has(e.getKey())) p.add(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * The seed of a contract that a signing request starts (a person's house or an agent's): the
     * owner sells to the requesting account (requester, null when the seller's side started it) and
     * the buyers whose ID numbers the request carries; names and the rest are filled in on the
     * contract pages. It gets its number, and is listed to the account that started it (owner) and
     * the requester.
     */
    static JsonObject seed(String bizId, int houseId, String projectName, String cert, String address, String buildArea,
                           long priceYuan, String sellerName, String sellerIdNo, String sellerMobile,
                           JsonObject requester, JsonArray idcards, String owner) {
        JsonObject seed = new JsonObject();
        seed.addProperty("bizId", bizId);
        seed.addProperty("houseId", houseId);
        seed.addProperty("contractNo", "CLF" + new SimpleDateFormat("yyyyMM").format(new Date()) + NUMBERS.incrementAndGet());
        seed.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonArray accounts = new JsonArray();
        accounts.add(owner);
        if (requester != null) accounts.add(requester.get("mobile"));
        seed.add("accounts", accounts);
        seed.addProperty("projectName", projectName);
        seed.addProperty("cert", cert);
        seed.addProperty("address", address);
        seed.addProperty("buildArea", buildArea);
        seed.addProperty("price", String.valueOf(priceYuan));
        JsonArray sellers = new JsonArray();
        sellers.add(party(sellerName, sellerIdNo, sellerMobile, address));
        seed.add("sellers", sellers);
        JsonArray buyers = new JsonArray();
        if (requester != null) {
            buyers.add(party(requester.get("name").getAsString(), requester.get("idNo").getAsString(), requester.get("mobile").getAsString(), ""));
        }
        for (JsonElement id : idcards) buyers.add(party("", id.getAsString(), "", ""));
        seed.add("buyers", buyers);
        return seed;
    }

    private static JsonObject party(String name, String idNo, String mobile, String address) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("idType", "身份证");
        p.addProperty("idNo", idNo);
        p.addProperty("mobile", mobile);
        p.addProperty("address", address);
        return p;
    }

    /** The contracts of the data file and those that signing requests started (server.startedContracts). */
    private Map<String, Contract> online() {
        for (Map.Entry<String, JsonObject> e : server.startedContracts.entrySet()) {
            if (online.containsKey(e.getKey())) continue;
            Contract c = new Contract();
            c.seed = e.getValue();
            online.put(e.getKey(), c);
        }
        return online;
    }

    private Contract contract(String bizId) {
        return online().get(bizId);
    }

    private Contract byContractNo(String contractNo) {
        for (Contract c : online().values()) {
            if (c.seed.get("contractNo").getAsString().equals(contractNo)) return c;
        }
        return null;
    }

    private JsonObject startFlow(HousingServer.Request request) {
        Contract c = byContractNo(request.param("contractNo", ""));
        if (c == null) return HousingServer.fail("20001", "合同不存在");
        if (!"draft".equals(c.stage) || c.saved == null) return HousingServer.fail("20002", "合同尚未填写完成，不能发起网签");
        c.stage = "signing";
        return reply("已发起网签", new JsonObject());
    }

    private JsonObject preview(HousingServer.Request request) {
        Contract c = byContractNo(request.param("contractNo", ""));
        if (c == null || c.saved == null) return HousingServer.fail("20001", "合同不存在");
        return HousingServer.ok(new JsonPrimitive(server.url() + "files/stockhouse/" + request.param("contractNo", "") + ".pdf"));
    }

    private JsonObject esigned(HousingServer.Request request) {
        Contract c = byContractNo(request.param("contractNo", ""));
        if (c == null || "draft".equals(c.stage)) return HousingServer.fail("20001", "合同尚未签署");
        return HousingServer.ok(new JsonPrimitive(server.url() + "files/esign/" + request.param("contractNo", "") + ".pdf"));
    }

    private JsonObject official(HousingServer.Request request) {
        Contract c = contract(request.param("id", ""));
        if (c == null || !"filed".equals(c.stage)) return HousingServer.fail("20001", "合同尚未备案");
        return HousingServer.ok(new JsonPrimitive(server.url() + "files/tmp/" + request.param("id", "") + ".pdf"));
    }

    // ---- the online list ----

    private JsonObject list(HousingServer.Request request) {
        JsonArray rows = new JsonArray();
        for (Contract c : online().values()) if (mine(c.seed, request)) rows.add(row(c));
        int perPage = 15;
        int page = Math.max(1, request.intParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(rows.size(), page * perPage); i++) items.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("itemList", items);
        return HousingServer.ok(data);
    }

    private JsonObject row(Contract c) {
        JsonObject seed = c.seed;
        JsonObject row = new JsonObject();
        String bizId = seed.get("bizId").getAsString();
        String contractNo = seed.get("contractNo").getAsString();
        row.addProperty("id", bizId);
        row.addProperty("requestApplyBizid", bizId);
        row.addProperty("contractNo", contractNo);
        row.addProperty("projectName", seed.get("projectName").getAsString());
        JsonArray certs = new JsonArray();
        certs.add(seed.get("cert").getAsString());
        row.add("certs", certs);
        row.addProperty("address", seed.get("address").getAsString());
        row.addProperty("price", savedPrice(c));
        row.addProperty("createTime", seed.get("createTime").getAsString());
        JsonObject model = model(c);
        row.add("sellers", model.get("sellers"));
        row.add("buyers", model.get("buyers"));
        row.addProperty("reason", "");
        row.addProperty("signUrl", server.url() + "files/esign/" + contractNo + ".png");
        boolean draft = "draft".equals(c.stage);
        boolean saved = c.saved != null;
        String status;
        switch (c.stage) {
            case "signing": status = "网签中"; break;
            case "discardApplied": status = "注销申请中"; break;
            case "discarded": status = "已注销"; break;
            default: status = saved ? "合同已保存" : "待填写合同";
        }
        row.addProperty("status", status);
        row.addProperty("isShowEditContractBtn", draft);
        row.addProperty("isShowPreViewContractBtn", saved && !"discarded".equals(c.stage));
        row.addProperty("isShowStartFlowBtn", draft && saved);
        row.addProperty("isShowOnlineSignBtn", "signing".equals(c.stage));
        row.addProperty("isShowDownloadContractBtn", "signing".equals(c.stage));
        row.addProperty("isShowApplyDiscardBtn", "signing".equals(c.stage));
        row.addProperty("isShowConfirmDiscardBtn", "discardApplied".equals(c.stage));
        row.addProperty("isShowCancelDiscardBtn", "discardApplied".equals(c.stage));
        row.addProperty("isShowDownloadArchiveContractBtn", "filed".equals(c.stage));
        row.addProperty("isShowOnlineTransOwnershipBtn", "filed".equals(c.stage));
        row.addProperty("isShowReasonBtn", false);
        return row;
    }

    /** The price of the saved payment terms (either contract page set), else the asking price. */
    private static String savedPrice(Contract c) {
        if (c.saved != null) {
            if (c.saved.has("payInfo") && c.saved.getAsJsonObject("payInfo").has("price")) {
                return c.saved.getAsJsonObject("payInfo").get("price").getAsString();
            }
            if (c.saved.has("price") && !c.saved.get("price").isJsonNull()) return c.saved.get("price").getAsString();
        }
        return c.seed.get("price").getAsString();
    }

    /** Moves a contract from one stage to the next; apply and confirm need a passed face check. */
    private JsonObject discard(HousingServer.Request request, String from, String to, boolean needsFace) {
        Contract c = contract(request.param("id", ""));
        if (c == null) return HousingServer.fail("20001", "合同不存在");
        if (!from.equals(c.stage)) return HousingServer.fail("20002", "合同当前状态不能办理此项");
        if (needsFace && !faceChecked.remove(request.token)) return HousingServer.fail("20099", "办理合同注销需先进行人脸识别");
        c.stage = to;
        return reply("discarded".equals(to) ? "合同已注销" : "discardApplied".equals(to) ? "注销申请已提交" : "已取消注销申请", new JsonObject());
    }

    // ---- the offline list ----

    private JsonObject offlineList(HousingServer.Request request) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : offline.values()) {
            if (!mine(o, request)) continue;
            JsonObject row = o.deepCopy();
            row.remove("accounts");
            String stage = row.remove("stage").getAsString();
            // 废约状态：-1 未进入废约流程，0 废约申请中，2 废约成功
            row.addProperty("discardStatus", "filed".equals(stage) ? "-1" : "discardApplied".equals(stage) ? "0" : "2");
            row.addProperty("status", "filed".equals(stage) ? "已备案" : "discardApplied".equals(stage) ? "废约申请中" : "已废约");
            row.addProperty("isShowApplyDiscardBtn", "filed".equals(stage));
            row.addProperty("isShowConfirmDiscardBtn", "discardApplied".equals(stage));
            row.addProperty("isShowCancelDiscardBtn", "discardApplied".equals(stage));
            rows.add(row);
        }
        return HousingServer.ok(rows);
    }

    private JsonObject offlineDiscard(HousingServer.Request request, String from, String to, boolean needsFace) {
        JsonObject o = offline.get(request.param("bizid", ""));
        if (o == null) return HousingServer.fail("20001", "合同不存在");
        if (!from.equals(o.get("stage").getAsString())) return HousingServer.fail("20002", "合同当前状态不能办理此项");
        if (needsFace && !faceChecked.remove(request.token)) return HousingServer.fail("20099", "办理合同废约需先进行人脸识别");
        o.addProperty("stage", to);
        return reply("discarded".equals(to) ? "合同已废约" : "discardApplied".equals(to) ? "废约申请已提交" : "已取消废约申请", new JsonObject());
    }

    // ---- the earlier flow (api/stockHouse) ----

    /** A passed check of the asking account (AgentStock's house checks), in the shape the contract pages read, or null. */
    private JsonObject checked(HousingServer.Request request, String id) {
        JsonObject c = id.matches("\\d+") ? AgentStock.houseCheck(Long.parseLong(id)) : null;
        if (c == null || !"审核通过".equals(c.get("ywzt").getAsString())
                || !c.get("owner").getAsString().equals(Accounts.mobileOf(server, request.token))) return null;
        JsonObject house = c.getAsJsonObject("houseInfo");
        JsonObject check = new JsonObject();
        check.add("id", c.get("id"));
        for (String k : new String[]{"qzh", "szcq", "fwzl", "jzmj", "tnmj", "fwyt", "fwbh"}) {
            check.addProperty(k, house.has(k) ? house.get(k).getAsString() : "");
        }
        check.addProperty("qzhlx", "不动产权证书");
        check.add("ywbh", c.get("ywbh"));
        check.add("fyhym", c.get("fyhym"));
        check.add("fyhyywzt", c.get("ywzt"));
        check.add("qlr", c.get("qlr"));
        check.add("houseInfo", house);
        return check;
    }

    /** A checked house with its owners, and its contract: the saved one, else the terms the house gives. */
    private JsonObject review(HousingServer.Request request) {
        JsonObject check = checked(request, request.param("id", ""));
        if (check == null) return HousingServer.fail("20001", "房源核验信息不存在");
        JsonObject contract = reviewContracts.get(check.get("id").getAsString());
        if (contract == null) {
            contract = new JsonObject();
            contract.addProperty("location", check.get("fwzl").getAsString());
            contract.addProperty("buildArea", check.get("jzmj").getAsString());
            contract.addProperty("certs", check.get("qzh").getAsString());
            contract.addProperty("hasMortgage", "0");
        }
        JsonObject data = new JsonObject();
        data.add("stockHouseResourseCheck", check);
        data.add("contract", contract);
        return HousingServer.ok(data);
    }

    private JsonObject saveReviewed(HousingServer.Request request) {
        String id = request.param("stockHouseResourseCheckid", "");
        if (checked(request, id) == null) return HousingServer.fail("20001", "房源核验信息不存在");
        if (!request.json.has("buyerInfo") || request.json.getAsJsonArray("buyerInfo").size() == 0) {
            return HousingServer.fail("20002", "请添加买受人(买方)信息");
        }
        JsonObject contract = request.json.deepCopy();
        if (!contract.has("contractNo") || contract.get("contractNo").getAsString().isEmpty()) {
            contract.addProperty("contractNo", "CLF" + id + String.format("%04d", reviewContracts.size() + 1));
        }
        reviewContracts.put(id, contract);
        JsonObject data = new JsonObject();
        data.addProperty("contractNo", contract.get("contractNo").getAsString());
        return reply("合同已保存", data);
    }

    // ---- face check ----

    /** The parameters the face-check SDK starts with; the check that follows counts as passed for this token. */
    private JsonObject faceParams(HousingServer.Request request) {
        String order = "FACE" + System.nanoTime();
        JsonObject data = new JsonObject();
        data.addProperty("faceId", order);
        data.addProperty("agreementNo", order);
        data.addProperty("openApiAppId", "housing-app");
        data.addProperty("openApiAppVersion", "1.0.0");
        data.addProperty("openApiSign", Integer.toHexString((order + request.token).hashCode()));
        data.addProperty("openApiUserId", request.param("userId", ""));
        data.addProperty("openApiNonce", Long.toHexString(System.nanoTime()));
        data.addProperty("keyLicence", "");
        faceChecked.add(request.token);
        return HousingServer.ok(data);
    }
}
