package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.function.Predicate;

/**
 * Stand-in for the center API's content: checkversion (flags and the links, all pointing here), the center pages
 * (NEWS, ST, LG) with paging, the news API, events, gold and oil prices, the web pages and the placeholder pictures.
 * Answers come from stubserver/center.json.
 */
final class CenterService implements StubServer.Service {

    private static final int PAGE = 5;

    private final String base;
    private final JsonObject data;

    CenterService(String base, JsonObject data) {
        this.base = base;
        this.data = data;
    }

    @Override
    public StubServer.Reply serve(StubServer.Request r) {
        String path = r.path;
        if (path.equals("/login/images/img_profile.png")) {
            return StubServer.Reply.png(LottoService.str(data, "avatar_color"), 96, 96);
        } else if (path.startsWith("/images/color/")) {
            return StubServer.Reply.png("#" + path.substring("/images/color/".length()).replace(".png", ""), 160, 120);
        } else if (path.startsWith("/page/")) {
            return page(path.substring("/page/".length()), r);
        }
        switch (path) {
            case "/api/checkversion":
                return checkVersion(r.param("app"));
            case "/api/center":
                return center();
            case "/api/center/news":
                JsonObject news = new JsonObject();
                news.add("news", centerNews(page(r), n -> true));
                return StubServer.Reply.code("101", "ok", news);
            case "/api/center/lg":
                return StubServer.Reply.code("101", "ok", games(page(r)));
            case "/api/apicenter_newsapp_category":
                return categories();
            case "/api/apicenter_newsapp_webview_pin":
                return appNews(page(r), n -> true);
            case "/api/apicenter_newsapp_cat_webview_pin":
                return appNews(page(r), n -> LottoService.str(n, "cat").equals(r.param("cat")));
            case "/api/event":
                return events();
            case "/sub/gold":
                return gold();
            case "/sub/oil":
                return oil();
            default:
                return null;
        }
    }

    private static int page(StubServer.Request r) {
        String p = r.param("p");
        return p.isEmpty() ? 0 : Integer.parseInt(p);
    }

    private String image(JsonElement item) {
        return base + "images/color/" + LottoService.str(item, "color").substring(1) + ".png";
    }

