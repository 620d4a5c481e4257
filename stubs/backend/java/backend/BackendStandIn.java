// Stand-in for the app's backend (SslService, HttpService, PrivacyService): an HTTP server on 127.0.0.1 that
// answers from stubs/backend/data and from what the app posted (kept in memory). It never grants premium.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendStandIn implements HttpHandler {

    private static final Gson GSON = new Gson();
    /** The expiry text of a device that has no subscription (none ever has one here). */
    private static final String NO_EXPIRY = "-";
    /** Server settings (versions, languages, meta defaults); tests may change them while it runs. */
    public final JsonObject settings;
    private final JsonObject pages;
    private final JsonArray categories, templates, sliders, deeplinks;
    private final Map<String, JsonObject> keys = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> supports = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final long started = System.currentTimeMillis();
    private int supportSeq, messageSeq;
    private HttpServer server;

    private BackendStandIn(File dir) throws IOException {
        settings = read(new File(dir, "settings.json")).getAsJsonObject();
        pages = read(new File(dir, "pages.json")).getAsJsonObject();
        categories = read(new File(dir, "categories.json")).getAsJsonArray();
        templates = read(new File(dir, "templates.json")).getAsJsonArray();
        sliders = read(new File(dir, "sliders.json")).getAsJsonArray();
        deeplinks = read(new File(dir, "deeplinks.json")).getAsJsonArray();
        for (JsonElement l : settings.getAsJsonArray("languages")) {
            String code = str(l.getAsJsonObject(), "code");
            keys.put(code, read(new File(dir, "statickeys/" + code + ".json")).getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8765"));
        System.out.println("backend stand-in at " + (args.length > 1 ? start(port, new File(args[1])) : start(port)).url());
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data folder from -Dbackend.data or stubs/backend/data. */
    public static BackendStandIn start(int port) throws IOException {
        return start(port, new File(System.getProperty("backend.data", "stubs/backend/data")));
    }

    public static BackendStandIn start(int port, File dataDir) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BackendStandIn b = new BackendStandIn(dataDir);
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b);
        b.server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL for both hosts, e.g. http://127.0.0.1:8765/ (the value for -Dcoloringbook.backend). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** What was posted so far: devices (with tokens, rates, feedback, receipts, unlocked templates) and support tickets. */
    public synchronized String state() {
        JsonObject o = new JsonObject();
        o.add("devices", GSON.toJsonTree(devices.values()));
        o.add("supports", GSON.toJsonTree(supports));
        return o.toString();
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        try {
            synchronized (this) {
                route(x);
            }
        } catch (com.google.gson.JsonParseException e) {
            send(x, 400, "{\"message\":\"Malformed JSON.\"}");
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "{}");
        } finally {
            x.close();
        }
    }

    private void route(HttpExchange x) throws IOException {
        String m = x.getRequestMethod(), p = x.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> q = query(x.getRequestURI().getRawQuery());
        byte[] raw = readAll(x.getRequestBody());
        JsonElement body = raw.length == 0 ? new JsonObject() : new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
        JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (m.equals("GET") && p.startsWith("images/")) {
            image(x, p);
            return;
        }
        switch (m + " " + p) {
            case "POST api/register": register(x, b); return;
            case "POST api/init": init(x, b); return;
            case "GET admin/state": send(x, 200, state()); return;
            case "POST admin/settings": for (Map.Entry<String, JsonElement> e : b.entrySet()) settings.add(e.getKey(), e.getValue()); send(x, 200, "{}"); return;
            case "POST admin/supports/reply": supportReply(x, b); return;
        }
        String auth = x.getRequestHeaders().getFirst("Authorization");
        JsonObject d = auth == null ? null : devices.get(auth.replaceFirst("^Bearer ", ""));
        if (d == null) {
            send(x, 401, "{\"message\":\"Unauthenticated.\"}");
            return;
        }
        x.getResponseHeaders().add("Premium-State", str(d, "is_premium"));
        switch (m + " " + p) {
            case "POST api/subscriptions": subscription(x, d, b); return;
            case "GET pages/privacyPolicies": page(x, "privacy", q.get("code")); return;
            case "GET pages/termsOfServices": page(x, "terms", q.get("code")); return;
            case "PUT api/statickeys": staticKeys(x, d, q.get("code")); return;
            case "GET api/newsscreen": newsScreen(x, d, q); return;
            case "GET api/templates": templates(x, d, q); return;
            case "GET api/template_groups": groups(x, d, q); return;
            case "PUT api/devices/savepushtoken": d.add("push_token", b.get("push_token")); ok(x); return;
            case "PUT api/devices/saverate": push(d, "rates", b.get("rate")); ok(x); return;
            case "PUT api/devices/saveadjusttoken": d.add("adjust_adid", b.get("adjust_adid")); ok(x); return;
            case "POST api/rateUsFeedback": push(d, "feedback", b); ok(x); return;
            case "POST api/devices/declinegiftpayment": push(d, "gift_payment_requests", b.get("deeplink")); ok(x); return;
            case "GET api/devices/hidepremiumgift": push(d, "declined_gifts", q.get("deeplink")); ok(x); return;
            case "GET api/devices/makepremium":
                push(d, "gift_requests", q.get("deeplink"));
                send(x, 200, "{\"success\":false}");
                return;
            case "POST api/getdeeplink": deepLink(x, d, b); return;
            case "POST api/makefree": makeFree(x, d, b); return;
            case "GET api/supports/my": mySupports(x, d); return;
            case "POST api/supports": newSupport(x, d, b); return;
            case "POST api/supports/addmessage": addMessage(x, d, b); return;
        }
        if (m.equals("GET") && p.startsWith("api/supports/show/")) {
            JsonObject t = ticket(d, p.substring(18));
            if (t == null) {
                send(x, 404, "{}");
                return;
            }
            t.addProperty("is_client_read", 1);
            send(x, 200, wrap(ticketView(t)));
        } else if (m.equals("GET") && p.equals("api/devices/" + str(settings, "delete_device_path"))) {
            devices.values().remove(d);
            supports.removeIf(t -> t.get("device").equals(d.get("api_token")));
            ok(x);
        } else {
            send(x, 404, "{\"message\":\"Not found.\"}");
        }
    }

    private void register(HttpExchange x, JsonObject b) throws IOException {
        JsonObject d = find(b);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("api_token", UUID.randomUUID().toString().replace("-", ""));
            d.addProperty("is_premium", 0);
            d.add("unlocked", new JsonArray());
            devices.put(str(d, "api_token"), d);
        }
        for (Map.Entry<String, JsonElement> e : b.entrySet()) d.add(e.getKey(), e.getValue());
        String lang = str(b, "language_code");
        if (!d.has("language")) d.addProperty("language", lang != null && keys.containsKey(lang) ? lang : str(settings, "default_language"));
        ok(x);
    }

    private JsonObject find(JsonObject b) {
        String id = str(b, "device_id");
        for (JsonObject d : devices.values())
            if (id != null ? id.equals(str(d, "device_id")) : str(d, "device_id") == null && str(b, "secret") != null && str(b, "secret").equals(str(d, "secret")))
                return d;
        return null;
    }

    private void init(HttpExchange x, JsonObject b) throws IOException {
        JsonObject d = find(b);
        if (d == null || (str(d, "secret") != null && !str(d, "secret").equals(str(b, "secret")))) {
            send(x, 401, "{\"message\":\"Device is not registered.\"}");
            return;
        }
        for (String k : new String[]{"app_version", "time_zone", "app_platform"}) if (b.has(k)) d.add(k, b.get(k));
        JsonObject meta = settings.getAsJsonObject("meta").deepCopy(), pack = keys.get(str(d, "language"));
        String v = str(b, "app_version"), since = str(b, "lang_file_updated_date"), updated = str(pack, "updated_at");
        meta.addProperty("api_token", str(d, "api_token"));
        meta.addProperty("force_update", v != null && compare(v, str(settings, "min_version")) < 0);
        meta.addProperty("soft_update", v != null && compare(v, str(settings, "latest_version")) < 0);
        meta.add("languages", settings.get("languages"));
        meta.add("user_language", language(str(d, "language")));
        if (since == null || since.compareTo(updated) < 0) meta.add("updated_static_keys", pack.get("keys"));
        meta.addProperty("lang_file_updated_date", updated);
        meta.addProperty("current_subscription_expiration_date", NO_EXPIRY);
        for (String k : new String[]{"template_file", "template_image", "template_group_image", "slider_image"})
            meta.addProperty("base_" + k + "_url", url() + "images/" + (k.startsWith("template_group") ? "groups/" : k.startsWith("slider") ? "sliders/" : "templates/"));
        JsonObject data = new JsonObject();
        data.add("is_premium", d.get("is_premium"));
        JsonObject res = new JsonObject();
        res.add("data", data);
        res.add("meta", meta);
        send(x, 200, res.toString());
    }

    private void subscription(HttpExchange x, JsonObject d, JsonObject b) throws IOException {
        JsonElement receipts;
        try {
            receipts = new JsonParser().parse(new String(Base64.getDecoder().decode(str(b, "receipt_code")), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            receipts = b.get("receipt_code");
        }
        push(d, "receipts", receipts == null ? JsonNull.INSTANCE : receipts);
        // Purchases can't be verified with the store from here, so a receipt never makes the device premium.
        JsonObject res = new JsonObject();
        res.addProperty("is_premium", false);
        res.addProperty("current_subscription_expiration_date", NO_EXPIRY);
        send(x, 200, res.toString());
    }

    private void page(HttpExchange x, String name, String code) throws IOException {
        JsonObject texts = pages.getAsJsonObject(name);
        String html = str(texts, code != null && texts.has(code) ? code : str(settings, "default_language"));
        x.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        sendBytes(x, 200, html.getBytes(StandardCharsets.UTF_8));
    }

    private void staticKeys(HttpExchange x, JsonObject d, String code) throws IOException {
        if (code != null && keys.containsKey(code)) d.addProperty("language", code);
        JsonObject res = keys.get(str(d, "language")).getAsJsonObject("keys").deepCopy();
        res.addProperty("current_subscription_expiration_date", NO_EXPIRY);
        send(x, 200, res.toString());
    }

    private void newsScreen(HttpExchange x, JsonObject d, Map<String, String> q) throws IOException {
        JsonArray slides = new JsonArray(), counters = new JsonArray();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject s : sorted(sliders, "order")) {
            if (num(s, "is_counter") == 1) {
                long finish = started + num(s, "counter_hours") * 3600000L, now = System.currentTimeMillis();
                if (finish <= now) continue;
                JsonObject c = new JsonObject();
                c.addProperty("start_date_time", f.format(new Date(started)));
                c.addProperty("finish_date_time", f.format(new Date(finish)));
                c.addProperty("remaining_time_in_seconds", (finish - now) / 1000);
                counters.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("id", s.get("id"));
            o.addProperty("name", name(s, d));
            o.add("link", s.get("link"));
            o.add("is_counter", s.get("is_counter"));
            o.addProperty("image_url", num(s, "id") + ".png");
            slides.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("slider", slides);
        res.add("counter", counters);
        res.add("templates", feed(d, q));
        send(x, 200, res.toString());
    }

    /** The new-templates feed, newest first, limit templates from offset. */
    private JsonArray feed(JsonObject d, Map<String, String> q) {
        List<JsonObject> all = sorted(templates, "id");
        int from = Integer.parseInt(q.getOrDefault("offset", "0")), n = Integer.parseInt(q.getOrDefault("limit", "14"));
        JsonArray a = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(all.size(), from + n); i++) a.add(view(all.get(all.size() - 1 - i), d));
        return a;
    }

    private void templates(HttpExchange x, JsonObject d, Map<String, String> q) throws IOException {
        JsonArray list = new JsonArray();
        if (q.containsKey("template_group_id")) {
            for (JsonObject t : sorted(templates, "order"))
                if (q.get("template_group_id").equals(str(t, "group"))) list.add(view(t, d));
        } else {
            list = feed(d, q);
        }
        send(x, 200, wrap(list));
    }

    private void groups(HttpExchange x, JsonObject d, Map<String, String> q) throws IOException {
        JsonArray res = new JsonArray();
        for (JsonObject c : sorted(categories, "order")) {
            JsonArray promoted = new JsonArray();
            int count = 0;
            for (JsonObject t : sorted(templates, "order")) {
                if (num(t, "group") != num(c, "id")) continue;
                count++;
                if (t.get("promoted").getAsBoolean() && q.getOrDefault("include", "").contains("promotedtemplates")) promoted.add(view(t, d));
            }
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.addProperty("name", name(c, d));
            o.addProperty("image_url", num(c, "id") + ".png");
            o.add("templates", promoted);
            o.addProperty("template_number_of_category", count);
            res.add(o);
        }
        send(x, 200, wrap(res));
    }

    /** A template as the app reads it: name in the device's language, free if free or unlocked by this device. */
    private JsonObject view(JsonObject t, JsonObject d) {
        JsonObject o = new JsonObject();
        String file = num(t, "id") + ".png";
        o.add("id", t.get("id"));
        o.addProperty("name", name(t, d));
        o.add("song_group_id", t.get("group"));
        for (String k : new String[]{"small_image_url", "medium_image_url", "android_image_url", "template_url"}) o.addProperty(k, file);
        o.add("show_new_ribbon", t.get("new"));
        o.addProperty("is_free", num(t, "is_free") == 1 || d.getAsJsonArray("unlocked").contains(t.get("id")) ? 1 : 0);
        return o;
    }

    private void makeFree(HttpExchange x, JsonObject d, JsonObject b) throws IOException {
        String id = str(b, b.has("template_id") ? "template_id" : "id");
        JsonObject t = byId(templates, id);
        if (t == null) {
            send(x, 404, "{}");
            return;
        }
        if (!d.getAsJsonArray("unlocked").contains(t.get("id"))) d.getAsJsonArray("unlocked").add(t.get("id"));
        send(x, 200, wrap(view(t, d)));
    }

    private void deepLink(HttpExchange x, JsonObject d, JsonObject b) throws IOException {
        push(d, "deeplinks", b);
        String v = null;
        for (String k : new String[]{"deeplink", "adjust_attributes", "adjust_attribution", "google_ad_events"})
            if (v == null) v = str(b, k);
        for (JsonElement e : deeplinks)
            for (JsonElement match : e.getAsJsonObject().getAsJsonArray("match"))
                if (v != null && v.toLowerCase().contains(match.getAsString())) {
                    JsonObject res = new JsonObject(), msg = e.getAsJsonObject().getAsJsonObject("message");
                    d.add("deeplink", msg.get("deeplink"));
                    res.addProperty("success", true);
                    res.add("message", msg);
                    send(x, 200, res.toString());
                    return;
                }
        send(x, 200, "{\"success\":false}");
    }

    private void mySupports(HttpExchange x, JsonObject d) throws IOException {
        JsonArray res = new JsonArray();
        for (int i = supports.size() - 1; i >= 0; i--)
            if (str(supports.get(i), "device").equals(str(d, "api_token"))) res.add(ticketView(supports.get(i)));
        send(x, 200, wrap(res));
    }

    private void newSupport(HttpExchange x, JsonObject d, JsonObject b) throws IOException {
        if (blank(str(b, "name")) || blank(str(b, "email")) || blank(str(b, "message"))) {
            send(x, 422, "{\"message\":\"name, email and message are required.\"}");
            return;
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", ++supportSeq);
        t.add("device", d.get("api_token"));
        t.add("name", b.get("name"));
        t.add("email", b.get("email"));
        t.addProperty("created_at", now());
        t.addProperty("is_open", 1);
        t.addProperty("is_client_read", 1);
        t.add("messages", new JsonArray());
        message(t, str(b, "message"), 1);
        supports.add(t);
        ok(x);
    }

    private void addMessage(HttpExchange x, JsonObject d, JsonObject b) throws IOException {
        JsonObject t = ticket(d, str(b, "support_id"));
        if (t == null || expired(t) || blank(str(b, "message"))) {
            send(x, t == null ? 404 : 403, "{\"message\":\"This request can't take messages.\"}");
            return;
        }
        message(t, str(b, "message"), 1);
        send(x, 200, wrap(ticketView(t)));
    }

    /** The support side of a ticket: {support_id, message, close}; a closed ticket is expired for the app. */
    private void supportReply(HttpExchange x, JsonObject b) throws IOException {
        JsonObject t = byId(supports, str(b, "support_id"));
        if (t == null) {
            send(x, 404, "{}");
            return;
        }
        if (!blank(str(b, "message"))) message(t, str(b, "message"), 0);
        t.addProperty("is_client_read", 0);
        if (b.has("close") && b.get("close").getAsBoolean()) t.addProperty("is_open", 0);
        send(x, 200, wrap(ticketView(t)));
    }

    private void message(JsonObject t, String text, int fromUser) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", ++messageSeq);
        msg.addProperty("message", text);
        msg.addProperty("is_user_message", fromUser);
        msg.addProperty("created_at", now());
        t.getAsJsonArray("messages").add(msg);
        t.addProperty("last_message_time", System.currentTimeMillis());
    }

    private JsonObject ticket(JsonObject d, String id) {
        JsonObject t = byId(supports, id);
        return t != null && str(t, "device").equals(str(d, "api_token")) ? t : null;
    }

    private boolean expired(JsonObject t) {
        long age = System.currentTimeMillis() - t.get("last_message_time").getAsLong();
        return num(t, "is_open") == 0 || age > num(settings, "support_expire_days") * 86400000L;
    }

    private JsonObject ticketView(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "is_open", "created_at", "is_client_read", "messages"}) o.add(k, t.get(k));
        o.addProperty("is_expired", expired(t));
        return o;
    }

    /** A plain placeholder: a template page is one shape outlined in black on white, groups and slides a solid shape. */
    private void image(HttpExchange x, String p) throws IOException {
        String[] s = p.split("/");
        JsonObject item = s.length != 3 ? null : byId(s[1].equals("templates") ? templates : s[1].equals("groups") ? categories : s[1].equals("sliders") ? sliders : new JsonArray(), s[2].replace(".png", ""));
        if (item == null) {
            send(x, 404, "{}");
            return;
        }
        if (!images.containsKey(p)) {
            boolean page = s[1].equals("templates");
            JsonObject look = page ? byId(categories, str(item, "group")) : item;
            int w = s[1].equals("sliders") ? 640 : page ? 1200 : 512, h = s[1].equals("sliders") ? 320 : page ? 1200 : 512;
            int size = Math.min(w, h) * (page ? 50 + num(item, "order") % 4 * 10 : 70) / 100, x0 = (w - size) / 2, y0 = (h - size) / 2;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
            String kind = str(look, "shape");
            Shape shape = kind.equals("circle") ? new Ellipse2D.Double(x0, y0, size, size)
                    : kind.equals("square") ? new Rectangle2D.Double(x0, y0, size, size)
                    : kind.equals("triangle") ? new Polygon(new int[]{x0 + size / 2, x0 + size, x0}, new int[]{y0, y0 + size, y0 + size}, 3)
                    : new Polygon(new int[]{x0 + size / 2, x0 + size, x0 + size / 2, x0}, new int[]{y0, y0 + size / 2, y0 + size, y0 + size / 2}, 4);
            if (page) {
                g.setColor(Color.BLACK);
                g.setStroke(new BasicStroke(6));
                g.draw(shape);
            } else {
                g.setColor(Color.decode(str(look, "color")));
                g.fill(shape);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(p, out.toByteArray());
        }
        x.getResponseHeaders().add("Content-Type", "image/png");
        sendBytes(x, 200, images.get(p));
    }

    private JsonObject language(String code) {
        for (JsonElement l : settings.getAsJsonArray("languages"))
            if (code.equals(str(l.getAsJsonObject(), "code"))) return l.getAsJsonObject();
        return null;
    }

    private String name(JsonObject item, JsonObject d) {
        JsonObject names = item.getAsJsonObject("name");
        String lang = str(d, "language");
        return str(names, names.has(lang) ? lang : str(settings, "default_language"));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static List<JsonObject> sorted(Iterable<?> a, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (Object e : a) l.add(e instanceof JsonObject ? (JsonObject) e : ((JsonElement) e).getAsJsonObject());
        l.sort(Comparator.comparingInt(o -> num(o, key)));
        return l;
    }

    private static JsonObject byId(Iterable<?> a, String id) {
        for (JsonObject o : sorted(a, "id")) if (str(o, "id").equals(id)) return o;
        return null;
    }

    private static void push(JsonObject d, String key, Object value) {
        if (!d.has(key)) d.add(key, new JsonArray());
        d.getAsJsonArray(key).add(value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static int num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date());
    }

    private static String wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o.toString();
    }

    private static JsonElement read(File f) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String part : raw.split("&")) {
                int i = part.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? part : part.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), "UTF-8"));
            }
        return q;
    }

    private static void ok(HttpExchange x) throws IOException {
        send(x, 200, "{}");
    }

    private static void send(HttpExchange x, int code, String json) throws IOException {
        x.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        sendBytes(x, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange x, int code, byte[] bytes) throws IOException {
        x.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }
}
