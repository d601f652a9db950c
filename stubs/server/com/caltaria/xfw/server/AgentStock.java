/*
 * Part of the backend stand-in: the stock-house area of agents and companies (business centre),
 * and the self-service stock-house signing tool (存量房自行网签, api/house/* and clfzxwq/Tool/*).
 * It keeps what the app sends in memory; the tool's picture sets come from the data file
 * ("clfzxwqToolConfig"). A token stands for its account (Accounts.userOf), which owns the houses
 * and checks; a company's verifications are those of the company account bound to it.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AgentStock {
    private AgentStock() {}

    private static final SecureRandom RANDOM = new SecureRandom();
    /** SMS codes sent, by mobile number (the text message a user would read). */
    private static final Map<String, String> CAPTCHAS = new HashMap<>();
    /** Sellers and buyers confirmed in the self-service signing, by token. */
    private static final Map<String, List<JsonObject>> SIGN_PERSONS = new HashMap<>();
    /** Urls of the files uploaded to the signing tool. */
    private static final List<String> UPLOADS = new ArrayList<>();

    /** The server whose accounts the tokens name. */
    private static HousingServer server;

    static void register(final HousingServer server) {
        AgentStock.server = server;
        selfServiceSigning(server);
        companyVerification(server);
        agentHouses(server);
        houseChecks(server);
        onlineSignLists(server);
        agentContracts(server);
    }

    /**
     * The agent's contract management (合同管理): the contracts of the stock-house platform, which
     * its contract routes (preview, start flow, e-sign, discard) already serve to agents too, and
     * the requests to sign the agent's houses: those the agent started with known buyers
     * (agent/justSign) and those buyers send for a house on the agent's shelf (requestSign), which
     * the agent accepts before the contract is written.
     */
    private static void agentContracts(final HousingServer server) {
        final String p = "api/stockHousePlatform/";
        server.routes.put(p + "agent/contractBizList", request -> server.routes.get(p + "contractBizList").handle(request));
        final HousingServer.Route personalRequest = server.routes.get(p + "requestSign");
        server.routes.put(p + "requestSign", request -> {
            String houseId = request.param("houseId", "");
            synchronized (AGENT_HOUSES) {
                for (Map.Entry<String, List<JsonObject>> agent : AGENT_HOUSES.entrySet()) {
                    for (JsonObject house : agent.getValue()) {
                        if (!houseId.equals(house.get("houseId").getAsString())) continue;
                        String buyer = account(request);
                        if (buyer == null) return notLoggedIn();
                        if (agent.getKey().equals(buyer)) return HousingServer.fail("20006", "不能申请签约自己的房源");
                        if (!"已上架".equals(house.get("status").getAsString())) return HousingServer.fail("20007", "该房源已下架");
                        if (!house.has("bizIds")) house.add("bizIds", new JsonArray());
                        for (JsonElement e : house.getAsJsonArray("bizIds")) {
                            if (buyer.equals(text(e.getAsJsonObject(), "buyer"))) {
                                return HousingServer.fail("20008", "您已申请过该房源的签约，请等待经纪人接受");
                            }
                        }
                        JsonObject biz = new JsonObject();
                        biz.addProperty("bizId", "BIZ" + houseId + "-" + (house.getAsJsonArray("bizIds").size() + 1));
                        biz.add("idcards", request.json.has("idcards") ? request.json.get("idcards").deepCopy() : new JsonArray());
                        biz.addProperty("buyer", buyer);
                        biz.add("requester", Accounts.userOf(server, request.token));
                        biz.addProperty("accepted", false);
                        biz.addProperty("createtimeStr", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                        house.getAsJsonArray("bizIds").add(biz);
                        return HousingServer.ok(new JsonObject());
                    }
                }
            }
            return personalRequest.handle(request);
        });
        server.routes.put(p + "agent/requestAcceptList", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonArray items = new JsonArray();
            synchronized (AGENT_HOUSES) {
                for (JsonObject house : AGENT_HOUSES.getOrDefault(account(request), new ArrayList<>())) {
                    if (!house.has("bizIds")) continue;
                    for (JsonElement e : house.getAsJsonArray("bizIds")) {
                        JsonObject biz = e.getAsJsonObject();
                        // a start of the agent's own (justSign) needs no accepting
                        boolean accepted = !biz.has("accepted") || biz.get("accepted").getAsBoolean();
                        JsonObject row = new JsonObject();
                        row.add("houseId", house.get("houseId"));
                        row.add("bizid", biz.get("bizId"));
                        row.addProperty("status", accepted ? "已接受" : "待接受");
                        row.add("address", house.get("address"));
                        row.add("projectName", house.get("projectName"));
                        row.addProperty("createtimeStr", text(biz, "createtimeStr"));
                        row.addProperty("isShowConfirmBtn", false);
                        row.addProperty("isShowAcceptBtn", !accepted);
                        row.addProperty("isShowToContractBtn", accepted);
                        JsonArray confirms = new JsonArray();
                        for (JsonElement id : biz.getAsJsonArray("idcards")) {
                            JsonObject c = new JsonObject();
                            c.add("bizid", biz.get("bizId"));
                            c.add("idcard", id);
                            c.addProperty("name", "");
                            c.addProperty("phone", "");
                            c.addProperty("isconfirm", false);
                            confirms.add(c);
                        }
                        row.add("confirms", confirms);
                        JsonArray certs = new JsonArray();
                        certs.add(house.get("cerNo"));
                        row.add("certs", certs);
                        items.add(row);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", items.size());
            data.add("itemList", items);
            return HousingServer.ok(data);
        });
        server.routes.put(p + "agent/acceptRequest", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            String bizId = request.param("bizId", "");
            synchronized (AGENT_HOUSES) {
                for (JsonObject house : AGENT_HOUSES.getOrDefault(account(request), new ArrayList<>())) {
                    if (!house.has("bizIds")) continue;
                    for (JsonElement e : house.getAsJsonArray("bizIds")) {
                        if (!bizId.equals(text(e.getAsJsonObject(), "bizId"))) continue;
                        e.getAsJsonObject().addProperty("accepted", true);
                        JsonObject biz = e.getAsJsonObject();
                        startContract(server, house, bizId, biz.has("requester") ? biz.getAsJsonObject("requester") : null, biz.getAsJsonArray("idcards"), account(request));
                        JsonObject reply = HousingServer.ok(new JsonObject());
                        reply.addProperty("msg", "已接受签约申请");
                        return reply;
                    }
                }
            }
            return HousingServer.fail("20009", "申请不存在");
        });
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * The stock-house contracts signed online (older flow): an agent's company sees those it signed
     * as 经纪机构, a person those where the person is a party; each can be previewed as a PDF.
     */
    private static void onlineSignLists(final HousingServer server) {
        server.routes.put("api/stockHouse/getOnlineSignListByAgent", request -> contracts(server, request, true));
        server.routes.put("api/stockHouse/getOnlineSignListByUser", request -> contracts(server, request, false));
        server.routes.put("api/stockHouse/getPreViewContractUrl", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            String no = request.param("contractNo", "");
            for (JsonElement e : server.list("onlineSignContracts")) {
                if (no.equals(e.getAsJsonObject().get("contractNo").getAsString())) {
                    return HousingServer.ok(new JsonPrimitive(server.url() + "files/stockhouse/" + no + ".pdf"));
                }
            }
            return HousingServer.fail("20001", "合同不存在");
        });
        // The signed page of a contract (ActivityUploadQzy): the uploaded picture, kept on the contract.
        final Map<String, JsonObject> signPages = new HashMap<>();
        server.routes.put("api/stockHouse/uploadSignPage", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            String no = request.param("contractNo", "");
            JsonObject doc = request.json.has("doc") && request.json.get("doc").isJsonObject() ? request.json.getAsJsonObject("doc") : null;
            if (doc == null || text(doc, "smjsj").isEmpty()) return HousingServer.fail("20002", "请先上传签字页！");
            for (JsonElement e : server.list("onlineSignContracts")) {
                if (!no.equals(e.getAsJsonObject().get("contractNo").getAsString())) continue;
                synchronized (signPages) {
                    signPages.put(no, doc);
                }
                JsonObject reply = HousingServer.ok(new JsonObject());
                reply.addProperty("msg", "签字页上传成功");
                return reply;
            }
            return HousingServer.fail("20001", "合同不存在");
        });
    }

    private static JsonObject contracts(HousingServer server, HousingServer.Request request, boolean agent) {
        if (!loggedIn(request)) return notLoggedIn();
        JsonArray items = new JsonArray();
        for (JsonElement e : server.list("onlineSignContracts")) {
            if ("经纪机构".equals(e.getAsJsonObject().get("role").getAsString()) == agent) items.add(e);
        }
        return HousingServer.ok(items);
    }

    /** House checks before publishing (company and personal), by id. */
    private static final Map<Long, JsonObject> CHECKS = new HashMap<>();

    /**
     * The house check of the older stock-house flow: the house's registered data by certificate and
     * owner (getHouseInfoByAgent for companies and agents, getHouseInfo for a person), then the
     * check itself, which passes when the registry holds the house with one of the owners sent.
     */
    private static void houseChecks(final HousingServer server) {
        HousingServer.Route info = request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonObject h = registered(server, request.param("certNo", ""), request.param("type", ""));
            if (h == null) return HousingServer.fail("20001", "未查询到该房源");
            String name = request.param("name", "");
            if (!name.isEmpty() && !name.equals(h.get("name").getAsString())) return HousingServer.fail("20002", "权利人信息与房源不一致");
            JsonObject data = new JsonObject();
            for (String key : new String[]{"jd", "fwdh", "fwbh", "szcq", "fwzl", "jzmj", "tnmj", "fwyt"}) {
                data.add(key, h.get(key));
            }
            data.add("xmmc", h.get("projectName"));
            data.addProperty("ymph", "");
            data.addProperty("houseInfo", h.get("projectName").getAsString() + " " + h.get("fwdh").getAsString());
            JsonObject owner = new JsonObject();
            owner.add("qlrxm", h.get("name"));
            owner.addProperty("qllx", "房屋所有权");
            owner.add("qzh", h.get("certNo"));
            owner.addProperty("qlrlx", "个人");
            owner.addProperty("qlrzjlx", "身份证");
            owner.add("qlrzjhm", h.get("idNo"));
            owner.add("qlrlxdh", h.get("mobile"));
            JsonArray owners = new JsonArray();
            owners.add(owner);
            JsonObject qlr = new JsonObject();
            qlr.add("qlrInfo", owners);
            data.add("qlr", qlr);
            return HousingServer.ok(data);
        };
        server.routes.put("api/stockHouse/getHouseInfoByAgent", info);
        server.routes.put("api/stockHouse/getHouseInfo", info);
        HousingServer.Route check = request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonObject house = request.json.getAsJsonObject("houseInfo");
            JsonArray smj = request.json.getAsJsonArray("smj");
            if (house == null || smj == null || smj.size() == 0) return HousingServer.fail("20001", "请上传房屋有效权证明");
            String fwzl = house.has("fwzl") ? house.get("fwzl").getAsString() : "";
            if (fwzl.isEmpty()) return HousingServer.fail("20001", "房屋坐落不能为空");
            boolean passed = false;
            for (JsonElement e : server.list("agentHouseRegistry")) {
                JsonObject h = e.getAsJsonObject();
                if (!fwzl.equals(h.get("fwzl").getAsString())) continue;
                if (house.has("qlr")) {
                    for (JsonElement o : house.getAsJsonObject("qlr").getAsJsonArray("qlrInfo")) {
                        passed |= h.get("idNo").getAsString().equalsIgnoreCase(o.getAsJsonObject().get("qlrzjhm").getAsString());
                    }
                }
            }
            JsonObject result = new JsonObject();
            synchronized (CHECKS) {
                long id = 5001 + CHECKS.size();
                result.addProperty("id", id);
                for (String key : new String[]{"szcq", "xmmc", "jd", "ymph", "fwzl", "fwbh", "jzmj"}) {
                    result.addProperty(key, house.has(key) ? house.get(key).getAsString() : "");
                }
                result.addProperty("fwdh", "");
                result.addProperty("ywbh", "YH" + id);
                result.addProperty("fyhym", passed ? "FY" + id : "");
                result.addProperty("ywzt", passed ? "审核通过" : "审核不通过");
                result.addProperty("cljg", passed ? "房源核验通过" : "权利人与登记信息不一致");
                result.addProperty("sfdy", "否");
                result.addProperty("sfxz", "否");
                result.addProperty("sfzz", "否");
                result.add("qlr", house.has("qlr") ? house.getAsJsonObject("qlr").getAsJsonArray("qlrInfo") : new JsonArray());
                result.add("houseInfo", house);
                result.add("smj", smj);
                result.addProperty("owner", account(request));
                CHECKS.put(id, result);
            }
            JsonObject reply = result.deepCopy();
            reply.remove("owner");
            reply.remove("houseInfo");
            reply.remove("smj");
            return HousingServer.ok(reply);
        };
        server.routes.put("api/stockHouse/houseCheckCompany", check);
        server.routes.put("api/stockHouse/houseCheck", check);

        // The publish form of a passed check: the check record and, once published, the house.
        server.routes.put("api/stockHouse/stockHousePublishEcho", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonObject c;
            synchronized (CHECKS) {
                c = CHECKS.get(Long.valueOf(request.param("id", "0")));
            }
            if (c == null || !account(request).equals(c.get("owner").getAsString())) return HousingServer.fail("20001", "核验记录不存在");
            JsonObject house = c.getAsJsonObject("houseInfo");
            JsonObject record = new JsonObject();
            record.add("id", c.get("id"));
            for (String key : new String[]{"fwzl", "szcq", "jzmj", "tnmj", "fwyt", "fwbh"}) {
                record.addProperty(key, house.has(key) ? house.get(key).getAsString() : "");
            }
            record.add("ywbh", c.get("ywbh"));
            record.add("fyhym", c.get("fyhym"));
            record.add("fyhyywzt", c.get("ywzt"));
            record.add("qlr", c.get("qlr"));
            JsonObject registered = new JsonObject();
            for (String key : new String[]{"fwbh", "szcq", "fwzl", "jzmj", "tnmj", "fwyt", "xmmc", "jd", "ymph", "fwdh", "fwqsc", "fwzzc", "dxcs", "dscs", "jzzcs"}) {
                registered.addProperty(key, house.has(key) ? house.get(key).getAsString() : "");
            }
            record.add("houseInfo", registered);
            JsonObject data = new JsonObject();
            data.add("stockHouseResourseCheck", record);
            if (c.has("published")) data.add("stockHouse", c.get("published"));
            return HousingServer.ok(data);
        });
        HousingServer.Route publish = request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonObject c;
            synchronized (CHECKS) {
                c = CHECKS.get(Long.valueOf(request.param("stockHouseResourseCheckid", "0")));
            }
            if (c == null || !"审核通过".equals(c.get("ywzt").getAsString())) return HousingServer.fail("20001", "房源未通过核验，不能发布");
            for (String key : new String[]{"title", "price", "truename", "mobile"}) {
                if (request.param(key, "").isEmpty()) return HousingServer.fail("20002", "房源信息不完整");
            }
            JsonObject house = request.json.deepCopy();
            synchronized (CHECKS) {
                if (!house.has("itemid") || house.get("itemid").getAsString().isEmpty() || "0".equals(house.get("itemid").getAsString())) {
                    house.addProperty("itemid", String.valueOf(c.get("id").getAsLong() + 100000));
                }
                c.add("published", house);
            }
            return HousingServer.ok(new JsonObject());
        };
        server.routes.put("api/stockHouse/addOrUpdateStockHouseByCompany", publish);
        server.routes.put("api/stockHouse/addOrUpdateStockHouseByPerson", publish);
        // The person's houses of this flow (ActivityPersonalStockHouseList): the checks the token
        // sent, to publish once passed, then on or off the shelf; a house on the shelf is signed.
        server.routes.put("api/stockHouse/houseResourseListByUser", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonArray rows = new JsonArray();
            String owner = account(request);
            synchronized (CHECKS) {
                for (JsonObject c : CHECKS.values()) {
                    if (!owner.equals(c.get("owner").getAsString())) continue;
                    JsonObject house = c.getAsJsonObject("houseInfo");
                    boolean passed = "审核通过".equals(c.get("ywzt").getAsString());
                    boolean published = c.has("published");
                    boolean onShelf = c.has("onShelf") && c.get("onShelf").getAsBoolean();
                    JsonObject row = new JsonObject();
                    row.add("id", c.get("id"));
                    row.addProperty("qzh", house.has("qzh") ? house.get("qzh").getAsString() : "");
                    row.add("fwzl", c.get("fwzl"));
                    row.add("jzmj", c.get("jzmj"));
                    row.add("ywbh", c.get("ywbh"));
                    row.add("fyhym", c.get("fyhym"));
                    row.add("ywzt", c.get("ywzt"));
                    String status = !passed ? "核验不通过" : !published ? "待发布" : onShelf ? "已上架" : "已下架";
                    row.addProperty("status", status);
                    row.addProperty("showStatus", status);
                    row.addProperty("isShowToPublishBtn", passed && !published);
                    row.addProperty("isShowEditBtn", published && !onShelf);
                    row.addProperty("isShowOnShelveBtn", published && !onShelf);
                    row.addProperty("isShowOffShelveBtn", onShelf);
                    row.addProperty("isShowToSignBtn", onShelf);
                    rows.add(row);
                }
            }
            return HousingServer.ok(rows);
        });
        server.routes.put("api/stockHouse/onShelve", request -> personalShelve(request, true));
        server.routes.put("api/stockHouse/outShelve", request -> personalShelve(request, false));
    }

    private static JsonObject personalShelve(HousingServer.Request request, boolean on) {
        if (!loggedIn(request)) return notLoggedIn();
        synchronized (CHECKS) {
            JsonObject c = CHECKS.get(Long.valueOf(request.param("id", "0")));
            if (c == null || !account(request).equals(c.get("owner").getAsString())) return HousingServer.fail("20001", "房源不存在");
            if (!c.has("published")) return HousingServer.fail("20002", "房源尚未发布");
            c.addProperty("onShelf", on);
        }
        JsonObject reply = HousingServer.ok(new JsonObject());
        reply.addProperty("msg", on ? "上架成功" : "下架成功");
        return reply;
    }

    private static JsonObject registered(HousingServer server, String certNo, String type) {
        for (JsonElement e : server.list("agentHouseRegistry")) {
            JsonObject h = e.getAsJsonObject();
            if (certNo.equals(h.get("certNo").getAsString()) && (type.isEmpty() || type.equals(h.get("type").getAsString()))) return h;
        }
        return null;
    }

    /** A house check that the app sent, or null. */
    public static JsonObject houseCheck(long id) {
        synchronized (CHECKS) {
            return CHECKS.get(id);
        }
    }

    /** Houses that agents added to their lists, by account. */
    private static final Map<String, List<JsonObject>> AGENT_HOUSES = new HashMap<>();
    private static int houseIds = 7000;

    /**
     * An agent's stock houses: added by certificate and owner from the houses the registry holds
     * (agentHouseRegistry in the data file), listed, put on and off the shelf.
     */
    private static void agentHouses(final HousingServer server) {
        server.routes.put("api/stockHousePlatform/agent/getHouseInfo", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            String certNo = request.param("certNo", "");
            for (JsonElement e : server.list("agentHouseRegistry")) {
                JsonObject h = e.getAsJsonObject();
                if (!certNo.equals(h.get("certNo").getAsString()) || !request.param("type", "").equals(h.get("type").getAsString())) continue;
                if (!request.param("name", "").equals(h.get("name").getAsString()) || !request.param("idNo", "").equalsIgnoreCase(h.get("idNo").getAsString())) {
                    return HousingServer.fail("20002", "权利人信息与房源不一致");
                }
                synchronized (AGENT_HOUSES) {
                    List<JsonObject> mine = AGENT_HOUSES.computeIfAbsent(account(request), k -> new ArrayList<>());
                    for (JsonObject house : mine) {
                        if (certNo.equals(house.get("cerNo").getAsString())) return HousingServer.fail("20003", "该房源已在房源列表中");
                    }
                    JsonObject house = new JsonObject();
                    house.addProperty("houseId", ++houseIds);
                    house.addProperty("projectName", h.get("projectName").getAsString());
                    house.addProperty("cerNo", certNo);
                    house.addProperty("address", h.get("address").getAsString());
                    // the owner and area that a contract of the house starts with
                    for (String key : new String[] {"name", "idNo", "mobile", "jzmj"}) house.add(key, h.get(key));
                    shelve(house, false);
                    mine.add(house);
                    return HousingServer.ok(house);
                }
            }
            return HousingServer.fail("20001", "未查询到该房源");
        });
        server.routes.put("api/stockHousePlatform/agent/getHouseList", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonArray items = new JsonArray();
            synchronized (AGENT_HOUSES) {
                for (JsonObject house : AGENT_HOUSES.getOrDefault(account(request), new ArrayList<>())) items.add(house.deepCopy());
            }
            return HousingServer.ok(Listings.page(items, request));
        });
        // The sale information of a listed house, as the sale-info screen sends it (StockHouseSaleInfo).
        server.routes.put("api/stockHousePlatform/agent/getHouseSaleInfo", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonObject house = agentHouse(account(request), request.param("houseId", ""));
            if (house == null) return HousingServer.fail("20001", "房源不存在");
            if (house.has("saleInfo")) return HousingServer.ok(house.get("saleInfo"));
            JsonObject info = new JsonObject();
            info.add("houseId", house.get("houseId"));
            info.add("title", house.get("projectName"));
            info.add("projectName", house.get("projectName"));
            info.add("address", house.get("address"));
            return HousingServer.ok(info);
        });
        server.routes.put("api/stockHousePlatform/agent/editHouseSaleInfo", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonObject house = agentHouse(account(request), request.param("houseId", ""));
            if (house == null) return HousingServer.fail("20001", "房源不存在");
            if (request.param("price", "").isEmpty()) return HousingServer.fail("20002", "请填写价格");
            synchronized (AGENT_HOUSES) {
                house.add("saleInfo", request.json.deepCopy());
            }
            return HousingServer.ok(new JsonObject());
        });
        // Signing at once for a house on the shelf, with the buyers' ID numbers: the contract's id.
        server.routes.put("api/stockHousePlatform/agent/justSign", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonObject house = agentHouse(account(request), request.param("houseId", ""));
            if (house == null) return HousingServer.fail("20001", "房源不存在");
            if (!"已上架".equals(house.get("status").getAsString())) return HousingServer.fail("20003", "房源未上架，不能签约");
            JsonArray idcards = request.json.has("idcards") ? request.json.getAsJsonArray("idcards") : new JsonArray();
            if (idcards.size() == 0) return HousingServer.fail("20002", "请添加买受人");
            synchronized (AGENT_HOUSES) {
                String bizId = "BIZ" + house.get("houseId").getAsString() + "-" + (house.has("bizIds") ? house.getAsJsonArray("bizIds").size() + 1 : 1);
                if (!house.has("bizIds")) house.add("bizIds", new JsonArray());
                JsonObject biz = new JsonObject();
                biz.addProperty("bizId", bizId);
                biz.add("idcards", idcards);
                house.getAsJsonArray("bizIds").add(biz);
                startContract(server, house, bizId, null, idcards, account(request));
                return HousingServer.ok(new JsonPrimitive(bizId));
            }
        });
        server.routes.put("api/stockHousePlatform/agent/onShelve", request -> shelveRoute(request, true));
        server.routes.put("api/stockHousePlatform/agent/outShelve", request -> shelveRoute(request, false));
    }

    /** The contract that a signing of an agent's house starts, for the contract pages, at the price of its sale info. */
    private static void startContract(HousingServer server, JsonObject house, String bizId, JsonObject requester, JsonArray idcards, String agent) {
        long price = 0;
        try {
            price = Math.round(Double.parseDouble(text(house.has("saleInfo") ? house.getAsJsonObject("saleInfo") : house, "price")) * 10000);
        } catch (NumberFormatException e) {
            // no sale info yet: the price is filled in on the contract pages
        }
        server.startedContracts.put(bizId, StockContracts.seed(bizId, house.get("houseId").getAsInt(), text(house, "projectName"),
                text(house, "cerNo"), text(house, "address"), text(house, "jzmj"), price, text(house, "name"),
                text(house, "idNo"), text(house, "mobile"), requester, idcards, agent));
    }

    private static JsonObject shelveRoute(HousingServer.Request request, boolean on) {
        if (!loggedIn(request)) return notLoggedIn();
        String id = request.param("houseId", "");
        synchronized (AGENT_HOUSES) {
            for (JsonObject house : AGENT_HOUSES.getOrDefault(account(request), new ArrayList<>())) {
                if (id.equals(house.get("houseId").getAsString())) {
                    shelve(house, on);
                    return HousingServer.ok(house);
                }
            }
        }
        return HousingServer.fail("20001", "房源不存在");
    }

    private static JsonObject agentHouse(String account, String houseId) {
        synchronized (AGENT_HOUSES) {
            for (JsonObject house : AGENT_HOUSES.getOrDefault(account, new ArrayList<>())) {
                if (houseId.equals(house.get("houseId").getAsString())) return house;
            }
        }
        return null;
    }

    /** The state of a listed house and the row buttons that go with it. */
    private static void shelve(JsonObject house, boolean on) {
        house.addProperty("status", on ? "已上架" : "未上架");
        JsonObject buttons = new JsonObject();
        buttons.addProperty("isEdit", !on);
        buttons.addProperty("isEditSaleInfo", !on);
        buttons.addProperty("isPreview", true);
        buttons.addProperty("isOnSale", !on);
        buttons.addProperty("isOffSale", on);
        buttons.addProperty("isSignOnline", on);
        buttons.addProperty("isjustSign", on);
        house.add("buttons", buttons);
    }

    /** The houses on the list of the agent's account that the token stands for. */
    public static List<JsonObject> agentHouses(String token) {
        synchronized (AGENT_HOUSES) {
            return new ArrayList<>(AGENT_HOUSES.getOrDefault(Accounts.mobileOf(server, token), new ArrayList<>()));
        }
    }

    /**
     * The company's house verifications: those of the data file, then what the app applies for,
     * each of its company (qyid), the one bound to the account by the company-account binding.
     */
    private static void companyVerification(final HousingServer server) {
        final List<JsonObject> verifications = new ArrayList<>();
        for (JsonElement e : server.list("companyVerifications")) {
            verifications.add(e.getAsJsonObject());
        }
        server.routes.put("api/stockHouseVerify/company/list", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonArray items = new JsonArray();
            synchronized (verifications) {
                String company = BusinessRental.companyOf(server, request.token);
                if (company == null) return HousingServer.fail("20003", "请先绑定企业账号");
                for (int i = verifications.size() - 1; i >= 0; i--) {
                    if (!company.equals(text(verifications.get(i), "qyid"))) continue;
                    JsonObject row = verifications.get(i).deepCopy();
                    row.remove("smjs");
                    items.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("itemList", items);
            return HousingServer.ok(data);
        });
        server.routes.put("api/stockHouseVerify/company/apply", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonObject body = request.json;
            for (String key : new String[]{"qlzmh", "fwzl", "qlrxm", "qlrzjhm"}) {
                if (!body.has(key) || body.get(key).getAsString().isEmpty()) return HousingServer.fail("20001", "申请信息不完整");
            }
            if (!body.has("smjs") || body.getAsJsonObject("smjs").getAsJsonArray("smj").size() == 0) {
                return HousingServer.fail("20001", "请上传房屋权属证明");
            }
            String ywbh = request.param("ywbh", "");
            synchronized (verifications) {
                String company = BusinessRental.companyOf(server, request.token);
                if (company == null) return HousingServer.fail("20003", "请先绑定企业账号");
                JsonObject verification = null;
                for (JsonObject v : verifications) {
                    if (!ywbh.isEmpty() && ywbh.equals(v.get("ywbh").getAsString()) && company.equals(text(v, "qyid"))) verification = v;
                }
                if (verification == null) {
                    int id = 9001 + verifications.size();
                    verification = new JsonObject();
                    verification.addProperty("verifyId", id);
                    verification.addProperty("applyType", "COMPANY");
                    verification.addProperty("qyid", company);
                    verification.addProperty("ywbh", "HY" + id);
                    verification.addProperty("fyhym", "");
                    verification.addProperty("hymurl", "");
                    verifications.add(verification);
                }
                for (String key : new String[]{"qlzmh", "fwzl", "qlrxm", "qlrzjhm", "lxdh"}) {
                    verification.addProperty(key, request.param(key, ""));
                }
                verification.add("smjs", body.get("smjs"));
                verification.addProperty("ywzt", "审核中");
                verification.addProperty("btgyy", "");
                verification.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            }
            JsonObject reply = HousingServer.ok(new JsonObject());
            reply.addProperty("msg", "操作成功");
            return reply;
        });
        // The personal verifications answer this path too: an id that is not the company's goes to
        // the route registered before this one.
        final HousingServer.Route personal = server.routes.get("api/stockHouseVerify/getCheckInfo");
        server.routes.put("api/stockHouseVerify/getCheckInfo", request -> {
            String id = request.param("verifyId", "");
            synchronized (verifications) {
                for (JsonObject v : verifications) {
                    if (id.equals(v.get("verifyId").getAsString())) return HousingServer.ok(v);
                }
            }
            return personal != null ? personal.handle(request) : HousingServer.fail("20001", "核验申请不存在");
        });
    }

    /** The self-service stock-house signing. */
    private static void selfServiceSigning(final HousingServer server) {
        // The certificates are the account's (api/personalAssets); the default seller is the account.
        server.routes.put("api/house/getDefaultSellerInfo", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            JsonObject user = Accounts.userOf(server, request.token);
            JsonObject seller = new JsonObject();
            for (String key : new String[]{"name", "idNo", "mobile"}) seller.add(key, user.get(key));
            seller.addProperty("address", "");
            return HousingServer.ok(seller);
        });
        server.routes.put("api/house/cleanConfirm", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            synchronized (SIGN_PERSONS) {
                SIGN_PERSONS.remove(request.token);
            }
            return HousingServer.ok(new JsonObject());
        });
        server.routes.put("api/house/modifyCertNo", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            return HousingServer.ok(new JsonObject());
        });
        server.routes.put("clfzxwq/Tool/Config/QueryMethodName", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("Code", 0);
            reply.add("Data", "FastImgSet".equals(request.param("methodName", "")) ? server.list("clfzxwqToolConfig") : new JsonArray());
            return reply;
        });
        server.routes.put("clfzxwq/Tool/File/TempFileUpload/", request -> {
            String url;
            synchronized (UPLOADS) {
                url = server.url() + "files/clfzxwq/" + (UPLOADS.size() + 1) + ".jpg";
                UPLOADS.add(url);
            }
            JsonObject file = new JsonObject();
            file.addProperty("url", url);
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject reply = new JsonObject();
            reply.addProperty("Code", 0);
            reply.add("Data", files);
            return reply;
        });
        server.routes.put("api/house/requestSaleHouseAddCaptcha", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            String mobile = request.param("mobile", "");
            if (!mobile.matches("\\d{11}")) return HousingServer.fail("20001", "手机号格式错误");
            synchronized (CAPTCHAS) {
                CAPTCHAS.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            }
            return HousingServer.ok(new JsonObject());
        });
        server.routes.put("api/house/validSaleHouseAddPhone3Element", request -> {
            if (!loggedIn(request)) return notLoggedIn();
            String mobile = request.param("mobile", "");
            String sent;
            synchronized (CAPTCHAS) {
                sent = CAPTCHAS.get(mobile);
            }
            JsonObject reply = new JsonObject();
            boolean valid = sent != null && sent.equals(request.param("captcha", ""))
                    && !request.param("realName", "").isEmpty() && request.param("idCard", "").matches("\\d{17}[\\dXx]");
            reply.addProperty("code", valid ? "10000" : "20001");
            reply.addProperty("msg", valid ? "success" : "验证码或身份信息不正确");
            reply.addProperty("data", valid);
            if (valid) {
                JsonObject person = new JsonObject();
                for (String key : new String[]{"certNo", "type", "realName", "idCard", "mobile"}) {
                    person.addProperty(key, request.param(key, ""));
                }
                synchronized (SIGN_PERSONS) {
                    SIGN_PERSONS.computeIfAbsent(request.token, k -> new ArrayList<>()).add(person);
                }
                synchronized (CAPTCHAS) {
                    CAPTCHAS.remove(mobile);
                }
            }
            return reply;
        });
    }

    /** The SMS code last sent to a mobile number (what the user reads on the phone). */
    public static String sentCaptcha(String mobile) {
        synchronized (CAPTCHAS) {
            return CAPTCHAS.get(mobile);
        }
    }

    /** The sellers and buyers that a user confirmed in the self-service signing. */
    public static List<JsonObject> signPersons(String token) {
        synchronized (SIGN_PERSONS) {
            return new ArrayList<>(SIGN_PERSONS.getOrDefault(token, new ArrayList<>()));
        }
    }

    /** How many files were uploaded to the signing tool. */
    public static int uploadCount() {
        synchronized (UPLOADS) {
            return UPLOADS.size();
        }
    }

    /** Whether a file was uploaded to the signing tool under this url. */
    public static boolean uploaded(String url) {
        synchronized (UPLOADS) {
            return UPLOADS.contains(url);
        }
    }

    /** The mobile of the account that the token stands for, or null. */
    private static String account(HousingServer.Request request) {
        return Accounts.mobileOf(server, request.token);
    }

    static boolean loggedIn(HousingServer.Request request) {
        return account(request) != null;
    }

    static JsonObject notLoggedIn() {
        return HousingServer.fail("10003", "请先登录");
    }
}