    /** popup_banner and button_float entries: the data file's colour becomes a served picture, url_popup a full URL. */
    private JsonArray popups(String key) {
        JsonArray popups = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("img_popup", image(p));
            p.addProperty("url_popup", base + LottoService.str(p, "url_popup"));
            p.remove("color");
            p.addProperty("boo", false);
            popups.add(p);
        }
        return popups;
    }

    private StubServer.Reply checkVersion(String app) {
        JsonObject known = data.getAsJsonObject("apps").getAsJsonObject(app);
        if (known == null) {
            return StubServer.Reply.code("102", "ไม่พบแอป", null);
        }
        JsonObject version = new JsonObject();
        version.addProperty("id", Integer.parseInt(app));
        version.add("app", known.get("app"));
        version.add("appname", known.get("appname"));
        for (String name : new String[] {"message_alert_update_version", "creationdate", "modificationdate",
                "banner_status", "popup_status", "popup_size", "modify_by"}) {
            version.addProperty(name, "");
        }
        version.addProperty("current_version", "1.0");
        version.addProperty("priority", "0");
        version.addProperty("link", "");
        version.addProperty("platform", "Android");
        version.addProperty("news_active", true);

        JsonObject sdk = new JsonObject();
        String[][] links = {{"url_delete", "api/account/delete"}, {"url_forget", "api/account/forget"},
            {"url_gettokenLG", "api/token"}, {"url_profile", "api/profile?token="}, {"url_login", "api/account/login"},
            {"url_register", "api/account/register"}, {"url_center", "api/center"}, {"url_tup", "page/topup"},
            {"url_privacy", "term/privacy.html"}, {"url_tuToken", "page/topup?token="}, {"url_ppp", "page/ppp?token="},
            {"url_changprofile", "api/profile/change"}, {"url_uploadImage", "api/profile/image"},
            {"url_Help", "page/help"}, {"url_buy_hideads", "api/hideads/buy"}, {"url_hideads", "api/hideads"},
            {"url_event", "api/event"}, {"url_product", "api/product"}, {"pre_product", "api/order/pre"},
            {"top_product", "api/order/top"}, {"top_product_and", "api/order/top_and"},
            {"can_product", "api/order/cancel"}};
        for (String[] link : links) {
            sdk.addProperty(link[0], base + link[1]);
        }
        JsonObject sub = new JsonObject();
        String[][] subLinks = {{"url_lotthai_office", "sub/lotthai/office"}, {"url_lotthai_date", "sub/lotthai/date"},
            {"url_lotcheck_date", "sub/lotcheck/date"}, {"url_lotcheck_reward", "sub/lotcheck/reward/"},
            {"url_zo", "page/zodiac"}, {"url_gold", "sub/gold"}, {"url_ex", "page/exchange"}, {"url_oil", "sub/oil"}};
        for (String[] link : subLinks) {
            sub.addProperty(link[0], base + link[1]);
        }

        JsonArray guide = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("guide")) {
            JsonObject g = new JsonObject();
            g.addProperty("Image_Guid", image(e));
            g.add("title_Guid", e.getAsJsonObject().get("title_Guid"));
            guide.add(g);
        }
        JsonObject age = new JsonObject();
        for (String kind : new String[] {"star_Age", "app_Age"}) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : data.getAsJsonObject("age").getAsJsonArray(kind)) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("img_Aeg", image(a));
                a.remove("color");
                rows.add(a);
            }
            age.add(kind, rows);
        }
        JsonArray rating = new JsonArray();
        rating.add(data.get("rating"));

        JsonObject out = new JsonObject();
        out.addProperty("Status", "True");
        JsonObject status = data.getAsJsonObject("status").deepCopy();
        for (String icon : new String[] {"official_icon", "btn_ad_icon"}) {
            status.addProperty(icon, base + "images/color/" + LottoService.str(status, icon).substring(1) + ".png");
        }
        out.add("StatusServer", status);
        out.add("Version", version);
        out.add("ConfigSDK", sdk);
        out.add("ConfigSub", sub);
        out.add("popup_banner", popups("popup_banner"));
        out.add("GuidPage", guide);
        out.add("button_float", popups("button_float"));
        out.add("RatingApp", rating);
        out.add("Aeg_restriced", age);
        return StubServer.Reply.code("101", "ok", out);
    }

    /** pageCenter: [0] NEWS (the news API links), [1] ST (apps, contacts, banners, news), [2] LG (games). */
    private StubServer.Reply center() {
        JsonObject newsPage = emptyPage("NEWS", "");
        newsPage.addProperty("listTab", base + "api/apicenter_newsapp_category");
        newsPage.addProperty("listNewsCat", base + "api/apicenter_newsapp_cat_webview_pin");
        newsPage.addProperty("listNewsApp", base + "api/apicenter_newsapp_webview_pin");

        JsonObject home = emptyPage("ST", "api/center/news");
        JsonArray groups = new JsonArray();
        JsonArray recommended = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("apps_group")) {
            JsonArray rows = new JsonArray();
            for (JsonElement app : g.getAsJsonObject().getAsJsonArray("apps")) {
                JsonObject row = new JsonObject();
                row.add("iconappTitle", app.getAsJsonObject().get("title"));
                row.addProperty("iconappImgicon", image(app));
                row.add("iconappLinkstoregoogle", app.getAsJsonObject().get("package"));
                rows.add(row);
            }
            JsonObject group = new JsonObject();
            group.add("iconappgroupname", g.getAsJsonObject().get("group"));
            group.add("iconappdatarow", rows);
            groups.add(group);
            recommended.add(group);
        }
        JsonArray contacts = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("contacts")) {
            JsonObject contact = new JsonObject();
            contact.addProperty("image", image(c));
            contact.add("URL", c.getAsJsonObject().get("URL"));
            contacts.add(contact);
        }
        JsonObject icons = new JsonObject();
        icons.add("iconApp", groups);
        icons.add("contactStar", contacts);
        icons.add("recommended", recommended);
        home.getAsJsonArray("listIconApp").add(icons);
        for (JsonElement b : data.getAsJsonArray("center_banners")) {
            JsonObject banner = new JsonObject();
            banner.addProperty("boo", false);
            banner.addProperty("image", image(b));
            banner.add("bannerappLinkstoregoogle", b.getAsJsonObject().get("package"));
            banner.add("bannerappdataintroduce", b.getAsJsonObject().get("introduce"));
            home.getAsJsonArray("bannerApp").add(banner);
        }
        JsonObject newsApp = home.getAsJsonObject("newsApp");
        newsApp.add("news", centerNews(0, n -> true));
        for (JsonElement n : data.getAsJsonArray("news")) {
            if (n.getAsJsonObject().get("pin").getAsBoolean()) {
                JsonObject pin = new JsonObject();
                pin.add("newsappTitle", n.getAsJsonObject().get("title"));
                pin.addProperty("newsappImgNews", image(n));
                pin.addProperty("newsappUrlNews", base + "page/news?id=" + LottoService.str(n, "id"));
                pin.addProperty("newsType", "NEWS");
                newsApp.getAsJsonArray("pin").add(pin);
            }
        }

        JsonObject lg = emptyPage("LG", "api/center/lg");
        lg.add("lgData", games(0));

        JsonArray pages = new JsonArray();
        pages.add(newsPage);
        pages.add(home);
        pages.add(lg);
        JsonObject center = new JsonObject();
        center.add("pageCenter", pages);
        return StubServer.Reply.code("101", "ok", center);
    }

    private JsonObject emptyPage(String menuType, String loadApi) {
        JsonObject page = new JsonObject();
        page.addProperty("menuType", menuType);
        page.addProperty("loadAPI", base + loadApi);
        page.add("listIconApp", new JsonArray());
        page.add("bannerApp", new JsonArray());
        JsonObject newsApp = new JsonObject();
        newsApp.add("news", new JsonArray());
        newsApp.add("pin", new JsonArray());
        page.add("newsApp", newsApp);
        return page;
    }

    /** One page of news in the center's form, newest first. */
    private JsonArray centerNews(int page, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : slice(data.getAsJsonArray("news"), page, PAGE, filter)) {
            JsonObject n = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("newsId", n.get("id"));
            row.addProperty("newsappId", LottoService.str(n, "id"));
            row.add("newsappTitle", n.get("title"));
            row.addProperty("newsappImgNews", image(n));
            row.addProperty("newsappUrlNews", base + "page/news?id=" + LottoService.str(n, "id"));
            row.addProperty("newsappLinkstoreapp", "");
            row.addProperty("newsappLinkstoregoogle", "");
            row.addProperty("newsappLinkkeyopenapp", "");
            row.addProperty("total_view", LottoService.str(n, "views"));
            row.add("creationdate", n.get("date"));
            row.addProperty("newsType", "NEWS");
            out.add(row);
        }
        return out;
    }

    /** One page of the news API's NewsData. */
    private JsonArray newsData(int page, int size, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : slice(data.getAsJsonArray("news"), page, size, filter)) {
            JsonObject n = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("article_date", n.get("date"));
            row.add("artide_date", n.get("date"));
            row.addProperty("webview", base + "page/news?id=" + LottoService.str(n, "id"));
            row.add("title", n.get("title"));
            row.add("article_order", n.get("id"));
            row.addProperty("image", image(n));
            row.add("total_view", n.get("views"));
            row.add("is_pin_news", n.get("pin"));
            out.add(row);
        }
        return out;
    }

    /** The news API's {pin_news (on the first page), list_news (paged)} of the news the filter keeps. */
    private StubServer.Reply appNews(int page, Predicate<JsonObject> filter) {
        JsonObject appNews = new JsonObject();
        if (page == 0) {
            appNews.add("pin_news", newsData(0, Integer.MAX_VALUE, filter.and(n -> n.get("pin").getAsBoolean())));
        }
        appNews.add("list_news", newsData(page, PAGE, filter));
        return StubServer.Reply.code("101", "ok", appNews);
    }

    /** lgList (paged) and, on the first page, lgBanner. */
    private JsonObject games(int page) {
        JsonArray list = new JsonArray();
        JsonArray banners = new JsonArray();
        for (JsonElement e : slice(data.getAsJsonArray("games"), page, PAGE, g -> true)) {
            list.add(game(e));
        }
        for (JsonElement e : data.getAsJsonArray("games")) {
            if (page == 0 && e.getAsJsonObject().get("banner").getAsBoolean()) {
                banners.add(game(e));
            }
        }
        JsonObject out = new JsonObject();
        out.add("lgList", list);
        out.add("lgBanner", banners);
        return out;
    }

    private JsonObject game(JsonElement e) {
        JsonObject g = new JsonObject();
        g.add("lgid", e.getAsJsonObject().get("lgid"));
        g.add("lgTitle", e.getAsJsonObject().get("lgTitle"));
        g.addProperty("lgUrl", base + "page/game?gid=" + LottoService.str(e, "lgid"));
        g.addProperty("lgIcon", image(e));
        g.addProperty("lgType", "LG");
        return g;
    }

    private static JsonArray slice(JsonArray all, int page, int size, Predicate<JsonObject> filter) {
        JsonArray kept = new JsonArray();
        all.forEach(e -> {
            if (filter.test(e.getAsJsonObject())) {
                kept.add(e);
            }
        });
        JsonArray out = new JsonArray();
        for (long i = (long) page * size; i < kept.size() && i < (long) (page + 1) * size; i++) {
            out.add(kept.get((int) i));
        }
        return out;
    }

    private StubServer.Reply categories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = new JsonObject();
            c.add("cat_name", e.getAsJsonObject().get("cat_name"));
            c.add("cat", e.getAsJsonObject().get("cat"));
            c.add("app", e.getAsJsonObject().get("app"));
            c.add("cat_default", e.getAsJsonObject().get("default"));
            c.add("pin_news_title", e.getAsJsonObject().get("pin_news_title"));
            c.add("list_news_title", e.getAsJsonObject().get("list_news_title"));
            out.add(c);
        }
        return StubServer.Reply.code("101", "ok", out);
    }

    /** The active events that have not expired. */
    private StubServer.Reply events() {
        String today = LocalDate.now().toString();
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (!LottoService.str(ev, "Active").equals("1") || LottoService.str(ev, "Expiredate").compareTo(today) < 0) {
                continue;
            }
            JsonObject row = ev.deepCopy();
            row.remove("color");
            row.remove("lgid");
            row.addProperty("eventBannerImg", image(ev));
            String type = LottoService.str(ev, "Type");
            row.addProperty("eventLink", type.equals("LG") ? base + "page/game?gid=" + LottoService.str(ev, "lgid")
                    : base + "page/event?id=" + LottoService.str(ev, "eventId"));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("get_event_db", rows);
        return StubServer.Reply.code("101", "ok", out);
    }

    /** Today's gold prices (bar and ornament) against the previous ones, formatted as the app reads them. */
    private StubServer.Reply gold() {
        JsonArray days = data.getAsJsonArray("gold");
        JsonObject now = days.get(0).getAsJsonObject();
        JsonObject before = days.get(1).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("status", "True");
        String[][] fields = {{"pricebuy", "bar_buy"}, {"pricesell", "bar_sell"}, {"pricebuyS", "orn_buy"},
            {"pricesellS", "orn_sell"}};
        for (String[] f : fields) {
            out.addProperty(f[0], String.format("%,.2f", now.get(f[1]).getAsDouble()));
            out.addProperty("old" + f[0], String.format("%,.2f", before.get(f[1]).getAsDouble()));
        }
        out.add("modificationdate", now.get("date"));
        return StubServer.Reply.json(out);
    }

    /** The fuel rows (priceImg1: the stations' pictures) and the footer rows. */
    private StubServer.Reply oil() {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("oil")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("priceName", o.get("priceName"));
            row.add("priceToday", o.get("priceToday"));
            row.addProperty("priceType", o.has("footer") ? "footer" : "price");
            row.add("imgOil", o.get("imgOil"));
            StringBuilder images = new StringBuilder();
            for (JsonElement color : o.getAsJsonArray("stations")) {
                images.append(images.length() == 0 ? "" : ",")
                        .append(base).append("images/color/").append(color.getAsString().substring(1)).append(".png");
            }
            row.addProperty("priceImg1", images.toString());
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "True");
        out.add("datarow", rows);
        return StubServer.Reply.json(out);
    }

    /** A small web page: a game (gid), a news item or event (id), or a named page such as zodiac or ppp. */
    private StubServer.Reply page(String name, StubServer.Request r) {
        JsonObject titles = data.getAsJsonObject("pages");
        if (!titles.has(name)) {
            return null;
        }
        String title = LottoService.str(titles, name);
        String body = title;
        String id = name.equals("game") ? r.param("gid") : r.param("id");
        String list = name.equals("game") ? "games" : name.equals("news") ? "news" : name.equals("event") ? "events" : null;
        if (list != null) {
            String key = name.equals("game") ? "lgid" : name.equals("news") ? "id" : "eventId";
            String field = name.equals("game") ? "lgTitle" : name.equals("news") ? "title" : "eventName";
            body = null;
            for (JsonElement e : data.getAsJsonArray(list)) {
                if (LottoService.str(e, key).equals(id)) {
                    body = LottoService.str(e, field);
                }
            }
            if (body == null) {
                return null;
            }
        }
        return StubServer.Reply.html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + body + "</h1></body></html>");
    }
}
