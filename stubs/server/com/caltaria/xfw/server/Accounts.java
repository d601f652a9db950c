/*
 * Part of the backend stand-in: accounts, SMS codes, tokens, user info, the ID-card state, the
 * user's property (personal assets), favourite new houses and feedback. Accounts that no screen
 * creates (with their property) come from "accounts" in housing-data.json; registration adds more.
 * An SMS code is "sent" by keeping it for the number (codeSentTo reads it, as the phone would).
 * A token is a plain string; any request that carries it acts as that user until logout.
 */
package com.caltaria.xfw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Accounts {

    private static final Map<HousingServer, Accounts> BY_SERVER = new ConcurrentHashMap<>();

    /** One user: what registration and the data file give, and what the app later sends. */
    private static final class Account {
        String mobile;
        String password;
        String name;
        String idNo;
        boolean isValid;
        JsonObject idCards = new JsonObject();
        JsonArray assets = new JsonArray();
        final Set<Integer> favourites = new LinkedHashSet<>();
        /** The scanned login codes this account authorised (api/sso/authLoginQRCode). */
        final Set<String> qrCodes = new LinkedHashSet<>();
    }

    private final HousingServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    /** "purpose:mobile" -> the code last sent for that purpose. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Random random = new Random();

    private Accounts(HousingServer server) {
        this.server = server;
        if (server.data.has("accounts")) {
            for (JsonElement e : server.data.getAsJsonArray("accounts")) {
                JsonObject o = e.getAsJsonObject();
                Account a = new Account();
                a.mobile = o.get("mobile").getAsString();
                a.password = o.get("password").getAsString();
                a.name = o.get("name").getAsString();
                a.idNo = o.get("idNo").getAsString();
                if (o.has("assets")) a.assets = o.getAsJsonArray("assets");
                accounts.put(a.mobile, a);
            }
        }
    }

    /** The code last sent by SMS to this number, or null: what the phone's owner would read. */
    public static String codeSentTo(HousingServer server, String mobile) {
        Accounts accounts = BY_SERVER.get(server);
        synchronized (accounts) {
            return accounts.lastCode.get(mobile);
        }
    }

    /** The account that a token stands for (its mobile, name and idNo), or null when the token is not logged in. */
    static JsonObject userOf(HousingServer server, String token) {
        Accounts accounts = BY_SERVER.get(server);
        synchronized (accounts) {
            String mobile = token == null ? null : accounts.tokens.get(token);
            return mobile == null ? null : accounts.userJson(accounts.accounts.get(mobile), null);
        }
    }

    /** The mobile of the account that a token stands for, or null when the token is not logged in. */
    static String mobileOf(HousingServer server, String token) {
        Accounts accounts = BY_SERVER.get(server);
        synchronized (accounts) {
            return token == null ? null : accounts.tokens.get(token);
        }
    }

    /** Whose data a request reaches where any non-empty token is a user: the account that the token stands for, else the token itself. */
    static String ownerOf(HousingServer server, String token) {
        String mobile = mobileOf(server, token);
        return mobile == null ? token : mobile;
    }

    static void register(final HousingServer server) {
        final Accounts a = new Accounts(server);
        BY_SERVER.put(server, a);
        Map<String, HousingServer.Route> r = server.routes;
        r.put("api/sso/getLoginCaptcha", req -> a.sendCode(req, "login", true));
        r.put("api/sso/getRegisterCaptcha", req -> a.sendCode(req, "register", false));
        r.put("api/sso/getForgetPswCaptcha", req -> a.sendCode(req, "forget", true));
        r.put("api/sso/getCaptcha", req -> a.sendCode(req, "common", true));
        r.put("api/sso/checkTheCaptcha", a::checkCaptcha);
        r.put("api/sso/register", a::registerAccount);
        r.put("api/sso/login", a::login);
        r.put("api/sso/authLoginQRCode", req -> a.withUser(req, u -> a.authLoginQRCode(req, u)));
        r.put("api/sso/changePassword", a::changePassword);
        r.put("api/sso/getUserInfo", req -> a.withUser(req, u -> HousingServer.ok(a.userJson(u, null))));
        r.put("api/sso/logout", a::logout);
        r.put("api/sso/idCardImgValid", req -> a.withUser(req, u -> a.idCardImgValid(req)));
        r.put("api/sso/idCards", req -> a.withUser(req, u -> a.idCards(req, u)));
        r.put("api/personalAssets", req -> a.withUser(req, u -> {
            JsonObject data = new JsonObject();
            data.add("itemList", u.assets);
            return HousingServer.ok(data);
        }));
        r.put("api/personalAssets/getDetail", req -> a.withUser(req, u -> {
            String id = req.param("rbldroomid", "");
            for (JsonElement e : u.assets) {
                if (id.equals(e.getAsJsonObject().get("rbldroomid").getAsString())) return HousingServer.ok(e);
            }
            return HousingServer.fail("20001", "房产不存在");
        }));
        r.put("api/favorites/newHouse", req -> a.withUser(req, u -> a.toggleFavourite(req, u)));
        r.put("api/favorites/houseList", req -> a.withUser(req, u -> a.favourites(u)));
        r.put("api/feedback", a::feedback);
    }

    interface UserRoute {
        JsonObject handle(Account user) throws Exception;
    }

    private synchronized JsonObject withUser(HousingServer.Request req, UserRoute route) throws Exception {
        String mobile = req.token == null ? null : tokens.get(req.token);
        if (mobile == null) return HousingServer.fail("40001", "用户未登录，请前往登录");
        return route.handle(accounts.get(mobile));
    }

    private synchronized JsonObject sendCode(HousingServer.Request req, String purpose, boolean mustExist) {
        String mobile = req.param("mobile", "");
        if (mobile.isEmpty()) return HousingServer.fail("20001", "手机号不能为空");
        if (mustExist && !accounts.containsKey(mobile)) return HousingServer.fail("20002", "该手机号未注册");
        if (!mustExist && accounts.containsKey(mobile)) return HousingServer.fail("20003", "该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        lastCode.put(mobile, code);
        return HousingServer.ok(new JsonObject());
    }

    /** Whether the code matches the one last sent for this purpose; use spends it. */
    private boolean codeMatches(String purpose, String mobile, String code, boolean use) {
        String sent = codes.get(purpose + ":" + mobile);
        if (sent == null || !sent.equals(code)) return false;
        if (use) codes.remove(purpose + ":" + mobile);
        return true;
    }

    private synchronized JsonObject checkCaptcha(HousingServer.Request req) {
        if (!codeMatches("register", req.param("mobile", ""), req.param("captcha", ""), false)) {
            return HousingServer.fail("20004", "验证码错误");
        }
        return HousingServer.ok(new JsonObject());
    }

    private synchronized JsonObject registerAccount(HousingServer.Request req) {
        String mobile = req.param("mobile", "");
        String password = req.param("password", "");
        if (accounts.containsKey(mobile)) return HousingServer.fail("20003", "该手机号已注册");
        if (password.isEmpty()) return HousingServer.fail("20005", "密码不能为空");
        if (!codeMatches("register", mobile, req.param("captcha", ""), true)) {
            return HousingServer.fail("20004", "验证码错误");
        }
        Account a = new Account();
        a.mobile = mobile;
        a.password = password;
        a.name = mobile;
        a.idNo = "";
        accounts.put(mobile, a);
        return HousingServer.ok(new JsonObject());
    }

    private synchronized JsonObject login(HousingServer.Request req) {
        String mobile = req.param("mobile", "");
        Account a = accounts.get(mobile);
        if (a == null) return HousingServer.fail("20002", "该手机号未注册");
        if (!codeMatches("login", mobile, req.param("captcha", ""), false)) {
            return HousingServer.fail("20004", "验证码错误");
        }
        if (!a.password.equals(req.param("password", ""))) return HousingServer.fail("20006", "密码错误");
        codes.remove("login:" + mobile);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        return HousingServer.ok(userJson(a, token));
    }

    private synchronized JsonObject changePassword(HousingServer.Request req) {
        String mobile = req.param("mobile", "");
        Account a = accounts.get(mobile);
        if (a == null) return HousingServer.fail("20002", "该手机号未注册");
        if (!codeMatches("forget", mobile, req.param("captcha", ""), true)) {
            return HousingServer.fail("20004", "验证码错误");
        }
        a.password = req.param("password", "");
        return HousingServer.ok(new JsonObject());
    }

    private synchronized JsonObject logout(HousingServer.Request req) {
        if (req.token == null || tokens.remove(req.token) == null) {
            return HousingServer.fail("40001", "用户未登录，请前往登录");
        }
        return HousingServer.ok(new JsonObject());
    }

    /** A scanned login code is authorised once, by the account whose token sends it. */
    private JsonObject authLoginQRCode(HousingServer.Request req, Account user) {
        String code = req.param("qrcode", "");
        if (code.isEmpty()) return HousingServer.fail("20001", "二维码不能为空");
        for (Account a : accounts.values()) {
            if (a.qrCodes.contains(code)) return HousingServer.fail("20002", "该二维码已使用");
        }
        user.qrCodes.add(code);
        JsonObject reply = HousingServer.ok(new JsonObject());
        reply.addProperty("msg", "扫码登录成功");
        return reply;
    }

    private JsonObject userJson(Account a, String token) {
        JsonObject o = new JsonObject();
        if (token != null) o.addProperty("token", token);
        o.addProperty("name", a.name);
        o.addProperty("avatar", server.url() + "files/avatar/" + a.mobile + ".png");
        o.addProperty("mobile", a.mobile);
        o.addProperty("idNo", a.idNo);
        o.addProperty("isCqazf", false);
        o.addProperty("isGzf", false);
        o.addProperty("isJsf", false);
        o.addProperty("isValid", a.isValid);
        o.addProperty("isXjf", false);
        return o;
    }

    /** A side is valid when its picture is one kept on this server (an upload's URL, under files/). */
    private JsonObject idCardImgValid(HousingServer.Request req) {
        String side = req.param("cardSide", "");
        String url = req.param("imgUrl", "");
        if (!side.equals("FRONT") && !side.equals("BACK") && !side.equals("HAND")) {
            return HousingServer.fail("20007", "证件面不正确");
        }
        return HousingServer.ok(new JsonPrimitive(isPicture(url)));
    }

    private boolean isPicture(String url) {
        return url.startsWith(server.url() + "files/");
    }

    private JsonObject idCards(HousingServer.Request req, Account a) {
        if (!codeMatches("common", a.mobile, req.param("captcha", ""), true)) {
            return HousingServer.fail("20004", "验证码错误");
        }
        for (String key : new String[]{"frontIdCardUrl", "backIdCardUrl"}) {
            if (!isPicture(req.param(key, ""))) return HousingServer.fail("20008", "请上传身份证正、反面照");
        }
        JsonObject cards = new JsonObject();
        for (String key : new String[]{"frontIdCardUrl", "backIdCardUrl", "handIdCardUrl"}) {
            cards.addProperty(key, req.param(key, ""));
        }
        a.idCards = cards;
        a.isValid = true;
        return HousingServer.ok(new JsonObject());
    }

    private JsonObject toggleFavourite(HousingServer.Request req, Account a) {
        int id = req.intParam("houseId", 0);
        if (findNewHouse(id) == null) return HousingServer.fail("20001", "房源不存在");
        boolean now = a.favourites.add(id);
        if (!now) a.favourites.remove(id);
        JsonObject data = new JsonObject();
        data.addProperty("isFavorites", now);
        return HousingServer.ok(data);
    }

    /** The user's favourite new houses, newest first, as the favourites list shows them. */
    private JsonObject favourites(Account a) {
        List<Integer> ids = new ArrayList<>(a.favourites);
        JsonArray items = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject house = findNewHouse(ids.get(i));
            if (house == null) continue;
            JsonObject item = house.deepCopy();
            item.addProperty("houseType", "NewHouse");
            item.addProperty("isCollect", 1);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", items.size());
        data.add("itemList", items);
        return HousingServer.ok(data);
    }

    private JsonObject findNewHouse(int id) {
        for (JsonElement e : server.list("newHouses")) {
            if (e.getAsJsonObject().get("itemid").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private synchronized JsonObject feedback(HousingServer.Request req) {
        String content = req.param("content", "");
        if (content.trim().isEmpty()) return HousingServer.fail("20009", "反馈内容不能为空");
        JsonObject item = new JsonObject();
        item.addProperty("content", content);
        item.addProperty("contact", req.param("contact", ""));
        String mobile = req.token == null ? null : tokens.get(req.token);
        item.addProperty("mobile", mobile == null ? "" : mobile);
        feedback.add(item);
        return HousingServer.ok(new JsonObject());
    }
}
