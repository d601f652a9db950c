/*
 * Part of the backend stand-in: company (enterprise) accounts bound to an app user, the company's
 * house verification, rental filing and filing list, and the rental contract's sign info that the
 * seven-step wizard edits. Accounts and the houses of the property register come from the data
 * file ("companyAccounts", "companyHouses"); what the app sends is kept in memory.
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class BusinessRental {
    private BusinessRental() {}

    private static final String NOT_BOUND = "请先绑定企业账号";
    /** The company account bound to each account (Accounts.ownerOf), by server. */
    private static final Map<HousingServer, Map<String, JsonObject>> BOUND = new ConcurrentHashMap<>();

    /** The company (qyid) of the company account bound to the token's account, or null. */
    static String companyOf(HousingServer server, String token) {
        JsonObject account = BOUND.get(server).get(Accounts.ownerOf(server, token));
        return account == null ? null : account.getAsJsonObject("response").get("qyid").getAsString();
    }

    static void register(final HousingServer server) {
        final Map<String, JsonObject> boundAccounts = new ConcurrentHashMap<>();
        BOUND.put(server, boundAccounts);
        final List<JsonObject> filings = new ArrayList<>();
        final Map<Long, JsonObject> signInfos = new HashMap<>();
        final AtomicLong ids = new AtomicLong(7000);

        // Binding: user name, password and the key's dynamic code of one company account.
        server.routes.put("api/companyUser/getUserInfo", request -> {
            if (!loggedIn(request)) return HousingServer.fail("20100", "请先登录");
            for (JsonElement e : server.data.getAsJsonArray("companyAccounts")) {
                JsonObject account = e.getAsJsonObject();
                if (account.get("loginName").getAsString().equals(request.param("loginName", ""))
                        && account.get("password").getAsString().equals(request.param("password", ""))) {
                    if (!account.get("keyCode").getAsString().equals(request.param("code", ""))) {
                        return HousingServer.fail("20002", "密钥盘动态码错误");
                    }
                    boundAccounts.put(Accounts.ownerOf(server, request.token), account);
                    return HousingServer.ok(response(account));
                }
            }
            return HousingServer.fail("20001", "用户名或密码错误");
        });
        // Verification of a bound account by its key's dynamic code alone.
        server.routes.put("api/companyUser/checkUser", request -> {
            JsonObject account = boundAccounts.get(Accounts.ownerOf(server, request.token));
            if (!loggedIn(request) || account == null) return HousingServer.fail("20003", NOT_BOUND);
            if (!account.get("keyCode").getAsString().equals(request.param("code", ""))) {
                return HousingServer.fail("20002", "密钥盘动态码错误");
            }
            return HousingServer.ok(response(account));
        });

        // The company's own house, by certificate number and type.
        server.routes.put("api/filing/getCompanyHouseInfo", request -> {
            JsonObject account = boundAccounts.get(Accounts.ownerOf(server, request.token));
            if (account == null) return HousingServer.fail("20003", NOT_BOUND);
            JsonObject house = house(server, request.param("certNo", ""));
            String company = account.getAsJsonObject("response").get("qyid").getAsString();
            if (house == null || !company.equals(house.get("owner").getAsString())) {
                return HousingServer.fail("20004", "未查询到本企业名下的该房屋");
            }
            return HousingServer.ok(house);
        });
        // A house that the company rents out for its owner: the owner's name and ID number must match.
        server.routes.put("api/filing/getHouseInfoByAgent", request -> {
            if (boundAccounts.get(Accounts.ownerOf(server, request.token)) == null) return HousingServer.fail("20003", NOT_BOUND);
            JsonObject house = house(server, request.param("certNo", ""));
            if (house == null || !ownedBy(house, request.param("name", ""), request.param("idNo", ""))) {
                return HousingServer.fail("20004", "未查询到该权利人名下的房屋");
            }
            return HousingServer.ok(house);
        });
        // Verification of a house for the company; a house it has verified before is refused.
        server.routes.put("api/filing/companyHouseCheck", request -> {
            JsonObject account = boundAccounts.get(Accounts.ownerOf(server, request.token));
            if (account == null) return HousingServer.fail("20003", NOT_BOUND);
            JsonObject houseInfo = request.json.has("houseInfo") ? request.json.getAsJsonObject("houseInfo") : new JsonObject();
            String certNo = text(houseInfo, "qzh");
            if (certNo.isEmpty()) return HousingServer.fail("20005", "权证号不能为空");
            String company = account.getAsJsonObject("response").get("qyid").getAsString();
            for (JsonObject filing : filings) {
                if (company.equals(text(filing, "company")) && certNo.equals(text(filing, "qzh"))) {
                    return HousingServer.fail("20010", "该房源已核验，请在房源列表中查看");
                }
            }
            JsonObject house = house(server, certNo);
            JsonArray owners = houseInfo.has("qlr") ? houseInfo.getAsJsonObject("qlr").getAsJsonArray("qlrInfo") : new JsonArray();
            if (house != null && owners.size() > 0 && !company.equals(house.get("owner").getAsString())) {
                JsonObject first = owners.get(0).getAsJsonObject();
                if (!ownedBy(house, text(first, "qlrxm"), text(first, "qlrzjhm"))) {
                    return HousingServer.fail("20006", "权利人信息与登记信息不一致");
                }
            }
            long id = ids.incrementAndGet();
            JsonObject filing = new JsonObject();
            filing.addProperty("id", id);
            filing.addProperty("company", company);
            filing.addProperty("userId", text(account.getAsJsonObject("response"), "yhid"));
            filing.addProperty("qzh", certNo);
            filing.addProperty("qzhlx", text(houseInfo, "qzhlx"));
            filing.addProperty("fwzl", text(houseInfo, "fwzl"));
            filing.addProperty("fwbh", text(houseInfo, "fwbh"));
            filing.addProperty("jzmj", text(houseInfo, "jzmj"));
            filing.addProperty("szcq", text(houseInfo, "szcq"));
            filing.addProperty("xmmc", text(houseInfo, "xmmc"));
            filing.addProperty("jd", text(houseInfo, "jd"));
            filing.addProperty("ymph", text(houseInfo, "ymph"));
            filing.addProperty("fwdh", house == null ? "" : text(house, "fwdh"));
            filing.addProperty("fwyt", text(houseInfo, "fwyt"));
            filing.addProperty("tnmj", text(houseInfo, "tnmj"));
            filing.addProperty("applyType", text(houseInfo, "applyType"));
            filing.addProperty("ywbh", "HY" + id);
            filing.addProperty("fyhym", String.valueOf(100000 + id));
            // A house missing from the register waits for a clerk, as a person's check does.
            filing.addProperty("ywzt", house == null ? "审核中" : "审核通过");
            filing.addProperty("status", house == null ? "审核中" : "审核通过");
            filing.add("qlrInfo", owners);
            filing.add("smj", request.json.has("smj") ? request.json.get("smj") : new JsonArray());
            JsonArray czr = new JsonArray();
            for (JsonElement o : owners) {
                JsonObject c = new JsonObject();
                for (String key : new String[] {"xm", "zjhm", "zjlx", "lxdh", "lx"}) c.addProperty("czr" + key, text(o.getAsJsonObject(), "qlr" + key));
                czr.add(c);
            }
            filing.add("czr", czr);
            filing.addProperty("createTime", now());
            filings.add(filing);
            return HousingServer.ok(filing);
        });
        // The company's filing list, newest first, searched by address or certificate number.
        server.routes.put("api/filing/getCompanyApplyList", request -> {
            JsonObject account = boundAccounts.get(Accounts.ownerOf(server, request.token));
            if (account == null) return HousingServer.fail("20003", NOT_BOUND);
            String company = account.getAsJsonObject("response").get("qyid").getAsString();
            String keyword = request.param("keyword", "");
            JsonArray rows = new JsonArray();
            for (int i = filings.size() - 1; i >= 0; i--) {
                JsonObject filing = filings.get(i);
                if (!company.equals(text(filing, "company"))) continue;
                if (!keyword.isEmpty() && !text(filing, "fwzl").contains(keyword) && !text(filing, "qzh").contains(keyword)) continue;
                rows.add(row(filing));
            }
            return HousingServer.ok(rows);
        });

        // The row actions and the filing of the company's houses. The personal filings share these
        // endpoints: a filing that is not the company's goes to the route registered before this one.
        company(server, "api/filing/rentContract", filings, "ywsqbs", (filing, request) -> {
            if (!"审核通过".equals(text(filing, "status")) && !"未发布".equals(text(filing, "status"))) {
                return HousingServer.fail("20011", "该房源当前不能备案");
            }
            filing.add("contract", request.json);
            filing.add("czr", request.json.has("zlr") ? request.json.get("zlr") : new JsonArray());
            filing.addProperty("htbh", "HT" + filing.get("id").getAsLong());
            filing.addProperty("bazmbh", "BA" + filing.get("id").getAsLong());
            filing.addProperty("status", "备案通过");
            return HousingServer.ok(filing);
        });
        company(server, "api/filing/getCert", filings, "bazmbh", (filing, request) ->
                HousingServer.ok(new JsonPrimitive("/files/tmp/" + text(filing, "bazmbh") + ".pdf")));
        company(server, "api/filing/rentContractCancel", filings, "id", (filing, request) -> {
            if (!"备案通过".equals(text(filing, "status"))) return HousingServer.fail("20012", "该备案不能注销");
            filing.addProperty("status", "已注销");
            return HousingServer.ok(new JsonObject());
        });
        company(server, "api/rental/updateStatus", filings, "filingId", (filing, request) -> {
            String status = request.param("status", "");
            if (!"已发布".equals(status) && !"未发布".equals(status)) return HousingServer.fail("20013", "状态不正确");
            filing.addProperty("status", status);
            return HousingServer.ok(new JsonObject());
        });
        company(server, "api/rental/createContract", filings, "filingId", (filing, request) -> {
            if (!signInfos.containsKey(filing.get("id").getAsLong())) return HousingServer.fail("20014", "请先填写网签合同");
            filing.addProperty("status", "合同生成完毕");
            return HousingServer.ok(new JsonPrimitive(filing.get("id").getAsLong() + ".html"));
        });

        // Saving the rental listing of a verified company house (the publish screen, whose listing
        // RentalFiling's route keeps) leaves the house ready to publish.
        final HousingServer.Route listing = server.routes.get("api/rental/editHouseInfo");
        server.routes.put("api/rental/editHouseInfo", request -> {
            JsonObject reply = listing != null ? listing.handle(request) : HousingServer.fail("404", "no such endpoint: api/rental/editHouseInfo");
            JsonObject filing = find(filings, request.json.has("filingApplyId") ? request.json.get("filingApplyId").getAsLong() : 0);
            if (filing != null && "10000".equals(reply.get("code").getAsString()) && "审核通过".equals(text(filing, "status"))) {
                filing.addProperty("status", "未发布");
            }
            return reply;
        });

        // The contract's sign info of one filing: what the wizard saved, or what the filing holds.
        final HousingServer.Route personalSignInfoOf = server.routes.get("api/rental/getSignInfo");
        server.routes.put("api/rental/getSignInfo", request -> {
            long filingId;
            try {
                filingId = Long.parseLong(request.param("filingId", ""));
            } catch (NumberFormatException e) {
                return HousingServer.fail("20007", "备案编号错误");
            }
            JsonObject filing = find(filings, filingId);
            // A person's filing is kept by the rental filing area's route, registered before this one.
            if (filing == null && personalSignInfoOf != null) return personalSignInfoOf.handle(request);
            if (filing == null) return HousingServer.fail("20008", "未找到该备案");
            JsonObject sign = signInfos.get(filingId);
            if (sign == null) {
                sign = newSignInfo(filing, ids.incrementAndGet());
                signInfos.put(filingId, sign);
            }
            return HousingServer.ok(sign);
        });
        // One step of the wizard: the fields of each section it sends replace the stored ones, the
        // lists (lessors, renters, residents) are replaced whole.
        final HousingServer.Route personalSignInfo = server.routes.get("api/rental/editSignInfo");
        server.routes.put("api/rental/editSignInfo", request -> {
            long filingId = request.json.has("filingApplyId") ? request.json.get("filingApplyId").getAsLong() : 0;
            JsonObject sign = signInfos.get(filingId);
            JsonObject filing = find(filings, filingId);
            // A person's filing is kept by the rental filing area's route, registered before this one.
            if (filing == null && personalSignInfo != null) return personalSignInfo.handle(request);
            if (sign == null || filing == null) return HousingServer.fail("20008", "未找到该备案");
            RentalFiling.merge(sign, request.json);
            filing.addProperty("status", "合同编辑中");
            return HousingServer.ok(sign);
        });
    }

    interface CompanyRoute {
        JsonObject handle(JsonObject filing, HousingServer.Request request) throws Exception;
    }

    /**
     * An endpoint shared with the personal filings: the filing named by the parameter "key" is
     * the company's when this server holds it (by id, or by certificate number for "bazmbh").
     */
    private static void company(HousingServer server, String path, final List<JsonObject> filings, final String key, final CompanyRoute route) {
        final HousingServer.Route other = server.routes.get(path);
        server.routes.put(path, request -> {
            String value = request.param(key, "");
            for (JsonObject filing : filings) {
                if (value.equals(key.equals("bazmbh") ? text(filing, "bazmbh") : filing.get("id").getAsString())) {
                    return route.handle(filing, request);
                }
            }
            return other != null ? other.handle(request) : HousingServer.fail("20008", "未找到该备案");
        });
    }

    private static boolean loggedIn(HousingServer.Request request) {
        return request.token != null && !request.token.isEmpty();
    }

    private static JsonObject response(JsonObject account) {
        JsonObject data = new JsonObject();
        data.add("response", account.get("response"));
        return data;
    }

    private static JsonObject house(HousingServer server, String certNo) {
        for (JsonElement e : server.data.getAsJsonArray("companyHouses")) {
            if (e.getAsJsonObject().get("certNo").getAsString().equals(certNo)) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    private static boolean ownedBy(JsonObject house, String name, String idNo) {
        for (JsonElement e : house.getAsJsonObject("qlr").getAsJsonArray("qlrInfo")) {
            JsonObject owner = e.getAsJsonObject();
            if (owner.get("qlrxm").getAsString().equals(name) && owner.get("qlrzjhm").getAsString().equals(idNo)) return true;
        }
        return false;
    }

    private static JsonObject find(List<JsonObject> filings, long id) {
        for (JsonObject filing : filings) {
            if (filing.get("id").getAsLong() == id) return filing;
        }
        return null;
    }

    /** A row of the filing list, in the shape ZlbaList reads; houseInfo is a JSON text. */
    private static JsonObject row(JsonObject filing) {
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "userId", "qzh", "qzhlx", "fwzl", "ywbh", "fwbh", "fyhym", "ywzt", "jzmj", "status", "createTime", "bazmbh", "htbh"}) {
            if (filing.has(key)) row.add(key, filing.get(key));
        }
        JsonArray owners = filing.getAsJsonArray("qlrInfo");
        if (owners.size() > 0) {
            row.addProperty("name", text(owners.get(0).getAsJsonObject(), "qlrxm"));
            row.addProperty("idNo", text(owners.get(0).getAsJsonObject(), "qlrzjhm"));
        }
        JsonObject houseInfo = new JsonObject();
        houseInfo.addProperty("szcq", text(filing, "szcq"));
        houseInfo.addProperty("xmmc", text(filing, "xmmc"));
        row.addProperty("houseInfo", houseInfo.toString());
        return row;
    }

    /** The first sign info of a filing: the owners are the lessors, the house its house info. */
    private static JsonObject newSignInfo(JsonObject filing, long id) {
        long filingId = filing.get("id").getAsLong();
        JsonObject sign = new JsonObject();
        sign.addProperty("id", id);
        sign.addProperty("filingApplyId", filingId);
        sign.addProperty("contractNo", "");
        JsonArray lessors = new JsonArray();
        for (JsonElement e : filing.getAsJsonArray("qlrInfo")) {
            JsonObject owner = e.getAsJsonObject();
            JsonObject lessor = new JsonObject();
            lessor.addProperty("filingApplyId", filingId);
            lessor.addProperty("type", "出租人");
            lessor.addProperty("name", text(owner, "qlrxm"));
            lessor.addProperty("idType", text(owner, "qlrzjlx"));
            lessor.addProperty("idNo", text(owner, "qlrzjhm"));
            lessor.addProperty("mobile", text(owner, "qlrlxdh"));
            lessor.addProperty("lessorType", text(owner, "qlrlx"));
            lessor.addProperty("country", "中国");
            lessor.add("idcardImg", filing.getAsJsonArray("smj"));
            lessors.add(lessor);
        }
        sign.add("lessors", lessors);
        sign.add("renters", new JsonArray());
        JsonObject building = new JsonObject();
        building.addProperty("district", text(filing, "szcq"));
        building.addProperty("street", text(filing, "jd"));
        building.addProperty("projectName", text(filing, "xmmc"));
        building.addProperty("address", text(filing, "fwzl"));
        sign.add("buildingInfo", building);
        JsonObject house = new JsonObject();
        house.addProperty("buildingArea", text(filing, "jzmj"));
        house.addProperty("suiteArea", text(filing, "tnmj"));
        house.addProperty("usage", text(filing, "fwyt"));
        house.addProperty("certificateType", text(filing, "qzhlx"));
        house.addProperty("certificateNo", text(filing, "qzh"));
        house.addProperty("owner", lessors.size() == 0 ? "" : text(lessors.get(0).getAsJsonObject(), "name"));
        sign.add("houseInfo", house);
        for (String section : new String[] {"roomInfo", "payInfo", "dutyInfo", "rentalInfo", "checkInfo"}) {
            sign.add(section, new JsonObject());
        }
        sign.add("residentInfo", new JsonArray());
        return sign;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
