package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the banner/CCU host of com.sollemex.api.Api: the house ads of the maker's other apps (from
 * stubserver/banner.json, never the asking app's own), the CCU count of devices, and the click, notice and install
 * reports, which it counts.
 */
final class BannerService implements StubServer.Service {

    private final String base;
    private final JsonObject data = StubServer.load("banner.json");
    /** Reports received, by kind and id ("ccu/<uuid>", "click/<appBannerId>", "notice/<appBannerId>", "install"). */
    final Map<String, Integer> reports = new HashMap<>();

    BannerService(String base) {
        this.base = base;
    }

    @Override
    public StubServer.Reply serve(StubServer.Request r) {
        String[] p = r.path.substring(1).split("/");
        if (r.path.startsWith("/appbannersdk/serverweb/data_json/") && r.path.endsWith("_Android_TH.json")) {
            String pkg = p[3].substring(0, p[3].length() - "_Android_TH.json".length());
            JsonArray rows = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("ads")) {
                JsonObject ad = e.getAsJsonObject().deepCopy();
                if (ad.remove("package_name").getAsString().equals(pkg)) {
                    continue;
                }
                ad.remove("color");
                String id = ad.get("app_banner_id").getAsString();
                ad.addProperty("app_icon", base + "images/ads/" + id + ".png");
                ad.addProperty("banner_image", base + "images/ads/" + id + ".png");
                rows.add(ad);
            }
            JsonObject reply = ccu("");
            reply.add("Datarow", rows);
            return StubServer.Reply.json(reply);
        } else if (r.path.startsWith("/images/ads/")) {
            String id = p[2].replace(".png", "");
            for (JsonElement e : data.getAsJsonArray("ads")) {
                if (LottoService.str(e, "app_banner_id").equals(id)) {
                    return StubServer.Reply.png(LottoService.str(e, "color"), 320, 100);
                }
            }
        } else if (p[0].equals("add_ccu_all_json") && p.length == 5) {
            count("ccu/" + p[1]);
            return StubServer.Reply.json(ccu(data.get("delay_ccu").getAsString()));
        } else if (p[0].equals("add_sdk_click_banner_json") && p.length == 8) {
            count("click/" + p[3]);
            return StubServer.Reply.json(ccu(""));
        } else if (p[0].equals("add_sdk_click_publish_json") && p.length == 6) {
            count("notice/" + p[3]);
            return StubServer.Reply.json(ccu(""));
        } else if (r.path.equals("/add_sdk_app_install_json") && r.method.equals("POST")) {
            count("install");
            return StubServer.Reply.json(ccu(""));
        }
        return null;
    }

    private void count(String key) {
        reports.merge(key, 1, Integer::sum);
    }

    /** The CcuModel reply: Status, ErrorCode, ErrorMsg, delay_ccu. */
    private static JsonObject ccu(String delay) {
        JsonObject reply = LottoService.status(true);
        reply.addProperty("ErrorCode", "0");
        reply.addProperty("ErrorMsg", "");
        if (!delay.isEmpty()) {
            reply.addProperty("delay_ccu", delay);
        }
        return reply;
    }
}
