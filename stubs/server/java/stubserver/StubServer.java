package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's servers, which can't be had: the lottery data host (Consts.domain), the statistics host
 * (Consts.domainLotto), the push register, the banner/CCU host (com.sollemex.api) and the center API
 * (network.ApiClient and the links its checkversion hands out). It runs in-process on loopback, answers from the
 * data files under stubserver/ and the state it keeps; the app's URL settings point at it.
 */
public final class StubServer {

    private static String base;
    private static List<Service> services;
    private static BannerService banner;
    private static LottoService lotto;

    private StubServer() {
    }

    /** Starts the server once, on 127.0.0.1 with a free port, and returns its base URL ("http://127.0.0.1:port/"). */
    public static synchronized String start() {
        if (base != null) {
            return base;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            JsonObject center = load("center.json");
            banner = new BannerService(url);
            lotto = new LottoService(url, center.getAsJsonArray("suggest"));
            services = List.of(lotto, banner,
                    new AccountService(url, center), new CenterService(url, center));
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = url;
            return base;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** How many reports of a kind the banner/CCU host has had, e.g. "ccu/<uuid>" or "click/<appBannerId>". */
    public static synchronized int reports(String key) {
        return banner.reports.getOrDefault(key, 0);
    }

    /** The push token registered for a device (machineIMEI), or null. */
    public static synchronized String pushToken(String machineImei) {
        return lotto.pushTokens.get(machineImei);
    }

    /** One call's parts as the services read them. */
    interface Service {
        /** The reply, or null when the path is not this service's. */
        Reply serve(Request request);
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;

        Request(String method, String path, Map<String, String> query, Map<String, String> form) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
        }

        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.getOrDefault(name, "");
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(Object value) {
            String text = value instanceof JsonElement ? value.toString() : new Gson().toJson(value);
            return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** The center API's reply: code, message and, when given, data. */
        static Reply code(String code, String message, JsonElement data) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", code);
            reply.addProperty("message", message);
            if (data != null) {
                reply.add("data", data);
            }
            return json(reply);
        }

        static Reply html(String page) {
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        /** A small placeholder picture of one solid colour ("#RRGGBB"). */
        static Reply png(String color, int width, int height) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode(color).getRGB();
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Reply(200, "image/png", out.toByteArray());
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    parseQuery(exchange.getRequestURI().getRawQuery()), parseBody(exchange));
            reply = null;
            synchronized (StubServer.class) {
                for (Service service : services) {
                    reply = service.serve(request);
                    if (reply != null) {
                        break;
                    }
                }
            }
            if (reply == null) {
                reply = new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A form body (key=value&...) or a JSON object body, as fields. */
    private static Map<String, String> parseBody(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!body.startsWith("{")) {
            return parseQuery(body);
        }
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        return map;
    }

    /** The placeholder keys of app.core.AesCrypto (its default one first) and its IV. */
    private static final String[] KEYS = {"YOUR_ENCRYPTION_KEY", "YOUR_AES_KEY"};
    private static final String IV = "0000000000000000";

    /** As app.core.AesCrypto: AES/CBC/PKCS5, key text zero-padded to 16, 24 or 32 bytes, Base64. */
    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        int size = bytes.length <= 16 ? 16 : bytes.length <= 24 ? 24 : 32;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(bytes, size), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(
                    cipher(Cipher.ENCRYPT_MODE, KEYS[0]).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A parameter the app encrypted with one of its keys; null when none opens it. */
    static String decrypt(String text) {
        for (String key : KEYS) {
            try {
                byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text));
                return new String(plain, StandardCharsets.UTF_8);
            } catch (Exception e) {
                // try the next key
            }
        }
        return null;
    }

    /** A data file of stubserver/ on the class path. */
    static JsonObject load(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
