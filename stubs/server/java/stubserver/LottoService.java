package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stand-in for the lottery app's own hosts: version check, tickets by draw, search, draw statistics, the privacy
 * page, the ticket pictures and the push register. Answers are computed from stubserver/lotto.json.
 */
final class LottoService implements StubServer.Service {

    private static final String SERVICES = "/mobileweb/appsmartdirect/lottocal/serverweb/services/";
    private static final Locale THAI = new Locale("th", "TH");

    private final String base;
    private final JsonObject data = StubServer.load("lotto.json");
    private final JsonArray suggestions;
    private final Map<String, String> colors = new HashMap<>();
    /** Push registrations: machineIMEI to regId. */
    final Map<String, String> pushTokens = new ConcurrentHashMap<>();

    LottoService(String base, JsonArray suggestions) {
        this.base = base;
        this.suggestions = suggestions;
        for (JsonElement p : data.getAsJsonArray("professors")) {
            colors.put(str(p, "name"), str(p, "color"));
        }
    }

    @Override
    public StubServer.Reply serve(StubServer.Request r) {
        String path = r.path;
        if (path.equals(SERVICES + "datajson/status_and_version_Android.json")) {
            JsonObject version = data.getAsJsonObject("version").deepCopy();
            version.addProperty("ccu_api", base);
            JsonArray versions = new JsonArray();
            versions.add(version);
            return ok("Version", versions);
        } else if (path.equals(SERVICES + "datajson/get_number.json")) {
            String date = r.query.getOrDefault("date", drawDates().last());
            JsonObject reply = okObject("Datarow", byProfessor(t -> str(t, "date").equals(date), false));
            reply.addProperty("date", date);
            return StubServer.Reply.json(reply);
        } else if (path.equals(SERVICES + "datajson/get_number_all.json")) {
            JsonArray rows = new JsonArray();
            for (String date : drawDates().descendingSet()) {
                JsonObject row = new JsonObject();
                row.addProperty("desc", data.get("draw_desc").getAsString() + thaiDate(date));
                row.addProperty("link", base + SERVICES.substring(1) + "datajson/get_number.json?date=" + date);
                rows.add(row);
            }
            return ok("Datarow", rows);
        } else if (path.equals(SERVICES + "get_search.php")) {
            String word = r.param("word").trim().toLowerCase(THAI);
            return ok("Datarow", byProfessor(t -> !word.isEmpty() && (str(t, "number").contains(word)
                    || str(t, "professor").toLowerCase(THAI).contains(word)), true));
        } else if (path.equals(SERVICES + "pushUiService.php")) {
            boolean register = r.param("ui").equals("register") && !r.param("machineIMEI").isEmpty()
                    && !r.param("regId").isEmpty();
            if (register) {
                pushTokens.put(r.param("machineIMEI"), r.param("regId"));
            }
            return StubServer.Reply.json(status(register));
        } else if (path.equals("/term/privacy.html")) {
            return StubServer.Reply.html(data.get("privacy_html").getAsString());
        } else if (path.startsWith("/images/ticket/")) {
            String id = path.substring("/images/ticket/".length()).replace(".png", "");
            for (JsonElement t : data.getAsJsonArray("tickets")) {
                if (str(t, "id").equals(id)) {
                    return StubServer.Reply.png(colors.get(str(t, "professor")), 120, 160);
                }
            }
        } else if (path.equals("/sub/lotcheck/date")) {
            JsonArray dates = new JsonArray();
            draws().stream().filter(d -> d.has("second")).forEach(d -> dates.add(str(d, "date")));
            JsonObject reply = new JsonObject();
            reply.add("lottoDate", dates);
            return StubServer.Reply.json(reply);
        } else if (path.startsWith("/sub/lotcheck/reward/")) {
            return reward(path.substring("/sub/lotcheck/reward/".length()).replace(".json", ""));
        } else if (path.equals("/sub/lotthai/date")) {
            JsonObject date = new JsonObject();
            date.addProperty("suggestdate", str(draws().get(0), "date"));
            JsonArray rows = new JsonArray();
            rows.add(date);
            return lotThai(rows);
        } else if (path.equals("/sub/lotthai/office")) {
            return office(r.query.getOrDefault("date", str(draws().get(0), "date")));
        } else if (path.startsWith("/action/file_json/LottoStatistic")) {
            return statistics(path.substring("/action/file_json/LottoStatistic".length()));
        }
        return null;
    }

    /** All draws, or those on today's weekday (ByDayALL) or in today's month (ByMonthALL), newest first. */
    private StubServer.Reply statistics(String file) {
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Bangkok"));
        Predicate<LocalDate> keep;
        if (file.equals("ALL.json")) {
            keep = d -> true;
        } else if (file.equals("ByDayALL.json")) {
            keep = d -> d.getDayOfWeek() == today.getDayOfWeek();
        } else if (file.equals("ByMonthALL.json")) {
            keep = d -> d.getMonth() == today.getMonth();
        } else {
            return null;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject draw : draws()) {
            LocalDate date = LocalDate.parse(str(draw, "date"));
            if (!keep.test(date)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("lotto_id", date.format(DateTimeFormatter.BASIC_ISO_DATE));
            row.addProperty("result_date", date.toString());
            row.addProperty("first", str(draw, "first"));
            row.addProperty("first_three", join(draw.getAsJsonArray("first_three")));
            row.addProperty("last_three", join(draw.getAsJsonArray("last_three")));
            row.addProperty("last_two", str(draw, "last_two"));
            row.addProperty("form_new", draw.getAsJsonArray("first_three").size() > 0);
            rows.add(row);
        }
        if (file.equals("ALL.json") && rows.size() > 0) {
            JsonObject first = rows.get(0).getAsJsonObject();
            first.addProperty("result_day", today.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US)
                    .toUpperCase(Locale.US));
            first.addProperty("result_month", today.getMonth().getDisplayName(TextStyle.SHORT, Locale.US)
                    .toUpperCase(Locale.US));
        }
        return ok("Datarow", rows);
    }

