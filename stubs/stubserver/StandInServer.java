/*
 * One synchronized handler splits and decodes the path, then hands it to route. Route answers
 * discovery, login and the kill switch first, and sends everything else through the token check to
 * the upload, download and audit handlers and the /api/v2 enterprise and safebox handlers. All
 * state lives in the public maps filled from the seed. A safebox guid must be reserved, by GET
 * safeboxes/new or by the seed, before createSafebox accepts it, and an upload URL must be
 * requested before its bytes are posted. A Fail becomes a JSON error with its status and code, and
 * any other runtime error becomes a 400 with code 100.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * A stand-in for the app's server, which can't be had here: the portal (server discovery and user
 * tokens), the safebox API under /api/v2 and the kill-switch service. It listens on 127.0.0.1 and
 * holds its state in memory, filled from a seed file (users with passwords and optional one-time
 * codes, security profiles, kill-switch state, favorites, safeboxes). Calls other than discovery,
 * login and the kill switch need the `Authorization-Token` that login issued.
 */
public class StandInServer {

    /** One user of the enterprise, as seeded. */
    public static class User {
        public int id;
        public String username, email, password, otp, firstName, lastName, company;
        public JsonObject settings = new JsonObject();
        public final List<JsonObject> favorites = new ArrayList<>();
        public final Set<String> devices = new HashSet<>();
    }

    /** An uploaded file and who downloaded how much of it (participant id to {bytes, time}). */
    public static class Document {
        public String guid, name, sha;
        public byte[] bytes;
        public final Map<Integer, long[]> downloads = new LinkedHashMap<>();
    }

    public static class Message {
        public int id, authorId;
        public String note, authorType;
        public Date created;
        public final List<String> documents = new ArrayList<>();
        public final Set<Integer> readBy = new HashSet<>();
    }

    public static class Event {
        public String type, message;
        public Date date;
        public final List<String> emails = new ArrayList<>();
        public int attachments;
    }

    public static class Safebox {
        public String guid, subject, status = "in_progress", language, profileName, encryptionKey, publicKey;
        public int ownerId, profileId;
        public Date created, updated, expiration, closedAt, contentDeletedAt;
        public JsonObject securityOptions = new JsonObject();
        public final List<JsonObject> participants = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        public final List<Event> events = new ArrayList<>();
        public final Set<Integer> followers = new HashSet<>();
    }

    private static class Fail extends RuntimeException {
        final int status;
        final Object code;

