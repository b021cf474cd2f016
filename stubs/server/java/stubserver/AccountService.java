package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the center API's accounts, tokens, coins, ads-free unlock, coin shop and orders. Accounts start from
 * stubserver/center.json and live in memory; prices and unlock options come from its own list, never from what the
 * client sends. No payment is ever taken: an order for a coin pack stays unpaid.
 */
final class AccountService implements StubServer.Service {

    private static final DateTimeFormatter EXPIRY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final String base;
    private final JsonObject data;
    private final Map<String, Account> byName = new LinkedHashMap<>();
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private int nextIdx = 100100;

    private static final class Account {
        String idx;
        String name;
        String accName;
        String password;
        String email;
        String pic = "";
        int coin;
        boolean banned;
        boolean first = true;
        /** The latest login; tokens of an earlier one answer "double login". */
        int login;
        final Map<String, LocalDateTime> unlockUntil = new HashMap<>();
    }

    private static final class Session {
        final Account account;
        final int login;

        Session(Account account, int login) {
            this.account = account;
            this.login = login;
        }
    }

    AccountService(String base, JsonObject data) {
        this.base = base;
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            Account a = new Account();
            a.idx = LottoService.str(e, "idx");
            a.accName = LottoService.str(e, "acc_name");
            a.password = LottoService.str(e, "password");
            a.email = LottoService.str(e, "email");
            a.name = LottoService.str(e, "name");
            a.coin = e.getAsJsonObject().get("coin").getAsInt();
            a.banned = e.getAsJsonObject().get("banned").getAsBoolean();
            byName.put(a.accName, a);
        }
    }

    @Override
    public StubServer.Reply serve(StubServer.Request r) {
        switch (r.path) {
            case "/api/account/register":
                return register(r);
            case "/api/account/login":
                return login(r);
            case "/api/account/forget":
                return forget(r);
            case "/api/account/delete":
                return delete(r);
            case "/api/token":
                return token(r);
            case "/api/profile":
                return profile(r);
            case "/api/profile/change":
                return changeProfile(r);
            case "/api/hideads":
                return hideAds(r);
            case "/api/hideads/buy":
                return buyHideAds(r);
            case "/api/product":
                return product(r);
            case "/api/order/pre":
                return preOrder(r);
            case "/api/order/top":
            case "/api/order/top_and":
                return topOrder(r);
            case "/api/order/cancel":
                return cancelOrder(r);
            default:
                return null;
        }
    }

    /** The reply's data is the encoded {result, msg} that RegisterFragment hands to SimpleCrypto.snlog. */
    private StubServer.Reply register(StubServer.Request r) {
        String name = r.param("acc_name").trim().toLowerCase();
        String password = r.param("password");
        String result = "FAIL";
        String msg;
        if (name.length() < 6 || password.isEmpty() || !r.param("email").contains("@")) {
            msg = "ข้อมูลไม่ครบถ้วน";
        } else if (!password.equals(r.param("confirmpassword"))) {
            msg = "รหัสผ่านไม่ตรงกัน";
        } else if (byName.containsKey(name)) {
            msg = "ชื่อบัญชีนี้มีผู้ใช้แล้ว";
        } else {
            Account a = new Account();
            a.idx = String.valueOf(nextIdx++);
            a.accName = name;
            a.password = password;
            a.email = r.param("email");
            a.name = name;
            byName.put(name, a);
            result = "SUCCESS";
            msg = "สมัครสมาชิกสำเร็จ";
        }
        JsonObject signal = new JsonObject();
        signal.addProperty("result", result);
        signal.addProperty("msg", msg);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "101");
        reply.addProperty("message", msg);
        reply.addProperty("data", StubServer.encrypt(signal.toString()));
        return StubServer.Reply.json(reply);
    }

    /** acc_name and md5 password; a new login makes the tokens of the last one answer 404 (double login). */
    private StubServer.Reply login(StubServer.Request r) {
        Account a = byName.get(r.param("acc_name").trim().toLowerCase());
        if (a == null || !a.password.equals(r.param("password"))) {
            return StubServer.Reply.code("102", "ชื่อบัญชีหรือรหัสผ่านไม่ถูกต้อง", null);
        }
        if (a.banned) {
            return banned();
        }
        a.login++;
        JsonObject profile = profileData(a, r.param("app"));
        addToken(profile, a, "");
        return StubServer.Reply.code("101", "เข้าสู่ระบบสำเร็จ", profile);
    }

    private StubServer.Reply forget(StubServer.Request r) {
        String email = r.param("email").trim();
        for (Account a : byName.values()) {
            if (!email.isEmpty() && a.email.equalsIgnoreCase(email)) {
                return StubServer.Reply.code("101", "ส่งวิธีตั้งรหัสผ่านใหม่ไปที่ " + a.email + " แล้ว", null);
            }
        }
        return StubServer.Reply.code("102", "ไม่พบอีเมลนี้", null);
    }

    private StubServer.Reply delete(StubServer.Request r) {
        Account a = byName.get(r.param("acc_name").trim().toLowerCase());
        if (a == null || !a.password.equals(r.param("password"))) {
            return StubServer.Reply.code("102", "ชื่อบัญชีหรือรหัสผ่านไม่ถูกต้อง", null);
        }
        byName.remove(a.accName);
        tokens.values().removeIf(s -> s.account == a);
        return StubServer.Reply.code("101", "ลบบัญชีแล้ว", null);
    }

    /** A token for the account (uid) and the game (gid, encrypted); data.url is that game's page. */
    private StubServer.Reply token(StubServer.Request r) {
        Account a = byIdx(r.param("uid"));
        if (a == null) {
            return StubServer.Reply.code("102", "ไม่พบบัญชี", null);
        }
        if (a.banned) {
            return banned();
        }
        String gid = StubServer.decrypt(r.param("gid"));
        JsonObject token = new JsonObject();
        addToken(token, a, gid == null ? "" : gid);
        return StubServer.Reply.code("101", "ok", token);
    }

    private void addToken(JsonObject into, Account a, String gid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String tokenEn = UUID.randomUUID().toString().replace("-", "");
        Session session = new Session(a, a.login);
        tokens.put(token, session);
        tokens.put(tokenEn, session);
        into.addProperty("token", token);
        into.addProperty("token_en", tokenEn);
        into.addProperty("url", base + "page/game?gid=" + gid + "&token=" + tokenEn);
    }

    private StubServer.Reply profile(StubServer.Request r) {
        Session s = tokens.get(r.param("token"));
        StubServer.Reply refused = refuse(s);
        if (refused != null) {
            return refused;
        }
        JsonObject profile = profileData(s.account, r.param("app"));
        s.account.first = false;
        return StubServer.Reply.code("101", "ok", profile);
    }

    private JsonObject profileData(Account a, String app) {
        JsonObject p = new JsonObject();
        p.addProperty("idx", a.idx);
        p.addProperty("gid", app);
        p.addProperty("name", a.name);
        p.addProperty("avatar", base + "login/images/img_profile.png");
        p.addProperty("coin", String.valueOf(a.coin));
        p.addProperty("user_uid", a.accName);
        p.addProperty("id_wc", "WC" + a.idx);
        p.addProperty("email", a.email);
        p.addProperty("tel", "");
        p.addProperty("is_UnlockADS", expiry(a, app) != null);
        p.addProperty("is_First", a.first);
        p.add("exp_date", expiryJson(a, app));
        return p;
    }

    /** myname (encrypted) for the account of the token. */
    private StubServer.Reply changeProfile(StubServer.Request r) {
        Session s = tokens.get(r.param("token"));
        StubServer.Reply refused = refuse(s);
        if (refused != null) {
            return refused;
        }
        String name = StubServer.decrypt(r.param("myname"));
        if (name == null || name.trim().isEmpty()) {
            return StubServer.Reply.code("102", "ชื่อไม่ถูกต้อง", null);
        }
        s.account.name = name.trim();
        String pic = StubServer.decrypt(r.param("mypic"));
        if (pic != null) {
            s.account.pic = pic;
        }
        return StubServer.Reply.code("101", "บันทึกแล้ว", null);
    }

    /** The ads-free state of the account for the app (a null expiry without one), with the options this server sells. */
    private StubServer.Reply hideAds(StubServer.Request r) {
        Account a = byIdx(r.param("uid"));
        JsonObject unlock = data.getAsJsonObject("unlock");
        JsonObject detail = new JsonObject();
        detail.add("unlock", unlock.getAsJsonArray("options"));
        detail.add("haed_condition", unlock.get("haed_condition"));
        detail.add("condition", unlock.get("condition"));
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject out = new JsonObject();
        out.addProperty("appid", r.param("app"));
        out.add("expiredate", a == null ? JsonNull.INSTANCE : expiryJson(a, r.param("app")));
        out.add("detail_unlock", details);
        return StubServer.Reply.code("101", "ok", out);
    }

    /** Buys the option whose duration (encrypted) is asked for, at this server's price; 209 when coins are short. */
    private StubServer.Reply buyHideAds(StubServer.Request r) {
        Account a = byIdx(r.param("uid"));
        String days = StubServer.decrypt(r.param("duration"));
        JsonObject option = null;
        for (JsonElement e : data.getAsJsonObject("unlock").getAsJsonArray("options")) {
            if (LottoService.str(e, "details").equals(days)) {
                option = e.getAsJsonObject();
            }
        }
        if (a == null || option == null) {
            return StubServer.Reply.code("102", "ไม่พบรายการ", null);
        }
        String app = r.param("app");
        int price = Integer.parseInt(LottoService.str(option, "price"));
        JsonObject out = new JsonObject();
        out.addProperty("point", String.valueOf(a.coin));
        out.addProperty("appid", app);
        if (a.coin < price) {
            out.add("expiredate", expiryJson(a, app));
            return StubServer.Reply.code("209", "เหรียญไม่พอ", out);
        }
        a.coin -= price;
        LocalDateTime from = expiry(a, app) != null ? expiry(a, app) : LocalDateTime.now();
        a.unlockUntil.put(app, from.plusDays(Long.parseLong(days)));
        out.addProperty("point", String.valueOf(a.coin));
        out.add("expiredate", expiryJson(a, app));
        return StubServer.Reply.code("101", "ปิดโฆษณาแล้ว", out);
    }

    /** The coin packs and shop banners; 555 with the notice while the shop is closed. */
    private StubServer.Reply product(StubServer.Request r) {
        JsonObject shop = data.getAsJsonObject("shop");
        if (!shop.get("open").getAsBoolean()) {
            return StubServer.Reply.code("555", LottoService.str(shop, "closed_message"), null);
        }
        JsonArray prices = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("code", "101");
            prices.add(p);
        }
        JsonArray banners = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("banners")) {
            JsonObject b = new JsonObject();
            b.addProperty("image_banner", base + "images/color/" + LottoService.str(e, "color").substring(1) + ".png");
            b.addProperty("link_banner", base + LottoService.str(e, "link"));
            b.addProperty("type", LottoService.str(e, "type"));
            b.addProperty("boo", false);
            banners.add(b);
        }
        JsonObject out = new JsonObject();
        out.add("strText", shop.get("strText"));
        out.add("PriceList", prices);
        out.add("BannerPur", banners);
        return StubServer.Reply.code("101", "ok", out);
    }

    /** Records an order for one of this server's coin packs (product_id); it starts pending. */
    private StubServer.Reply preOrder(StubServer.Request r) {
        Account a = byIdx(r.param("uid"));
        JsonObject pack = pack(r.param("product_id"));
        if (a == null || pack == null) {
            return StubServer.Reply.code("102", "ไม่พบรายการ", null);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_no", "OD" + (orders.size() + 1));
        order.addProperty("status", "pending");
        order.addProperty("idx", a.idx);
        order.add("product_id", pack.get("product_id"));
        orders.put(LottoService.str(order, "order_no"), order);
        return StubServer.Reply.code("101", "ok", order);
    }

    /** The store's payment for the order: the billing stand-in never confirms one, so no coins are added. */
    private StubServer.Reply topOrder(StubServer.Request r) {
        JsonObject order = orders.get(r.param("order_no"));
        if (order == null) {
            return StubServer.Reply.code("102", "ไม่พบคำสั่งซื้อ", null);
        }
        order.addProperty("status", "unpaid");
        JsonObject out = new JsonObject();
        out.addProperty("coin", "0");
        out.addProperty("currentcoin", String.valueOf(byIdx(LottoService.str(order, "idx")).coin));
        out.add("order_no", order.get("order_no"));
        out.addProperty("status", "unpaid");
        out.addProperty("order_id_store", r.param("order_id_store"));
        out.addProperty("params", "");
        return StubServer.Reply.code("102", "ยังไม่ได้รับการชำระเงิน", out);
    }

    private StubServer.Reply cancelOrder(StubServer.Request r) {
        JsonObject order = orders.get(r.param("order_no"));
        if (order == null) {
            return StubServer.Reply.code("102", "ไม่พบคำสั่งซื้อ", null);
        }
        order.addProperty("status", "cancel");
        return StubServer.Reply.code("101", "ยกเลิกแล้ว", order);
    }

    private JsonObject pack(String productId) {
        for (JsonElement e : data.getAsJsonObject("shop").getAsJsonArray("products")) {
            if (LottoService.str(e, "product_id").equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Account byIdx(String idx) {
        for (Account a : byName.values()) {
            if (a.idx.equals(idx)) {
                return a;
            }
        }
        return null;
    }

    /** 102 for an unknown token, 205 for a banned account, 404 for a token of an earlier login. */
    private static StubServer.Reply refuse(Session s) {
        if (s == null) {
            return StubServer.Reply.code("102", "โทเคนไม่ถูกต้อง", null);
        }
        if (s.account.banned) {
            return banned();
        }
        if (s.login != s.account.login) {
            return StubServer.Reply.code("404", "บัญชีนี้เข้าสู่ระบบจากเครื่องอื่น", null);
        }
        return null;
    }

    private static StubServer.Reply banned() {
        return StubServer.Reply.code("205", "บัญชีนี้ถูกระงับ", null);
    }

    private static LocalDateTime expiry(Account a, String app) {
        LocalDateTime until = a.unlockUntil.get(app);
        return until != null && until.isAfter(LocalDateTime.now()) ? until : null;
    }

    private static JsonElement expiryJson(Account a, String app) {
        LocalDateTime until = expiry(a, app);
        return until == null ? JsonNull.INSTANCE : new JsonPrimitive(until.format(EXPIRY));
    }
}