    /** Every prize of a draw; near_one are the numbers either side of the first prize. */
    private StubServer.Reply reward(String date) {
        for (JsonObject draw : draws()) {
            if (str(draw, "date").equals(date) && draw.has("second")) {
                int first = Integer.parseInt(str(draw, "first"));
                JsonObject reply = new JsonObject();
                reply.addProperty("result_date", date);
                reply.addProperty("first", str(draw, "first"));
                reply.addProperty("near_one", String.format("%06d %06d", (first + 999999) % 1000000, (first + 1) % 1000000));
                for (String name : new String[] {"second", "third", "forth", "fifth", "first_three", "last_three"}) {
                    reply.addProperty(name, join(draw.getAsJsonArray(name)));
                }
                reply.addProperty("last_two", str(draw, "last_two"));
                reply.addProperty("form_new", draw.getAsJsonArray("first_three").size() > 0);
                reply.addProperty("link_list_lotto_result", base + "action/file_json/LottoStatisticALL.json");
                return StubServer.Reply.json(reply);
            }
        }
        return StubServer.Reply.json(status(false));
    }

    /** The suggestions for a draw, each compared with that draw's result when it is out. */
    private StubServer.Reply office(String date) {
        JsonObject draw = null;
        for (JsonObject d : draws()) {
            if (str(d, "date").equals(date)) {
                draw = d;
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : suggestions) {
            JsonObject row = new JsonObject();
            row.add("suggest_id", e.getAsJsonObject().get("suggest_id"));
            row.addProperty("suggest_date", date);
            row.add("suggest_name", e.getAsJsonObject().get("name"));
            for (String name : new String[] {"top_second", "bottom_second", "top_third"}) {
                row.add(name, e.getAsJsonObject().get(name));
            }
            row.addProperty("creationdate", date);
            row.addProperty("modificationdate", date);
            String compare = "รอผล";
            if (draw != null) {
                String first = str(draw, "first");
                List<String> hits = new ArrayList<>();
                if (first.endsWith(str(e, "top_third"))) {
                    hits.add("3 ตัวบน");
                }
                if (first.endsWith(str(e, "top_second"))) {
                    hits.add("2 ตัวบน");
                }
                if (str(draw, "last_two").equals(str(e, "bottom_second"))) {
                    hits.add("2 ตัวล่าง");
                }
                compare = hits.isEmpty() ? "ไม่ถูก" : "ถูก " + String.join(", ", hits);
            }
            row.addProperty("compare_lotto_resault", compare);
            rows.add(row);
        }
        return lotThai(rows);
    }

    private static StubServer.Reply lotThai(JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "True");
        reply.addProperty("ErrorCode", "0");
        reply.add("datarow", rows);
        return StubServer.Reply.json(reply);
    }

    /** The draws, newest first. */
    private List<JsonObject> draws() {
        List<JsonObject> draws = new ArrayList<>();
        data.getAsJsonArray("draws").forEach(e -> draws.add(e.getAsJsonObject()));
        draws.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        return draws;
    }

    /** Tickets that pass the filter, one row per professor (in the data's order), newest draw first. */
    private JsonArray byProfessor(Predicate<JsonObject> filter, boolean withDate) {
        List<JsonObject> all = new ArrayList<>();
        data.getAsJsonArray("tickets").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray rows = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("professors")) {
            JsonArray tickets = new JsonArray();
            for (JsonObject t : all) {
                if (str(t, "professor").equals(str(p, "name")) && filter.test(t)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", t.get("id").getAsInt());
                    item.addProperty("image", base + "images/ticket/" + str(t, "id") + ".png");
                    if (withDate) {
                        item.addProperty("date", str(t, "date"));
                    }
                    tickets.add(item);
                }
            }
            if (tickets.size() == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("professor", str(p, "name"));
            row.addProperty("color", str(p, "color"));
            row.add("data", tickets);
            rows.add(row);
        }
        return rows;
    }

    private TreeSet<String> drawDates() {
        TreeSet<String> dates = new TreeSet<>();
        for (JsonElement t : data.getAsJsonArray("tickets")) {
            dates.add(str(t, "date"));
        }
        return dates;
    }

    /** "16 ธันวาคม 2569": day, Thai month name, Buddhist-era year. */
    private static String thaiDate(String date) {
        LocalDate d = LocalDate.parse(date);
        return d.getDayOfMonth() + " " + d.getMonth().getDisplayName(TextStyle.FULL, THAI) + " " + (d.getYear() + 543);
    }

    private static String join(JsonArray values) {
        List<String> parts = new ArrayList<>();
        values.forEach(v -> parts.add(v.getAsString()));
        return String.join(" ", parts);
    }

    static String str(JsonElement o, String name) {
        JsonElement v = o.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static JsonObject status(boolean ok) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", ok ? "True" : "False");
        return reply;
    }

    private static StubServer.Reply ok(String name, JsonArray rows) {
        return StubServer.Reply.json(okObject(name, rows));
    }

    private static JsonObject okObject(String name, JsonArray rows) {
        JsonObject reply = status(true);
        reply.add(name, rows);
        return reply;
    }
}