        Fail(int status, Object code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final String[] STATUS_GROUPS = {"followed,unfollowed", "in_progress,closed,content_deleted", "unread", "owner,participant,secure_link"};

    // The state; public so tests can read it (and set the kill switch) while the server runs.
    public final String permalink;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, Safebox> safeboxes = new LinkedHashMap<>();
    public final Map<String, String> newSafeboxes = new HashMap<>();
    public final Map<String, Document> documents = new HashMap<>();
    public final Map<String, Long> pendingUploads = new HashMap<>();
    public final Map<Integer, JsonObject> securityProfiles = new LinkedHashMap<>();
    public final JsonObject enterpriseSettings = new JsonObject();
    public final JsonArray consentGroups;
    public JsonObject killswitch;
    public int defaultProfileId;

    private final HttpServer http;
    private int nextId = 1;

    public StandInServer(int port, JsonObject seed) throws IOException {
        permalink = str(seed, "permalink", "acme");
        consentGroups = seed.has("consent_groups") ? seed.getAsJsonArray("consent_groups") : new JsonArray();
        killswitch = seed.has("killswitch") ? seed.getAsJsonObject("killswitch") : new JsonObject();
        enterpriseSettings.addProperty("pdf_language", "en");
        enterpriseSettings.addProperty("use_pdfa_audit_records", false);
        enterpriseSettings.addProperty("international_dialing_plan", "us");
        enterpriseSettings.addProperty("virus_scan_enabled", false);
        enterpriseSettings.addProperty("max_file_size_value", "100");
        enterpriseSettings.addProperty("max_file_size_unit", "MB");
        enterpriseSettings.addProperty("include_users_in_autocomplete", true);
        enterpriseSettings.addProperty("include_favorites_in_autocomplete", true);
        enterpriseSettings.addProperty("users_public_url", false);
        merge(enterpriseSettings, seed.getAsJsonObject("enterprise_settings"));
        for (JsonElement e : array(seed, "security_profiles")) {
            JsonObject p = e.getAsJsonObject();
            securityProfiles.put(p.get("id").getAsInt(), p);
            if (defaultProfileId == 0) {
                defaultProfileId = p.get("id").getAsInt();
            }
        }
        if (seed.has("default_security_profile_id")) {
            defaultProfileId = seed.get("default_security_profile_id").getAsInt();
        }
        for (JsonElement e : array(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.has("id") ? o.get("id").getAsInt() : 1000 + users.size();
            u.email = str(o, "email", null);
            u.username = str(o, "username", u.email);
            u.password = str(o, "password", null);
            u.otp = str(o, "otp", null);
            u.firstName = str(o, "first_name", "");
            u.lastName = str(o, "last_name", "");
            u.company = str(o, "company_name", "");
            merge(u.settings, o.getAsJsonObject("settings"));
            for (JsonElement f : array(o, "favorites")) {
                addFavorite(u, f.getAsJsonObject());
            }
            users.put(u.id, u);
        }
        for (JsonElement e : array(seed, "safeboxes")) {
            JsonObject o = e.getAsJsonObject();
            User owner = userByEmail(str(o, "owner", null));
            String guid = newGuid();
            newSafeboxes.put(guid, token());
            o.addProperty("guid", guid);
            createSafebox(owner, o);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0 for a free one) with the seed; tests call this in-process. */
    public static StandInServer start(int port, JsonObject seed) throws IOException {
        return new StandInServer(port, seed);
    }

    public static StandInServer start(int port, String seedFile) throws IOException {
        return new StandInServer(port, new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL, e.g. http://127.0.0.1:8099 (the on-premise server URL; add /killswitch for the kill switch). */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Usage: StandInServer [seed.json] [port]; the port defaults to the seed's "port". */
    public static void main(String[] args) throws IOException {
        String seedFile = args.length > 0 ? args[0] : "stubs/seed.json";
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : seed.has("port") ? seed.get("port").getAsInt() : 8099;
        StandInServer server = start(port, seed);
        System.out.println("Stand-in server on " + server.getUrl() + " (permalink " + server.permalink + ")");
    }

    // ---------------------------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange x) throws IOException {
        try {
            List<String> p = new ArrayList<>();
            for (String s : x.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) {
                    p.add(URLDecoder.decode(s, "UTF-8"));
                }
            }
            Map<String, String> q = query(x.getRequestURI().getRawQuery());
            byte[] body = readAll(x.getRequestBody());
            Object out = route(x, x.getRequestMethod(), p, q, body);
            if (out instanceof byte[]) {
                send(x, 200, (byte[]) out);
            } else if (out != null) {
                byte[] b = out.toString().getBytes(StandardCharsets.UTF_8);
                x.getResponseHeaders().set("Content-Type", out instanceof JsonElement ? "application/json" : "text/plain");
                send(x, 200, b);
            }
        } catch (Fail f) {
            error(x, f.status, f.code, f.getMessage());
        } catch (RuntimeException e) {
            error(x, 400, 100, "Bad request: " + e);
        }
    }

    private void error(HttpExchange x, int status, Object code, String message) throws IOException {
        JsonObject o = new JsonObject();
        if (code instanceof Integer) {
            o.addProperty("code", (Integer) code);
        } else {
            o.addProperty("code", String.valueOf(code));
        }
        o.addProperty("message", message);
        x.getResponseHeaders().set("Content-Type", "application/json");
        send(x, status, o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, byte[] b) throws IOException {
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(b);
        }
    }

    private Object route(HttpExchange x, String m, List<String> p, Map<String, String> q, byte[] body) {
        String base = "http://" + x.getRequestHeaders().getFirst("Host");
        int n = p.size();
        if (n >= 1 && p.get(0).equals("killswitch")) {
            return killswitch(q, String.valueOf(x.getRequestHeaders().getFirst("Accept-Language")));
        }
        if (n == 4 && p.get(0).equals("services") && m.equals("GET")) {
            if (!p.get(1).equals(permalink)) {
                throw new Fail(404, 101, "Unknown permalink " + p.get(1));
            }
            if (p.get(2).equals("portal") && p.get(3).equals("host")) {
                return base;
            }
            throw new Fail(404, 404, "Not found");
        }
        if (n == 5 && p.get(0).equals("services") && p.get(2).equals("sendsecure") && m.equals("GET")) {
            if (!p.get(1).equals(permalink)) {
                throw new Fail(404, 101, "Unknown permalink " + p.get(1));
            }
            return base + "/";
        }
        if (n == 2 && p.get(0).equals("api") && p.get(1).equals("user_token") && m.equals("POST")) {
            return login(json(body));
        }
        User u = tokens.get(x.getRequestHeaders().getFirst("Authorization-Token"));
        if (u == null) {
            throw new Fail(401, "access_denied", "A valid Authorization-Token is needed");
        }
        if (n == 2 && p.get(0).equals("uploads") && m.equals("POST")) {
            return upload(u, p.get(1), x.getRequestHeaders().getFirst("Content-Disposition"), body);
        }
        if (n == 2 && p.get(0).equals("files") && m.equals("GET")) {
            return download(x, u, p.get(1));
        }
        if (n == 3 && p.get(0).equals("audit") && m.equals("GET")) {
            Safebox s = visible(u, p.get(1));
            x.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + p.get(2) + "\"");
            x.getResponseHeaders().set("Content-Type", "application/pdf");
            return auditPdf(s);
        }
        if (n < 3 || !p.get(0).equals("api") || !p.get(1).equals("v2")) {
            throw new Fail(404, 404, "Not found");
        }
        p = p.subList(2, n);
        n = p.size();
        String r = p.get(0);
        if (r.equals("devices")) {
            if (m.equals("POST")) {
                u.devices.add(json(body).getAsJsonObject("device").get("token").getAsString());
                return ok("Device registered");
            }
            if (m.equals("DELETE") && n == 2) {
                if (!u.devices.remove(p.get(1))) {
                    throw new Fail(404, 404, "Unknown device");
                }
                return ok("Device unregistered");
            }
        }
        if (r.equals("recipients") && n == 2 && p.get(1).equals("autocomplete")) {
            return autocomplete(u, q.get("term"));
        }
        if (r.equals("enterprises") && n >= 3) {
            if (!p.get(1).equals(permalink)) {
                throw new Fail(404, 101, "Unknown permalink " + p.get(1));
            }
            return enterprise(u, m, p.subList(2, n), q, body);
        }
        if (r.equals("safeboxes")) {
            return safeboxes(base, u, m, p.subList(1, n), q, body);
        }
        throw new Fail(404, 404, "Not found");
    }

    // ------------------------------------------------------------------------- login, kill switch

    private JsonObject login(JsonObject b) {
        if (!b.has("application_type")) {
            throw new Fail(400, 103, "Missing application_type parameter");
        }
        if (!b.has("device_id")) {
            throw new Fail(400, 104, "Missing device_id parameter");
        }
        if (!b.has("device_name")) {
            throw new Fail(400, 105, "Missing device_name parameter");
        }
        if (b.has("permalink") && !str(b, "permalink", "").equals(permalink)) {
            return loginFailure(101, "Invalid permalink");
        }
        String name = str(b, "username", "");
        for (User u : users.values()) {
            if ((name.equalsIgnoreCase(u.username) || name.equalsIgnoreCase(u.email)) && str(b, "password", "").equals(u.password)) {
                if (u.otp != null && !b.has("otp")) {
                    return loginFailure(106, "A one-time code is needed");
                }
                if (u.otp != null && !u.otp.equals(str(b, "otp", ""))) {
                    return loginFailure(102, "Invalid one-time code");
                }
                String token = token();
                tokens.put(token, u);
                JsonObject o = new JsonObject();
                o.addProperty("result", true);
                o.addProperty("token", token);
                o.addProperty("user_id", u.id);
                return o;
            }
        }
        return loginFailure(102, "Invalid credentials");
    }

    private static JsonObject loginFailure(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /**
     * The answer depends on the key and version asked for. Settings: "api_key", "action" (ok, alert,
     * kill), "versions" (the versions it applies to; all when absent), "message" (text, or texts by
     * language), "buttons" ([{type: url/cancel, label, url}]).
     */
    private JsonObject killswitch(Map<String, String> q, String language) {
        if (killswitch.has("api_key") && !str(killswitch, "api_key", "").equals(q.get("key"))) {
            throw new Fail(404, 404, "Unknown API key");
        }
        boolean concerned = !killswitch.has("versions") || killswitch.getAsJsonArray("versions").contains(new com.google.gson.JsonPrimitive(String.valueOf(q.get("version"))));
        JsonObject o = new JsonObject();
        o.addProperty("action", concerned ? str(killswitch, "action", "ok") : "ok");
        if (!str(o, "action", "").equals("ok")) {
            JsonElement message = killswitch.get("message");
            if (message != null && message.isJsonObject()) {
                JsonObject byLanguage = message.getAsJsonObject();
                message = byLanguage.has(language) ? byLanguage.get(language) : byLanguage.get("en");
            }
            o.add("message", message);
            o.add("buttons", killswitch.has("buttons") ? killswitch.get("buttons") : new JsonArray());
        }
        return o;
    }

    // ------------------------------------------------------------ enterprise, settings, favorites

    private Object enterprise(User u, String m, List<String> p, Map<String, String> q, byte[] body) {
        String r = p.get(0);
        int n = p.size();
        if (r.equals("settings") && n == 1) {
            JsonObject o = new JsonObject();
            o.addProperty("created_at", date(new Date(0)));
            o.addProperty("updated_at", date(new Date(0)));
            o.addProperty("default_security_profile_id", defaultProfileId);
            merge(o, enterpriseSettings);
            if (!o.has("extension_filter")) {
                JsonObject f = new JsonObject();
                f.addProperty("mode", "forbid");
                f.add("list", new JsonArray());
                o.add("extension_filter", f);
            }
            return o;
        }
        if (r.equals("consent_groups") && n == 2) {
            String id = pathOrQuery(p.get(1), q, "consentGroupId");
            JsonObject o = new JsonObject();
            o.add("consent_group", consentGroup(id));
            if (o.get("consent_group").isJsonNull()) {
                throw new Fail(404, 404, "Unknown consent group " + id);
            }
            return o;
        }
        if (r.equals("security_profiles") && n == 1) {
            JsonObject o = new JsonObject();
            o.addProperty("default", defaultProfileId);
            JsonArray a = new JsonArray();
            for (JsonObject sp : securityProfiles.values()) {
                a.add(profileJson(sp));
            }
            o.add("security_profiles", a);
            return o;
        }
        if (r.equals("security_profiles") && n == 3 && p.get(2).equals("auto_added_participants")) {
            JsonObject sp = securityProfiles.get(Integer.valueOf(pathOrQuery(p.get(1), q, "securityProfileId")));
            if (sp == null) {
                throw new Fail(404, 404, "Unknown security profile");
            }
            JsonArray a = new JsonArray();
            int i = 1;
            for (JsonElement e : array(sp, "auto_added_participants")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("id", i++);
                c.addProperty("created_at", date(new Date(0)));
                c.addProperty("updated_at", date(new Date(0)));
                a.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("auto_added_participants", a);
            return o;
        }
        if (r.equals("users") && n >= 3) {
            if (!p.get(1).equals(String.valueOf(u.id))) {
                throw new Fail(403, "access_denied", "Not your user");
            }
            if (p.get(2).equals("settings") && m.equals("GET")) {
                return userSettings(u);
            }
            if (p.get(2).equals("favorites")) {
                return favorites(u, m, n > 3 ? p.get(3) : null, body);
            }
        }
        throw new Fail(404, 404, "Not found");
    }

    private static JsonObject userSettings(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("created_at", date(new Date(0)));
        o.addProperty("updated_at", date(new Date(0)));
        o.addProperty("mask_note", false);
        o.addProperty("open_first_transaction", false);
        o.addProperty("mark_as_read", true);
        o.addProperty("mark_as_read_delay", 5);
        o.addProperty("remember_key", true);
        o.addProperty("default_filter", "everything");
        o.addProperty("recipient_language", "en");
        o.addProperty("always_promote_user_participant", false);
        JsonObject link = new JsonObject();
        link.addProperty("enabled", false);
        o.add("secure_link", link);
        merge(o, u.settings);
        return o;
    }

    /** A profile as the app reads it: each setting as {value, modifiable}, auto_extend_unit as a plain string. */
    private static JsonObject profileJson(JsonObject sp) {
        JsonObject o = new JsonObject();
        o.add("id", sp.get("id"));
        o.addProperty("name", str(sp, "name", ""));
        o.addProperty("description", str(sp, "description", ""));
        o.addProperty("created_at", date(new Date(0)));
        o.addProperty("updated_at", date(new Date(0)));
        JsonObject settings = profileSettings(sp);
        Set<String> locked = new HashSet<>();
        for (JsonElement e : array(sp, "locked")) {
            locked.add(e.getAsString());
        }
        for (Map.Entry<String, JsonElement> e : settings.entrySet()) {
            if (e.getKey().equals("auto_extend_unit")) {
                o.add(e.getKey(), e.getValue());
            } else {
                JsonObject v = new JsonObject();
                v.add("value", e.getValue());
                v.addProperty("modifiable", !locked.contains(e.getKey()));
                o.add(e.getKey(), v);
            }
        }
        return o;
    }

    private static JsonObject profileSettings(JsonObject sp) {
        JsonObject s = new JsonObject();
        String[] ints = {"allowed_login_attempts", "10", "code_time_limit", "5", "code_length", "6", "auto_extend_value", "3", "expiration_value", "1", "retention_period_value", "1", "autoclose_delay_value", "0"};
        for (int i = 0; i < ints.length; i += 2) {
            s.addProperty(ints[i], Integer.parseInt(ints[i + 1]));
        }
        for (String b : new String[]{"allow_remember_me", "allow_sms", "allow_voice", "allow_email", "reply_enabled", "group_replies", "allow_manual_delete", "allow_manual_close", "allow_for_secure_links", "encrypt_message"}) {
            s.addProperty(b, true);
        }
        for (String b : new String[]{"two_factor_required", "encrypt_attachments", "double_encryption", "use_captcha", "distribute_key", "has_auto_added_participants", "autoclose_after_downloads", "participant_access_after_close"}) {
            s.addProperty(b, false);
        }
        s.addProperty("expiration_unit", "months");
        s.addProperty("retention_period_unit", "years");
        s.addProperty("autoclose_delay_unit", "days");
        s.addProperty("auto_extend_unit", "days");
        s.addProperty("retention_period_type", "do_not_discard");
        merge(s, sp.getAsJsonObject("settings"));
        s.addProperty("has_auto_added_participants", array(sp, "auto_added_participants").size() > 0);
        return s;
    }

    private Object favorites(User u, String m, String id, byte[] body) {
        if (m.equals("POST") && id == null) {
            addFavorite(u, json(body).getAsJsonObject("favorite"));
        } else if (id != null && (m.equals("PUT") || m.equals("DELETE"))) {
            JsonObject f = null;
            for (JsonObject o : u.favorites) {
                if (o.get("id").getAsString().equals(id)) {
                    f = o;
                }
            }
            if (f == null) {
                throw new Fail(404, 404, "Unknown favorite " + id);
            }
            if (m.equals("DELETE")) {
                u.favorites.remove(f);
                return ok("Favorite removed");
            }
            JsonObject changes = json(body).getAsJsonObject("favorite");
            changes.remove("id");
            merge(f, changes);
            f.add("contact_methods", contactMethods(f.getAsJsonArray("contact_methods"), changes.getAsJsonArray("contact_methods")));
            if (changes.has("order_number")) {
                // A favorite's new position moves the others around it; positions stay 1..n.
                u.favorites.sort((a, b) -> a.get("order_number").getAsInt() - b.get("order_number").getAsInt());
                u.favorites.remove(f);
                u.favorites.add(Math.max(0, Math.min(u.favorites.size(), f.get("order_number").getAsInt() - 1)), f);
                for (int i = 0; i < u.favorites.size(); i++) {
                    u.favorites.get(i).addProperty("order_number", i + 1);
                }
            }
        } else if (!m.equals("GET") || id != null) {
            throw new Fail(404, 404, "Not found");
        }
        u.favorites.sort((a, b) -> a.get("order_number").getAsInt() - b.get("order_number").getAsInt());
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject f : u.favorites) {
            a.add(f);
        }
        o.add("favorites", a);
        return o;
    }

    private void addFavorite(User u, JsonObject f) {
        f = f.deepCopy();
        f.addProperty("id", nextId++);
        if (!f.has("order_number")) {
            f.addProperty("order_number", u.favorites.size() + 1);
        }
        f.addProperty("sendsecure_user", userByEmail(str(f, "email", "")) != null);
        if (!f.has("always_promote")) {
            f.addProperty("always_promote", false);
        }
        f.add("contact_methods", contactMethods(new JsonArray(), f.getAsJsonArray("contact_methods")));
        u.favorites.add(f);
    }

    /** Applies changes to a contact-method list: new ones get an id, ones with _destroy are removed, others updated. */
    private JsonArray contactMethods(JsonArray current, JsonArray changes) {
        JsonArray out = current == null ? new JsonArray() : current;
        for (JsonElement e : changes == null ? new JsonArray() : changes) {
            JsonObject c = e.getAsJsonObject();
            JsonObject old = null;
            for (JsonElement o : out) {
                if (c.has("id") && o.getAsJsonObject().get("id").equals(c.get("id"))) {
                    old = o.getAsJsonObject();
                }
            }
            boolean destroy = c.has("_destroy") && !str(c, "_destroy", "false").equals("false");
            if (old != null && destroy) {
                out.remove(old);
            } else if (old != null) {
                merge(old, c);
                old.addProperty("updated_at", date(new Date()));
            } else if (!destroy) {
                c = c.deepCopy();
                c.addProperty("id", nextId++);
                c.addProperty("created_at", date(new Date()));
                c.add("updated_at", c.get("created_at"));
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject autocomplete(User u, String term) {
        String t = term == null ? "" : term.toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        if (bool(enterpriseSettings, "include_users_in_autocomplete")) {
            for (User o : users.values()) {
                if (o != u && (o.email + " " + o.firstName + " " + o.lastName).toLowerCase(Locale.ROOT).contains(t)) {
                    JsonObject r = person(o.email, o.firstName, o.lastName, o.company);
                    r.addProperty("type", "user");
                    r.addProperty("user_id", String.valueOf(o.id));
                    r.addProperty("sendsecure_user", true);
                    results.add(r);
                }
            }
        }
        if (bool(enterpriseSettings, "include_favorites_in_autocomplete")) {
            for (JsonObject f : u.favorites) {
                if ((str(f, "email", "") + " " + str(f, "first_name", "") + " " + str(f, "last_name", "")).toLowerCase(Locale.ROOT).contains(t)) {
                    JsonObject r = person(str(f, "email", ""), str(f, "first_name", ""), str(f, "last_name", ""), str(f, "company_name", ""));
                    r.addProperty("type", "favorite");
                    r.addProperty("id", f.get("id").getAsString());
                    r.add("contact_methods", f.get("contact_methods"));
                    results.add(r);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        return o;
    }

    // ------------------------------------------------------------------------------- safeboxes

    private Object safeboxes(String base, User u, String m, List<String> p, Map<String, String> q, byte[] body) {
        int n = p.size();
        if (n == 0 && m.equals("GET")) {
            return list(base, u, q);
        }
        if (n == 0 && m.equals("POST")) {
            JsonObject b = json(body).getAsJsonObject("safebox");
            Safebox s = createSafebox(u, b);
            JsonObject o = new JsonObject();
            o.addProperty("guid", s.guid);
            o.addProperty("encryption_key", s.encryptionKey);
            return o;
        }
        if (n == 1 && p.get(0).equals("new") && m.equals("GET")) {
            String guid = newGuid();
            newSafeboxes.put(guid, token());
            JsonObject o = new JsonObject();
            o.addProperty("guid", guid);
            o.addProperty("public_encryption_key", newSafeboxes.get(guid));
            return o;
        }
        String guid = p.get(0);
        if (n == 2 && p.get(1).equals("uploads") && m.equals("POST")) {
            if (!newSafeboxes.containsKey(guid)) {
                writable(u, guid);
            }
            long size = Long.parseLong(json(body).getAsJsonObject("temporary_document").get("document_file_size").getAsString());
            checkSize(size);
            String temp = newGuid();
            pendingUploads.put(temp, size);
            JsonObject o = new JsonObject();
            o.addProperty("temporary_document_guid", temp);
            o.addProperty("upload_url", base + "/uploads/" + temp);
            return o;
        }
        Safebox s = visible(u, guid);
        JsonObject me = participantOf(s, u);
        Date now = new Date();
        if (n == 1 && m.equals("GET")) {
            if (q.get("k") != null && !q.get("k").isEmpty() && !unlocked(s, q.get("k"))) {
                throw new Fail(403, "invalid_decryption_key", "The decryption key is not valid");
            }
            JsonObject o = new JsonObject();
            o.add("safebox", safeboxJson(s, u, q.get("k")));
            return o;
        }
        if (n == 2 && m.equals("GET") && p.get(1).equals("audit_record_pdf.json")) {
            event(s, "audit_record_pdf_generated", u.email + " generated the audit record", 0);
            JsonObject o = new JsonObject();
            o.addProperty("url", base + "/audit/" + s.guid + "/audit_record_" + s.guid + ".pdf");
            return o;
        }
        if (n == 4 && m.equals("GET") && p.get(1).equals("documents") && p.get(3).equals("url")) {
            if (!unlocked(s, q.get("k")) || !messagesDocuments(s).contains(p.get(2))) {
                throw new Fail(403, "access_denied", "Document not available");
            }
            JsonObject o = new JsonObject();
            o.addProperty("url", base + "/files/" + p.get(2));
            return o;
        }
        if (n == 2 && m.equals("POST") && p.get(1).equals("messages")) {
            if (!s.status.equals("in_progress")) {
                throw new Fail(403, "closed", "The safebox is closed");
            }
            JsonObject b = json(body).getAsJsonObject("safebox");
            Message msg = message(s, me, u, str(b, "message", ""), array(b, "document_ids"));
            event(s, "participant_replied", str(me, "email", "") + " replied", msg.documents.size());
            return ok("Message sent");
        }
        if (n == 2 && m.equals("POST") && p.get(1).equals("participants")) {
            owner(s, u);
            JsonObject np = addParticipant(s, json(body).getAsJsonObject("participant"));
            Event e = event(s, "participant_added", str(np, "email", "") + " was added", 0);
            e.emails.add(str(np, "email", ""));
            return participantJson(s, u, np);
        }
        if (n >= 3 && p.get(1).equals("participants") && m.equals("PUT")) {
            owner(s, u);
            JsonObject part = null;
            for (JsonObject o : s.participants) {
                if (o.get("id").getAsString().equals(p.get(2))) {
                    part = o;
                }
            }
            if (part == null) {
                throw new Fail(404, 404, "Unknown participant " + p.get(2));
            }
            if (n == 4 && p.get(3).startsWith("resend_invite")) {
                Event e = event(s, "security_code_sent", "Invitation sent again to " + str(part, "email", ""), 0);
                e.emails.add(str(part, "email", ""));
                return ok("Invitation sent again to " + str(part, "email", ""));
            }
            JsonObject changes = json(body).getAsJsonObject("participant");
            JsonArray methods = changes.getAsJsonArray("contact_methods");
            JsonObject guest = changes.getAsJsonObject("guest_options");
            if (methods == null && guest != null) {
                methods = guest.getAsJsonArray("contact_methods");
            }
            for (String k : new String[]{"first_name", "last_name", "company_name", "locked", "privileged"}) {
                if (changes.has(k)) {
                    part.add(k, changes.get(k));
                }
            }
            if (guest != null && guest.has("company_name")) {
                part.add("company_name", guest.get("company_name"));
            }
            if (guest != null && guest.has("locked")) {
                part.add("locked", guest.get("locked"));
            }
            if (changes.has("privileged") && !str(part, "role", "").equals("owner")) {
                part.addProperty("role", bool(part, "privileged") ? "privileged" : str(part, "type", "").equals("guest") ? "guest" : "user_participant");
            }
            part.add("contact_methods", contactMethods(part.getAsJsonArray("contact_methods"), methods));
            return participantJson(s, u, part);
        }
        if (n == 4 && p.get(1).equals("messages") && m.equals("PUT")) {
            for (Message msg : s.messages) {
                if (String.valueOf(msg.id).equals(p.get(2))) {
                    if (p.get(3).equals("read")) {
                        msg.readBy.add(u.id);
                        event(s, "message_read", u.email + " read a message", 0);
                    } else {
                        msg.readBy.remove(u.id);
                    }
                    return ok("Message marked as " + p.get(3));
                }
            }
            throw new Fail(404, 404, "Unknown message " + p.get(2));
        }
        if (n == 2 && m.equals("PUT")) {
            String action = p.get(1);
            if (action.equals("mark_as_read")) {
                for (Message msg : s.messages) {
                    msg.readBy.add(u.id);
                }
            } else if (action.equals("mark_as_unread")) {
                if (!s.messages.isEmpty()) {
                    s.messages.get(s.messages.size() - 1).readBy.remove(u.id);
                }
            } else if (action.equals("follow")) {
                s.followers.add(u.id);
            } else if (action.equals("unfollow")) {
                s.followers.remove(u.id);
            } else if (action.equals("close")) {
                owner(s, u);
                if (!s.status.equals("in_progress") || !s.securityOptions.get("allow_manual_close").getAsBoolean()) {
                    throw new Fail(403, "access_denied", "The safebox can't be closed");
                }
                s.status = "closed";
                s.closedAt = now;
                event(s, "safebox_closed_manual", u.email + " closed the safebox", 0);
            } else if (action.equals("delete_content")) {
                owner(s, u);
                if (s.status.equals("content_deleted") || !s.securityOptions.get("allow_manual_delete").getAsBoolean()) {
                    throw new Fail(403, "access_denied", "The content can't be deleted");
                }
                s.status = "content_deleted";
                s.closedAt = s.closedAt == null ? now : s.closedAt;
                s.contentDeletedAt = now;
                for (Message msg : s.messages) {
                    msg.note = "";
                    for (String d : msg.documents) {
                        documents.remove(d);
                    }
                    msg.documents.clear();
                }
                event(s, "safebox_content_deleted_manual", u.email + " deleted the content", 0);
            } else if (action.equals("add_time")) {
                owner(s, u);
                if (!s.status.equals("in_progress")) {
                    throw new Fail(403, "closed", "The safebox is closed");
                }
                JsonObject b = json(body).getAsJsonObject("safebox");
                s.expiration = add(s.expiration, b.get("add_time_value").getAsInt(), b.get("add_time_unit").getAsString());
                event(s, "safebox_duration_extended_manual", u.email + " extended the safebox by " + b.get("add_time_value") + " " + b.get("add_time_unit").getAsString(), 0);
                JsonObject o = ok("Time added");
                o.addProperty("expiration", date(s.expiration));
                return o;
            } else {
                throw new Fail(404, 404, "Not found");
            }
            s.updated = now;
            return ok("Done: " + action);
        }
        throw new Fail(404, 404, "Not found");
    }

    private Safebox createSafebox(User u, JsonObject b) {
        String guid = str(b, "guid", null);
        if (guid == null || !newSafeboxes.containsKey(guid)) {
            throw new Fail(404, 404, "Unknown safebox guid " + guid);
        }
        Safebox s = new Safebox();
        s.guid = guid;
        s.publicKey = newSafeboxes.remove(guid);
        s.ownerId = u.id;
        s.subject = str(b, "subject", "");
        s.language = str(b, "notification_language", "en");
        s.profileId = b.has("security_profile_id") ? b.get("security_profile_id").getAsInt() : defaultProfileId;
        JsonObject sp = securityProfiles.get(s.profileId);
        if (sp == null) {
            throw new Fail(422, 100, "Unknown security profile " + s.profileId);
        }
        s.profileName = str(sp, "name", "");
        JsonObject set = profileSettings(sp);
        for (Map.Entry<String, JsonElement> e : set.entrySet()) {
            String key = e.getKey().equals("code_length") ? "security_code_length" : e.getKey();
            s.securityOptions.add(key, b.has(key) ? b.get(key) : e.getValue());
        }
        if (sp.has("consent_group_id")) {
            s.securityOptions.add("consent_group_id", sp.get("consent_group_id"));
        }
        s.created = new Date();
        s.updated = s.created;
        s.expiration = add(s.created, s.securityOptions.get("expiration_value").getAsInt(), s.securityOptions.get("expiration_unit").getAsString());
        if (bool(s.securityOptions, "double_encryption")) {
            s.encryptionKey = token();
        }
        JsonObject owner = person(u.email, u.firstName, u.lastName, u.company);
        owner.addProperty("type", "user");
        owner.addProperty("role", "owner");
        addParticipant(s, owner);
        Event created = event(s, "safebox_created_owner", u.email + " created the safebox", array(b, "document_ids").size());
        for (JsonElement e : array(b, "recipients")) {
            created.emails.add(str(addParticipant(s, e.getAsJsonObject()), "email", ""));
        }
        for (JsonElement e : array(sp, "auto_added_participants")) {
            if (participantByEmail(s, str(e.getAsJsonObject(), "email", "")) == null) {
                JsonObject a = e.getAsJsonObject();
                created.emails.add(str(addParticipant(s, person(str(a, "email", ""), str(a, "name", ""), "", "")), "email", ""));
            }
        }
        s.followers.add(u.id);
        message(s, s.participants.get(0), u, str(b, "message", ""), array(b, "document_ids"));
        safeboxes.put(guid, s);
        return s;
    }

    private Message message(Safebox s, JsonObject author, User u, String note, JsonArray documentIds) {
        Message msg = new Message();
        msg.id = nextId++;
        msg.note = note;
        msg.authorId = author.get("id").getAsInt();
        msg.authorType = str(author, "type", "guest").equals("guest") ? "guest" : "user";
        msg.created = new Date();
        msg.readBy.add(u.id);
        for (JsonElement d : documentIds) {
            Document doc = documents.get(d.getAsString());
            if (doc == null || doc.bytes == null) {
                throw new Fail(422, 100, "Unknown document " + d.getAsString());
            }
            msg.documents.add(doc.guid);
        }
        s.messages.add(msg);
        s.updated = msg.created;
        return msg;
    }

    private JsonObject addParticipant(Safebox s, JsonObject in) {
        JsonObject o = in.deepCopy();
        String email = str(o, "email", "");
        if (email.isEmpty()) {
            throw new Fail(422, 100, "A participant needs an email");
        }
        if (participantByEmail(s, email) != null) {
            throw new Fail(422, 100, email + " is already a participant");
        }
        User user = userByEmail(email);
        o.addProperty("id", String.valueOf(nextId++));
        if (user != null) {
            o.addProperty("user_id", String.valueOf(user.id));
            o.addProperty("type", "user");
            s.followers.add(user.id);
        } else {
            o.remove("user_id");
            o.addProperty("type", "guest");
        }
        if (!s.participants.isEmpty() || !str(o, "role", "").equals("owner")) {
            o.addProperty("role", bool(o, "privileged") ? "privileged" : user != null ? "user_participant" : "guest");
        }
        JsonObject guest = o.getAsJsonObject("guest_options");
        JsonArray methods = o.getAsJsonArray("contact_methods");
        if (methods == null && guest != null) {
            methods = guest.getAsJsonArray("contact_methods");
        }
        if (guest != null && guest.has("company_name") && !o.has("company_name")) {
            o.add("company_name", guest.get("company_name"));
        }
        o.remove("guest_options");
        o.add("contact_methods", contactMethods(new JsonArray(), methods));
        o.addProperty("locked", bool(o, "locked"));
        o.addProperty("privileged", bool(o, "privileged"));
        s.participants.add(o);
        s.updated = new Date();
        return o;
    }

    private JsonObject list(String base, User u, Map<String, String> q) {
        Set<String> wanted = new HashSet<>();
        for (String st : str(q, "status").split(",")) {
            if (!st.trim().isEmpty()) {
                wanted.add(st.trim());
            }
        }
        String search = str(q, "search").toLowerCase(Locale.ROOT);
        int perPage = Math.max(1, parse(q.get("per_page"), 50));
        int page = Math.max(1, parse(q.get("page"), 1));
        List<Safebox> filtered = new ArrayList<>();
        int[] stats = new int[6];
        for (Safebox s : safeboxes.values()) {
            if (participantOf(s, u) == null) {
                continue;
            }
            int unread = unread(s, u);
            if (s.followers.contains(u.id)) {
                count(stats, 0, unread);
            }
            if (matches(s, u, wanted, unread) && (search.isEmpty() || text(s).contains(search))) {
                filtered.add(s);
                count(stats, 3, unread);
            }
        }
        filtered.sort((a, b) -> b.updated.compareTo(a.updated));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(filtered.size(), page * perPage); i++) {
            JsonObject w = new JsonObject();
            w.add("safebox", safeboxJson(filtered.get(i), u, null));
            items.add(w);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", filtered.size());
        String url = base + "/api/v2/safeboxes?status=" + enc(str(q, "status")) + "&search=" + enc(str(q, "search")) + "&per_page=" + perPage + "&page=";
        o.addProperty("previous_page_url", page > 1 ? url + (page - 1) : null);
        o.addProperty("next_page_url", page * perPage < filtered.size() ? url + (page + 1) : null);
        o.add("safeboxes", items);
        JsonObject st = new JsonObject();
        String[] names = {"followed_unread_message_count", "followed_unread_safeboxes_count", "followed_total_safeboxes_count", "filtered_unread_message_count", "filtered_unread_safeboxes_count", "filtered_total_safeboxes_count"};
        for (int i = 0; i < 6; i++) {
            st.addProperty(names[i], stats[i]);
        }
        o.add("stats", st);
        return o;
    }

    /** Codes of one group (follow state, safebox state, unread, role) are alternatives; the groups must all hold. */
    private boolean matches(Safebox s, User u, Set<String> wanted, int unread) {
        Set<String> has = new HashSet<>();
        has.add(s.followers.contains(u.id) ? "followed" : "unfollowed");
        has.add(s.status);
        if (unread > 0) {
            has.add("unread");
        }
        has.add(s.ownerId == u.id ? "owner" : "participant");
        for (String group : STATUS_GROUPS) {
            boolean asked = false, hit = false;
            for (String code : group.split(",")) {
                asked |= wanted.contains(code);
                hit |= wanted.contains(code) && has.contains(code);
            }
            if (asked && !hit) {
                return false;
            }
        }
        return true;
    }

    private static void count(int[] stats, int at, int unread) {
        stats[at] += unread;
        stats[at + 1] += unread > 0 ? 1 : 0;
        stats[at + 2]++;
    }

    private String text(Safebox s) {
        StringBuilder b = new StringBuilder(s.subject);
        for (JsonObject p : s.participants) {
            b.append(' ').append(str(p, "email", "")).append(' ').append(str(p, "first_name", "")).append(' ').append(str(p, "last_name", ""));
        }
        for (Message m : s.messages) {
            b.append(' ').append(m.note);
        }
        return b.toString().toLowerCase(Locale.ROOT);
    }

    private static int unread(Safebox s, User u) {
        int n = 0;
        for (Message m : s.messages) {
            n += m.readBy.contains(u.id) ? 0 : 1;
        }
        return n;
    }

    private JsonObject safeboxJson(Safebox s, User u, String key) {
        boolean open = unlocked(s, key);
        JsonObject o = new JsonObject();
        o.addProperty("guid", s.guid);
        o.addProperty("user_id", s.ownerId);
        o.addProperty("enterprise_id", 1);
        o.addProperty("subject", s.subject);
        o.addProperty("notification_language", s.language);
        o.addProperty("status", s.status);
        o.addProperty("security_profile_name", s.profileName);
        o.addProperty("unread_count", unread(s, u));
        o.addProperty("double_encryption_status", s.encryptionKey == null ? "disabled" : open ? "deciphered" : "key_required");
        o.addProperty("followed", s.followers.contains(u.id));
        o.addProperty("email_notification_enabled", true);
        JsonObject access = new JsonObject();
        JsonObject me = participantOf(s, u);
        access.addProperty("role", str(me, "role", "user_participant").equals("guest") ? "user_participant" : str(me, "role", "user_participant"));
        o.add("user_access", access);
        o.addProperty("created_at", date(s.created));
        o.addProperty("updated_at", date(s.updated));
        o.addProperty("assigned_at", date(s.created));
        o.addProperty("latest_activity", date(s.updated));
        o.addProperty("expiration", date(s.expiration));
        o.addProperty("closed_at", date(s.closedAt));
        o.addProperty("content_deleted_at", date(s.contentDeletedAt));
        o.add("security_options", s.securityOptions);
        JsonArray parts = new JsonArray();
        for (JsonObject p : s.participants) {
            parts.add(participantJson(s, u, p));
        }
        o.add("participants", parts);
        JsonArray messages = new JsonArray();
        for (Message m : s.messages) {
            JsonObject j = new JsonObject();
            j.addProperty("id", m.id);
            j.addProperty("note", open ? m.note : "");
            j.addProperty("note_size", m.note.length());
            j.addProperty("read", m.readBy.contains(u.id));
            j.addProperty("author_id", String.valueOf(m.authorId));
            j.addProperty("author_type", m.authorType);
            j.addProperty("created_at", date(m.created));
            JsonArray docs = new JsonArray();
            for (String d : open ? m.documents : new ArrayList<String>()) {
                docs.add(documentJson(documents.get(d), null));
            }
            j.add("documents", docs);
            messages.add(j);
        }
        o.add("messages", messages);
        JsonArray events = new JsonArray();
        for (Event e : s.events) {
            JsonObject j = new JsonObject();
            j.addProperty("type", e.type);
            j.addProperty("date", date(e.date));
            j.addProperty("message", e.message);
            JsonObject meta = new JsonObject();
            JsonArray emails = new JsonArray();
            for (String em : e.emails) {
                emails.add(em);
            }
            meta.add("emails", emails);
            meta.addProperty("attachment_count", e.attachments);
            j.add("metadata", meta);
            events.add(j);
        }
        o.add("event_history", events);
        JsonObject activity = new JsonObject();
        JsonArray guests = new JsonArray();
        for (JsonObject p : s.participants) {
            JsonObject a = new JsonObject();
            int pid = p.get("id").getAsInt();
            a.addProperty("id", pid);
            JsonArray docs = new JsonArray();
            for (String d : messagesDocuments(s)) {
                docs.add(documentJson(documents.get(d), pid));
            }
            a.add("documents", docs);
            if (str(p, "role", "").equals("owner")) {
                activity.add("owner", a);
            } else {
                guests.add(a);
            }
        }
        activity.add("guests", guests);
        o.add("download_activity", activity);
        if (s.securityOptions.has("consent_group_id")) {
            o.add("consent_group", consentGroup(s.securityOptions.get("consent_group_id").getAsString()));
        }
        return o;
    }

    private JsonObject participantJson(Safebox s, User u, JsonObject p) {
        JsonObject o = p.deepCopy();
        int total = 0, read = 0;
        User pu = p.has("user_id") ? users.get(Integer.valueOf(p.get("user_id").getAsString())) : null;
        for (Message m : s.messages) {
            total++;
            read += pu != null && m.readBy.contains(pu.id) ? 1 : 0;
        }
        o.addProperty("message_read_count", read);
        o.addProperty("message_total_count", total);
        o.addProperty("pending", false);
        o.addProperty("sendsecure_user", pu != null);
        o.addProperty("always_promote", bool(p, "always_promote"));
        boolean fav = false;
        for (JsonObject f : u.favorites) {
            fav |= str(f, "email", "").equalsIgnoreCase(str(p, "email", ""));
        }
        o.addProperty("is_favorited", fav);
        if (str(p, "type", "").equals("guest")) {
            JsonObject g = new JsonObject();
            g.addProperty("company_name", str(p, "company_name", ""));
            g.addProperty("locked", bool(p, "locked"));
            g.addProperty("bounced_email", bool(p, "bounced_email"));
            g.addProperty("failed_login_attemps", 0);
            g.addProperty("verified", true);
            g.add("contact_methods", p.get("contact_methods"));
            o.add("guest_options", g);
        }
        return o;
    }

    private static JsonObject documentJson(Document d, Integer participant) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.guid);
        o.addProperty("name", d.name);
        o.addProperty("sha", d.sha);
        o.addProperty("size", (long) d.bytes.length);
        if (participant != null) {
            long[] dl = d.downloads.get(participant);
            o.addProperty("downloaded_bytes", dl == null ? 0 : (int) dl[0]);
            o.addProperty("download_date", dl == null ? null : date(new Date(dl[1])));
        }
        return o;
    }

    // ------------------------------------------------------------------------- uploads, files

    private JsonObject upload(User u, String temp, String disposition, byte[] body) {
        Long declared = pendingUploads.remove(temp);
        if (declared == null) {
            throw new Fail(404, 404, "Unknown upload " + temp);
        }
        checkSize(body.length);
        Document d = new Document();
        d.guid = newGuid();
        d.bytes = body;
        String name = "file";
        if (disposition != null && disposition.contains("filename=\"")) {
            name = disposition.substring(disposition.indexOf("filename=\"") + 10);
            name = name.substring(0, Math.max(0, name.lastIndexOf('"'))).replace("%22", "\"");
        }
        d.name = name;
        try {
            StringBuilder sha = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(body)) {
                sha.append(String.format("%02x", b));
            }
            d.sha = sha.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        documents.put(d.guid, d);
        JsonObject td = new JsonObject();
        td.addProperty("document_guid", d.guid);
        JsonObject o = new JsonObject();
        o.add("temporary_document", td);
        return o;
    }

    private byte[] download(HttpExchange x, User u, String guid) {
        for (Safebox s : safeboxes.values()) {
            JsonObject me = participantOf(s, u);
            if (me != null && messagesDocuments(s).contains(guid)) {
                Document d = documents.get(guid);
                d.downloads.put(me.get("id").getAsInt(), new long[]{d.bytes.length, System.currentTimeMillis()});
                event(s, "file_downloaded", u.email + " downloaded " + d.name, 1).emails.add(u.email);
                x.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + d.name.replace("\"", "%22") + "\"");
                x.getResponseHeaders().set("Content-Type", "application/octet-stream");
                return d.bytes;
            }
        }
        throw new Fail(404, 404, "Unknown document " + guid);
    }

    /** A one-page PDF listing the safebox's events. */
    private byte[] auditPdf(Safebox s) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL (Audit record of " + s.subject.replaceAll("[()\\\\]", "") + ") Tj");
        for (Event e : s.events) {
            text.append(" T* (").append((date(e.date) + "  " + e.type + "  " + e.message).replaceAll("[()\\\\]", "")).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private void checkSize(long size) {
        String unit = str(enterpriseSettings, "max_file_size_unit", "MB");
        long max = Long.parseLong(str(enterpriseSettings, "max_file_size_value", "100")) * (unit.equals("GB") ? 1L << 30 : unit.equals("KB") ? 1L << 10 : 1L << 20);
        if (size > max) {
            throw new Fail(413, 413, "The file is larger than " + enterpriseSettings.get("max_file_size_value").getAsString() + " " + unit);
        }
    }

    // --------------------------------------------------------------------------------- helpers

    private Safebox visible(User u, String guid) {
        Safebox s = safeboxes.get(guid);
        if (s == null || participantOf(s, u) == null) {
            throw new Fail(404, 404, "Unknown safebox " + guid);
        }
        return s;
    }

    private void writable(User u, String guid) {
        if (!visible(u, guid).status.equals("in_progress")) {
            throw new Fail(403, "closed", "The safebox is closed");
        }
    }

    private static void owner(Safebox s, User u) {
        if (s.ownerId != u.id) {
            throw new Fail(403, "access_denied", "Only the owner can do this");
        }
    }

    private static boolean unlocked(Safebox s, String key) {
        return s.encryptionKey == null || s.encryptionKey.equals(key);
    }

    private static JsonObject participantOf(Safebox s, User u) {
        for (JsonObject p : s.participants) {
            if (String.valueOf(u.id).equals(str(p, "user_id", null)) || (str(p, "role", "").equals("owner") && s.ownerId == u.id)) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject participantByEmail(Safebox s, String email) {
        for (JsonObject p : s.participants) {
            if (str(p, "email", "").equalsIgnoreCase(email)) {
                return p;
            }
        }
        return null;
    }

    private static List<String> messagesDocuments(Safebox s) {
        List<String> all = new ArrayList<>();
        for (Message m : s.messages) {
            all.addAll(m.documents);
        }
        return all;
    }

    private User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    private static Event event(Safebox s, String type, String message, int attachments) {
        Event e = new Event();
        e.type = type;
        e.message = message;
        e.date = new Date();
        e.attachments = attachments;
        s.events.add(e);
        return e;
    }

    private static JsonObject person(String email, String first, String last, String company) {
        JsonObject o = new JsonObject();
        o.addProperty("email", email);
        o.addProperty("first_name", first);
        o.addProperty("last_name", last);
        o.addProperty("company_name", company);
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("message", message);
        return o;
    }

    private static Date add(Date from, int value, String unit) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTime(from);
        String[] units = {"years", "months", "weeks", "days", "hours", "minutes", "seconds"};
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.WEEK_OF_YEAR, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < units.length; i++) {
            if (units[i].equals(unit)) {
                c.add(fields[i], value);
                return c.getTime();
            }
        }
        throw new Fail(422, 100, "Unknown time unit " + unit);
    }

    private static String date(Date d) {
        if (d == null) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    /** A seeded consent group ({id, name, messages: [{locale, value}]}) as the app reads it, or null. */
    private JsonObject consentGroup(String id) {
        for (JsonElement e : consentGroups) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("id", id);
                g.addProperty("create_at", date(new Date(0)));
                g.addProperty("updated_at", date(new Date(0)));
                for (JsonElement m : array(g, "messages")) {
                    m.getAsJsonObject().addProperty("create_at", date(new Date(0)));
                    m.getAsJsonObject().addProperty("updated_at", date(new Date(0)));
                }
                return g;
            }
        }
        return null;
    }

    private static String pathOrQuery(String segment, Map<String, String> q, String name) {
        return segment.startsWith("{") ? q.get(name) : segment;
    }

    private static JsonObject json(byte[] body) {
        if (body.length == 0) {
            throw new Fail(400, 100, "A JSON body is needed");
        }
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void merge(JsonObject into, JsonObject from) {
        if (from != null) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o != null && o.has(key) && !(o.get(key) instanceof JsonNull) ? o.get(key).getAsString() : fallback;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !(o.get(key) instanceof JsonNull) && o.get(key).getAsBoolean();
    }

    private static String str(Map<String, String> q, String key) {
        return q.get(key) == null ? "" : q.get(key);
    }

    private static int parse(String s, int fallback) {
        return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) {
            out.write(buf, 0, r);
        }
        return out.toByteArray();
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String newGuid() {
        return token();
    }
}
