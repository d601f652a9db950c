/*
 * Part of the backend replacement: housing-reform applications (api/gfss/*), economic-affordable
 * applications (api/economic-affordable-trans/*) and complaints (api/complaintsReport/*). It keeps
 * what the app sends, per token; the economic-affordable applications, the companies that a
 * complaint can name and the housing-reform applications that the office has moved on (收费, with the
 * measured areas; "reformApplications", by the account's mobile) come from housing-data.json.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class HousingReform {
    private final HousingServer server;
    /** Housing-reform applications by ywbh, and whose they are. */
    private final Map<String, JsonObject> reforms = new LinkedHashMap<>();
    private final Map<String, JsonObject> complaints = new LinkedHashMap<>();
    private final Map<String, String> owners = new HashMap<>();
    /** Supplementary materials of the economic-affordable applications, by tid. */
    private final Map<String, JsonArray> supplied = new HashMap<>();
    private int next = 1;

    private HousingReform(HousingServer server) {
        this.server = server;
        for (JsonElement e : server.list("reformApplications")) {
            reforms.put(text(e.getAsJsonObject(), "ywbh"), e.getAsJsonObject());
            owners.put(text(e.getAsJsonObject(), "ywbh"), text(e.getAsJsonObject(), "mobile"));
        }
    }

    static void register(HousingServer server) {
        HousingReform h = new HousingReform(server);
        Map<String, HousingServer.Route> r = server.routes;
        r.put("api/gfss/apply", req -> h.user(req, () -> h.apply(req)));
        r.put("api/gfss/list", req -> h.user(req, () -> h.list(req, h.reforms)));
        r.put("api/gfss/detail", req -> h.user(req, () -> h.detail(req)));
        r.put("api/economic-affordable-trans/applyDetail", req -> h.user(req, () -> h.economic(req)));
        r.put("api/economic-affordable-trans/supplyInfo", req -> h.user(req, () -> h.supply(req)));
        r.put("api/complaintsReport/apply", req -> h.user(req, () -> h.complain(req)));
        r.put("api/complaintsReport/list", req -> h.user(req, () -> h.list(req, h.complaints)));
        r.put("api/complaintsReport/companyList", req -> h.user(req, () -> h.companies(req)));
        r.put("api/complaintsReport/getComplainAcceptForm", req -> h.user(req, () -> h.acceptForm(req)));
    }

    interface Answer {
        JsonObject get() throws Exception;
    }

    private synchronized JsonObject user(HousingServer.Request req, Answer answer) throws Exception {
        if (req.token == null || req.token.isEmpty()) {
            return HousingServer.fail("20000", "用户未登录，请前往登录");
        }
        return answer.get();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A new application (ywbh missing or "null") or the edit of one that is still being applied for. */
    private JsonObject apply(HousingServer.Request req) {
        JsonObject body = req.json;
        if (text(body, "zl").isEmpty() || text(body, "qszh").isEmpty()) {
            return HousingServer.fail("20002", "请填写房屋坐落和权属证号");
        }
        String ywbh = text(body, "ywbh");
        JsonObject app = reforms.get(ywbh);
        if (app == null) {
            ywbh = String.format("FG%06d", next++);
            app = new JsonObject();
            app.addProperty("ywbh", ywbh);
            app.addProperty("ywzt", "申请");
            app.addProperty("htyj", "");
            reforms.put(ywbh, app);
            owners.put(ywbh, Accounts.ownerOf(server, req.token));
        } else if (!mine(req, ywbh) || !"申请".equals(text(app, "ywzt"))) {
            return HousingServer.fail("20001", "该申请已受理，不能修改");
        }
        for (String key : new String[]{"qszh", "sfdw", "zl"}) {
            app.addProperty(key, text(body, key));
        }
        app.addProperty("fwxz", Integer.parseInt(text(body, "fwxz")));
        app.addProperty("sqsx", Integer.parseInt(text(body, "sqsx")));
        app.add("syqrxx", body.has("syqrxx") ? body.get("syqrxx") : new JsonArray());
        JsonArray tp = new JsonArray();
        for (JsonElement e : body.has("tp") ? body.getAsJsonArray("tp") : new JsonArray()) {
            if (!text(e.getAsJsonObject(), "url").isEmpty()) tp.add(e);
        }
        app.add("tp", tp);
        JsonObject reply = HousingServer.ok(new com.google.gson.JsonPrimitive(ywbh));
        reply.addProperty("msg", "提交成功");
        return reply;
    }

    /** Whether an application or complaint is the user's: that of the token's account (or of the token itself). */
    private boolean mine(HousingServer.Request req, String key) {
        return Accounts.ownerOf(server, req.token).equals(owners.get(key));
    }

    private JsonObject list(HousingServer.Request req, Map<String, JsonObject> items) {
        JsonArray itemList = new JsonArray();
        for (Map.Entry<String, JsonObject> e : items.entrySet()) {
            if (mine(req, e.getKey())) itemList.add(e.getValue());
        }
        JsonObject data = new JsonObject();
        data.add("itemList", itemList);
        data.addProperty("total", itemList.size());
        return HousingServer.ok(data);
    }

    private JsonObject detail(HousingServer.Request req) {
        String ywbh = req.param("ywbh", "");
        JsonObject app = reforms.get(ywbh);
        if (app == null || !mine(req, ywbh)) {
            return HousingServer.fail("20003", "未查询到该申请");
        }
        return HousingServer.ok(app);
    }

    private JsonObject economic(HousingServer.Request req) {
        String tid = req.param("tid", "");
        for (JsonElement e : server.list("economicAffordable")) {
            JsonObject app = e.getAsJsonObject();
            if (tid.equals(text(app, "tid"))) {
                if (supplied.containsKey(tid)) {
                    app.addProperty("appstatus", "已补充材料，待审核");
                }
                return HousingServer.ok(app);
            }
        }
        return HousingServer.fail("20003", "未查询到经济适用房申请");
    }

    private JsonObject supply(HousingServer.Request req) {
        String tid = text(req.json, "tid");
        JsonArray materials = req.json.has("materials") ? req.json.getAsJsonArray("materials") : new JsonArray();
        if (materials.size() == 0) {
            return HousingServer.fail("20002", "请上传补充材料");
        }
        supplied.put(tid, materials);
        JsonObject reply = HousingServer.ok(new JsonObject());
        reply.addProperty("msg", "补充材料已提交");
        return reply;
    }

    /** A new complaint, or the edit of one (ywsqbs) that is still editable. */
    private JsonObject complain(HousingServer.Request req) {
        JsonObject body = req.json;
        if (text(body, "qymc").isEmpty() || text(body, "tsnr").isEmpty()) {
            return HousingServer.fail("20002", "请选择投诉企业并填写投诉内容");
        }
        String ywsqbs = text(body, "ywsqbs");
        JsonObject item = complaints.get(ywsqbs);
        if (item == null) {
            ywsqbs = String.format("TS%06d", next++);
            item = new JsonObject();
            item.addProperty("ywsqbs", ywsqbs);
            item.addProperty("ywbh", ywsqbs);
            item.addProperty("ywzt", "已提交");
            item.addProperty("tssj", java.time.LocalDate.now().toString());
            item.addProperty("canEdit", true);
            item.addProperty("canViewDetail", true);
            item.addProperty("canDownload", true);
            item.addProperty("tscljg", "");
            item.addProperty("htyj", "");
            complaints.put(ywsqbs, item);
            owners.put(ywsqbs, Accounts.ownerOf(server, req.token));
        } else if (!mine(req, ywsqbs)) {
            return HousingServer.fail("20001", "无权修改该投诉");
        }
        for (String key : new String[]{"tsdxlb", "qylb", "qymc", "tsnr"}) {
            item.addProperty(key, text(body, key));
        }
        item.add("cyrys", body.has("cyry") ? body.get("cyry") : new JsonArray());
        item.add("smj", body.has("smj") ? body.get("smj") : new JsonArray());
        JsonObject reply = HousingServer.ok(new JsonObject());
        reply.addProperty("msg", "投诉已提交");
        return reply;
    }

    private JsonObject companies(HousingServer.Request req) {
        String name = req.param("qymc", "");
        JsonArray itemList = new JsonArray();
        for (JsonElement e : server.list("companies")) {
            if (text(e.getAsJsonObject(), "qymc").contains(name)) itemList.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("itemList", itemList);
        return HousingServer.ok(data);
    }

    /** The acceptance receipt of a complaint: a PDF under files/tmp/. */
    private JsonObject acceptForm(HousingServer.Request req) {
        String ywsqbs = req.param("ywsqbs", "");
        if (!complaints.containsKey(ywsqbs) || !mine(req, ywsqbs)) {
            return HousingServer.fail("20003", "未查询到该投诉");
        }
        return HousingServer.ok(new com.google.gson.JsonPrimitive(server.url() + "files/tmp/" + ywsqbs + ".pdf"));
    }
}
