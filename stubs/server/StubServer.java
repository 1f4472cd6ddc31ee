// Stand-in for the app's REST server (the API that com.elrirel.api.ElriRelService declares), plus the
// Algolia search stand-in (SearchStub). Plain Java 17, no dependencies. The catalogue is read from
// catalog.json beside this file; accounts, favorites, lists, ratings and history live in memory.
//
// usage: java -cp <classes> [-Dstub.keystore=<file>] StubServer [restPort=8089] [algoliaPort=8090]
//        [catalog=stubs/server/catalog.json] [imagePort=8091]
// The catalogue's pictures are also served over https on imagePort, with a self-signed certificate for 127.0.0.1
// that is made at start into the PKCS12 keystore stub.keystore (a temp file if not given; password "changeit"),
// which the host trusts through javax.net.ssl.trustStore.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Requests on the REST and picture ports go through handle, which parses each into a Req and,
 * under the LOCK it shares with SearchStub, lets route pick a handler by the first path segment. A
 * Map or other plain result becomes a 200 JSON reply, an Out is sent as it is, null becomes a 404
 * and an exception a 500.
 */
public class StubServer {

    // ------------------------------------------------------------------ state

    static final class User {
        String id, email, pw, name = "", gender = "", dob = "0000-00-00", country = "US", zip = "", isCoach = "0";
        boolean explicit = true, ads = false, disclaimer;
        String appsflyer, pushToken;
        final Map<String, Set<String>> fav = new HashMap<>();
        final List<String> history = new ArrayList<>();          // mix ids, most recent first
        final List<String> lists = new ArrayList<>();            // own custom list ids, in order
        final List<String> followed = new ArrayList<>();         // followed list ids
        final Set<String> vipGenres = new LinkedHashSet<>(), vipStations = new LinkedHashSet<>();
        final Set<String> completed = new LinkedHashSet<>(), started = new LinkedHashSet<>(), clicked = new LinkedHashSet<>();
        final List<String[]> workoutDays = new ArrayList<>();    // {yyyy-MM-dd, workout id}
        final Map<String, Object> answers = new LinkedHashMap<>(), collected = new LinkedHashMap<>();
        long listenedSeconds;

        Set<String> fav(String type) {
            return fav.computeIfAbsent(type, k -> new LinkedHashSet<>());
        }
    }

    static final class CList {
        String id, owner, name, code;
        final List<String> mixes = new ArrayList<>();
        final Set<String> followers = new LinkedHashSet<>();
        boolean deleted;
    }

    static final Object LOCK = new Object();
    static Map<String, Object> catalog;
    static final Map<String, User> users = new LinkedHashMap<>();     // by id
    static final Map<String, String> tokens = new HashMap<>();        // token -> user id
    static final Map<String, String> codes = new HashMap<>();         // e-mail -> verification code
    static final Map<String, CList> lists = new LinkedHashMap<>();
    static final Map<String, Map<String, Integer>> ratings = new HashMap<>(); // "mix:101" -> user -> rate
    static final Map<String, Long> plays = new HashMap<>();
    static final List<Object> royaltyLog = new ArrayList<>();
    static final SecureRandom random = new SecureRandom();
    static int nextId = 1000;
    static String restBase, imageBase;
    static Path keystore;
    static byte[] segment;

    static final int SEGMENT_FRAMES = 383;                           // 383 x 1152 samples at 44.1 kHz
    static final double SEGMENT_SECONDS = SEGMENT_FRAMES * 1152 / 44100.0;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        int searchPort = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        Path data = Path.of(args.length > 2 ? args[2] : "stubs/server/catalog.json");
        int imagePort = args.length > 3 ? Integer.parseInt(args[3]) : 8091;
        catalog = map(Json.parse(Files.readString(data)));
        segment = silentMp3(SEGMENT_FRAMES);
        restBase = "http://127.0.0.1:" + port + "/";
        imageBase = "https://127.0.0.1:" + imagePort + "/";
        catalog = map(absoluteImages(catalog));
        for (Object a : list(catalog.get("accounts"))) {
            Map<String, Object> m = map(a);
            User u = newUser(s(m.get("email")), md5(s(m.get("password"))), s(m.get("name")));
            u.gender = s(m.get("gender"));
            u.dob = s(m.get("day_of_birth"));
            u.country = s(m.get("country"));
            u.zip = s(m.get("zip"));
        }
        HttpServer rest = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        rest.createContext("/", StubServer::handle);
        rest.setExecutor(Executors.newFixedThreadPool(8));
        rest.start();
        HttpServer search = HttpServer.create(new InetSocketAddress("127.0.0.1", searchPort), 0);
        search.createContext("/", SearchStub::handle);
        search.setExecutor(Executors.newFixedThreadPool(4));
        search.start();
        HttpsServer images = HttpsServer.create(new InetSocketAddress("127.0.0.1", imagePort), 0);
        images.setHttpsConfigurator(new HttpsConfigurator(selfSigned()));
        images.createContext("/", StubServer::handle);
        images.setExecutor(Executors.newFixedThreadPool(4));
        images.start();
        System.out.println("[stub] REST on http://127.0.0.1:" + port + "/, Algolia on http://127.0.0.1:" + searchPort
                + "/, pictures on " + imageBase + " (certificate in " + keystore + ")");
    }

    /** A TLS context with a new self-signed certificate for 127.0.0.1, made by the JDK's keytool into the keystore. */
    static SSLContext selfSigned() throws Exception {
        String file = System.getProperty("stub.keystore");
        keystore = (file != null ? Path.of(file) : Files.createTempDirectory("stub").resolve("stub.p12")).toAbsolutePath();
        Files.deleteIfExists(keystore);
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-alias", "stub", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "30", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keystore.toString(), "-storepass", "changeit")
                .redirectErrorStream(true).start();
        String log = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + log);
        java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    /** Catalogue image and coaching cue names ("img/...", "cue/...") become URLs on this server (pictures on https). */
    static Object absoluteImages(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            map(v).forEach((k, e) -> m.put(k, absoluteImages(e)));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object e : list(v)) l.add(absoluteImages(e));
            return l;
        }
        if (v instanceof String && ((String) v).startsWith("img/")) return imageBase + v;
        return v instanceof String && ((String) v).startsWith("cue/") ? restBase + v : v;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    static final class Req {
        String method, path, base, token;
        final Map<String, String> q = new HashMap<>(), f = new HashMap<>();
        Map<String, Object> json = new HashMap<>();
        byte[] body;

        /** A parameter from the form, the JSON body or the query, in that order. */
        String p(String k) {
            if (f.containsKey(k)) return f.get(k);
            if (json.get(k) != null) return s(json.get(k));
            return q.get(k);
        }
    }

    /** An answer with its own status, type or bytes. */
    static final class Out {
        final int status;
        final String type;
        final byte[] bytes;

        Out(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Out json(int status, Object body) {
            return new Out(status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Req read(HttpExchange x) throws IOException {
        Req r = new Req();
        r.method = x.getRequestMethod();
        r.path = x.getRequestURI().getRawPath();
        String host = x.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null ? "127.0.0.1" : host) + "/";
        r.token = x.getRequestHeaders().getFirst("X-Token");
        form(x.getRequestURI().getRawQuery(), r.q);
        try (InputStream in = x.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String type = x.getRequestHeaders().getFirst("Content-Type");
        String text = new String(r.body, StandardCharsets.UTF_8);
        if (type != null && type.contains("application/x-www-form-urlencoded")) form(text, r.f);
        else if (type != null && type.contains("json") && !text.isBlank()) {
            Object j = Json.parse(text);
            if (j instanceof Map) r.json = map(j);
        }
        return r;
    }

    static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange x, Out o) throws IOException {
        x.getResponseHeaders().set("Content-Type", o.type);
        x.sendResponseHeaders(o.status, o.bytes.length == 0 ? -1 : o.bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(o.bytes);
        }
    }

    static void handle(HttpExchange x) throws IOException {
        Out out;
        try {
            Req r = read(x);
            synchronized (LOCK) {
                Object res = route(r, r.path.replaceAll("^/+|/+$", "").split("/"));
                out = res instanceof Out ? (Out) res : res == null
                        ? Out.json(404, fail("No such endpoint: " + r.method + " " + r.path)) : Out.json(200, res);
            }
            System.out.println("[stub] " + r.method + " " + x.getRequestURI() + " -> " + out.status);
        } catch (Exception e) {
            e.printStackTrace();
            out = Out.json(500, fail(String.valueOf(e)));
        }
        send(x, out);
    }

    // ------------------------------------------------------------------ small helpers

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Object>) o;
    }

    static String s(Object o) {
        if (o == null) return null;
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString();
    }

    static long n(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0 : Long.parseLong(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(String v) {
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = o("success", true);
        m.putAll(o(kv));
        return m;
    }

    static Map<String, Object> fail(String reason) {
        return o("success", false, "reason", reason, "message", reason);
    }

    static List<Map<String, Object>> cat(String key) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object e : list(catalog.get(key))) l.add(map(e));
        return l;
    }

    static Map<String, Object> byId(String key, Object id) {
        for (Map<String, Object> m : cat(key)) if (s(m.get("id")).equals(s(id))) return m;
        return null;
    }

    static Map<String, Object> copy(Map<String, Object> m, String... drop) {
        Map<String, Object> c = new LinkedHashMap<>(m);
        for (String d : drop) c.remove(d);
        return c;
    }

    static List<String> ids(Object l) {
        List<String> r = new ArrayList<>();
        for (Object e : list(l)) r.add(s(e));
        return r;
    }

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomCode(int digits) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < digits; k++) b.append(random.nextInt(10));
        return b.toString();
    }

    static String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    // ------------------------------------------------------------------ accounts

    static User newUser(String email, String pwMd5, String name) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.email = email;
        u.pw = pwMd5;
        u.name = name == null ? "" : name;
        users.put(u.id, u);
        return u;
    }

    static User byEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /** The signed-in user: the X-Token header, or a token the caller passes itself. */
    static User me(Req r) {
        for (String t : new String[]{r.token, r.p("token"), r.p("key")}) {
            if (t != null && tokens.containsKey(t)) return users.get(tokens.get(t));
        }
        return null;
    }

    static Out unauthorized() {
        return Out.json(401, fail("Not signed in"));
    }

    /** The free account as the app stores it; nothing on this server is ever paid. */
    static Map<String, Object> userJson(User u) {
        int age = 0;
        try {
            age = Period.between(LocalDate.parse(u.dob), LocalDate.now()).getYears();
        } catch (Exception ignored) {
        }
        return o("id", u.id, "email", u.email, "name", u.name, "age", age, "gender", u.gender, "day_of_birth", u.dob,
                "country", u.country, "address_zipcode", u.zip, "is_coach", u.isCoach, "requirepremium", 1,
                "account_type", "1", "accountexpired", "true", "need_receipt", false, "store_name", "");
    }

    static Map<String, Object> session(User u) {
        String t = newToken();
        tokens.put(t, u.id);
        return ok("token", t, "user", userJson(u), "blackout", "0");
    }

    static Object user(Req r, String[] p) {
        String a = p.length > 1 ? p[1] : "";
        User me = me(r);
        switch (a) {
            case "login": {
                if (p.length > 2) return fail("Sign-in with " + p[2] + " is not available on this server.");
                User u = byEmail(r.p("email"));
                if (u == null || u.pw == null || !u.pw.equalsIgnoreCase(r.p("password")))
                    return Out.json(401, fail("Invalid credentials"));
                return session(u);
            }
            case "register": {
                if (byEmail(r.p("email")) != null) return fail("This e-mail is already registered.");
                User u = newUser(r.p("email"), r.p("password"), (r.p("first_name") + " " + r.p("last_name")).trim());
                // the create-account form sends sex "null" and dob "00-00-00" when not asked: no gender, and the
                // unknown birthday as "0000-00-00"
                u.gender = "null".equals(r.p("gender")) || r.p("gender") == null ? u.gender : r.p("gender");
                try {
                    u.dob = LocalDate.parse(r.p("day_of_birth")).toString();
                } catch (Exception unknown) {
                    // stays "0000-00-00"
                }
                u.zip = r.p("zip");
                return session(u);
            }
            case "onboarding": {
                String step = p.length > 2 ? p[2] : "";
                User u = byEmail(r.p("email"));
                if (step.equals("register")) {
                    if (u != null) return fail("This e-mail is already registered.");
                    u = newUser(r.p("email"), r.p("password"), r.p("name"));
                    u.isCoach = "1".equals(r.p("plan")) ? "1" : "0";
                    return session(u);
                }
                if (step.equals("signup")) {
                    if (u == null) u = newUser(r.p("email"), r.p("password"), r.p("name"));
                    else if (u.pw != null && !u.pw.equalsIgnoreCase(r.p("password"))) return fail("Invalid credentials");
                    u.pw = r.p("password");
                    u.name = ((r.p("name") == null ? "" : r.p("name")) + " " + (r.p("surname") == null ? "" : r.p("surname"))).trim();
                    u.isCoach = "1".equals(r.p("is_pro")) ? "1" : "0";
                    if (r.p("zip") != null) u.zip = r.p("zip");
                    return session(u);
                }
                return null;
            }
            case "email": {
                String step = p.length > 2 ? p[2] : "";
                if (step.equals("check")) {
                    if (byEmail(r.p("email")) != null) return ok("reason", "This e-mail has an account.");
                    if (n(r.json.get("flag")) == 1) {
                        String code = randomCode(6);
                        codes.put(r.p("email").toLowerCase(), code);
                        System.out.println("[stub] verification code for " + r.p("email") + ": " + code);
                    }
                    return fail("No account with this e-mail yet; a verification code was sent.");
                }
                if (step.equals("verify")) {
                    String code = codes.get(String.valueOf(r.p("email")).toLowerCase());
                    if (code == null || !code.equals(r.p("otp"))) return fail("The code is not correct.");
                    codes.remove(r.p("email").toLowerCase());
                    return ok("reason", "E-mail verified.");
                }
                if (me == null) return unauthorized();
                if (step.equals("change")) {
                    if (!me.id.equals(r.p("user_id"))) return fail("This account can't be changed from this session.");
                    User other = byEmail(r.p("new_email"));
                    if (other != null && other != me) return fail("This e-mail is already registered.");
                    me.email = r.p("new_email");
                    return ok("user", userJson(me));
                }
                return ok("email", me.email);
            }
            case "password": {
                if (p.length > 2 && p[2].equals("reset")) {
                    User u = byEmail(r.p("email"));
                    if (u == null) return fail("No account with this e-mail.");
                    String temp = "tmp" + randomCode(6);
                    u.pw = md5(temp);
                    System.out.println("[stub] temporary password for " + u.email + ": " + temp);
                    return ok("message", "A new password was sent to " + u.email + ".");
                }
                if (me == null) return unauthorized();
                if (!me.id.equals(r.p("user_id"))) return fail("This account can't be changed from this session.");
                me.pw = r.p("new_password");
                return ok("user", userJson(me));
            }
        }
        if (a.equals("logs")) { // support logs are also sent from the login screen, before any session
            System.out.println("[stub] log upload of " + r.body.length + " bytes from " + (me == null ? "a signed-out user" : "user " + me.id));
            return ok();
        }
        if (me == null) return unauthorized();
        switch (a) {
            case "account":
                return ok("account_info", o("plan", "Free", "price_period", "none", "manage_url", ""));
            case "delete":
                users.remove(me.id);
                tokens.values().removeIf(id -> id.equals(me.id));
                return ok("message", "The account " + me.email + " was deleted.");
            case "update": {
                if (r.p("gender") != null) me.gender = r.p("gender");
                if (r.p("year") != null && r.p("month") != null && r.p("day") != null)
                    me.dob = String.format("%04d-%02d-%02d", n(r.p("year")), n(r.p("month")), n(r.p("day")));
                if (r.p("country") != null) me.country = r.p("country");
                if (r.p("zip") != null) me.zip = r.p("zip");
                if (r.p("name") != null) me.name = r.p("name");
                return ok("user", userJson(me));
            }
            case "profile": {
                if (r.p("email") != null) me.email = r.p("email");
                if (r.p("password") != null) me.pw = r.p("password");
                if (r.p("birthday") != null) me.dob = r.p("birthday");
                if (r.p("gender") != null) me.gender = r.p("gender");
                if (r.p("zip") != null) me.zip = r.p("zip");
                if (r.p("name") != null) me.name = (r.p("name") + " " + (r.p("surname") == null ? "" : r.p("surname"))).trim();
                return ok("user", userJson(me));
            }
            case "prepro":
                return o("success", false, "reason", "The purchase could not be verified.", "user", userJson(me));
            case "birthday":
                me.dob = r.p("birthday");
                return ok();
            case "connect":
                return fail("Connecting " + (p.length > 2 ? p[2] : "an account") + " is not available on this server.");
            case "settings": {
                boolean explicit = p.length > 2 && p[2].equals("explicit");
                if (r.method.equals("POST")) {
                    if (explicit) me.explicit = bool(r.p("explicit"));
                    else me.ads = bool(r.p("enable"));
                    return ok("response", true);
                }
                int ads = me.ads ? 1 : 0;
                return explicit ? ok("explicit", me.explicit)
                        : ok("ads", o("ads_male", ads, "ads_female", ads, "sweepers_male", 0, "sweepers_female", 0, "motivation_male", 0, "motivation_female", 0));
            }
            case "appsflyer":
                me.appsflyer = r.p("appsflyer_id");
                return ok();
            case "disclaimer":
                me.disclaimer = true;
                return ok();
            case "push_token":
                me.pushToken = r.p("push_token");
                return ok();
            case "vip": {
                if (r.method.equals("POST")) {
                    me.vipGenres.clear();
                    me.vipStations.clear();
                    for (String g : String.valueOf(r.p("genres")).split(",")) if (!g.isBlank() && !g.equals("null")) me.vipGenres.add(g.trim());
                    for (String g : String.valueOf(r.p("stations")).split(",")) if (!g.isBlank() && !g.equals("null")) me.vipStations.add(g.trim());
                    return ok();
                }
                List<Object> gs = new ArrayList<>(), ss = new ArrayList<>();
                for (Map<String, Object> g : cat("genres"))
                    gs.add(o("id", s(g.get("id")), "title", g.get("title"), "image", g.get("image"), "ordering", g.get("ordering"),
                            "selected", me.vipGenres.contains(s(g.get("id"))), "has_icon", false));
                int k = 0;
                for (Map<String, Object> st : cat("stations"))
                    ss.add(o("id", s(st.get("id")), "title", st.get("title"), "image", st.get("image"), "ordering", String.valueOf(++k),
                            "selected", me.vipStations.contains(s(st.get("id")))));
                return ok("genres", gs, "stations", ss);
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ catalogue: mixes, DJs, genres

    static Map<String, Object> djJson(Map<String, Object> d) {
        Map<String, Object> j = copy(d, "genre");
        j.put("plays", String.valueOf(djPlays(s(d.get("id")))));
        return j;
    }

    /** A DJ's plays, the same figure on the DJs tab, the rows and the profile: his mixes' plays summed. */
    static long djPlays(String djId) {
        long sum = 0;
        for (Map<String, Object> m : cat("mixes"))
            if (s(m.get("dj_id")).equals(djId)) sum += n(m.get("plays")) + plays.getOrDefault(s(m.get("id")), 0L);
        return sum;
    }

    /** How many accounts have the DJ among their favorites (the profile's heart stores it). */
    static long djFollowers(String djId) {
        long count = 0;
        for (User u : users.values()) if (u.fav.getOrDefault("dj", Set.of()).contains(djId)) count++;
        return count;
    }

    static Map<String, Object> genreJson(Map<String, Object> g) {
        return copy(g);
    }

    /** A mix as the app reads it (response.Mix), with its HLS playlist on this server. */
    static Map<String, Object> mixJson(Map<String, Object> m, Req r, User u) {
        Map<String, Object> j = copy(m, "tracklist", "genre_ids");
        String id = s(m.get("id"));
        Map<String, Object> dj = byId("djs", m.get("dj_id"));
        List<Object> genres = new ArrayList<>(), tracks = new ArrayList<>();
        for (String g : ids(m.get("genre_ids"))) genres.add(genreJson(byId("genres", g)));
        int k = 0;
        for (Object t : list(m.get("tracklist"))) {
            Map<String, Object> tj = copy(map(t));
            tj.put("id", id + "_" + (++k));
            tracks.add(tj);
        }
        String hls = r.base + "media/" + id + "/playlist.m3u8";
        j.put("id", id); // the app reads a mix id as text (Mix.id), also through rows parsed as plain maps
        j.put("dj_name", dj == null ? "" : dj.get("name"));
        j.put("genre_name", genres.isEmpty() ? "" : map(genres.get(0)).get("title"));
        j.put("Djs", dj == null ? null : djJson(dj));
        j.put("Genres", genres);
        j.put("Tracklists", tracks);
        j.put("Quepoints", new ArrayList<>());
        j.put("hls_filename", hls);
        j.put("url", hls);
        j.put("default_url", hls);
        j.put("android_url", hls);
        j.put("stored_filename", id + ".mp3");
        j.put("filename", id + ".mp3");
        j.put("bitrate", "32");
        j.put("filesize", String.valueOf(lengthSeconds(m) * 4000));
        j.put("plays", String.valueOf(n(m.get("plays")) + plays.getOrDefault(id, 0L)));
        j.put("favorite", u != null && u.fav("mix").contains(id) ? 1 : 0);
        j.put("favorite_id", u != null && u.fav("mix").contains(id) ? n(id) : 0);
        j.put("enhanced_tracklist", "0");
        return j;
    }

    static long lengthSeconds(Map<String, Object> m) {
        long sec = 0;
        for (String part : String.valueOf(m.get("length")).split(":")) sec = sec * 60 + n(part);
        return Math.max(sec, 10);
    }

    static List<Object> mixesJson(List<String> mixIds, Req r, User u) {
        List<Object> l = new ArrayList<>();
        for (String id : mixIds) {
            Map<String, Object> m = byId("mixes", id);
            if (m != null) l.add(mixJson(m, r, u));
        }
        return l;
    }

    static List<String> mixIdsWhere(java.util.function.Predicate<Map<String, Object>> test) {
        List<String> l = new ArrayList<>();
        for (Map<String, Object> m : cat("mixes")) if (test.test(m)) l.add(s(m.get("id")));
        return l;
    }

    static List<String> genreMixes(String genreId) {
        return mixIdsWhere(m -> ids(m.get("genre_ids")).contains(genreId));
    }

    /** Mixes for a BPM range id ("21") or a tempo ("128", within 5 BPM). */
    static List<String> bpmMixes(String bpm) {
        Map<String, Object> range = byId("bpm_genres", bpm);
        if (range != null) {
            long lo = n(range.get("min_bpm")), hi = n(range.get("max_bpm"));
            return mixIdsWhere(m -> n(m.get("bpm")) >= lo && n(m.get("bpm")) < hi);
        }
        long v = n(bpm);
        return mixIdsWhere(m -> Math.abs(n(m.get("bpm")) - v) <= 5);
    }

    /** The mixes a genre, station, workout, modality, BPM or single mix plays, in order. */
    static List<String> sequence(String type, String id) {
        switch (type) {
            case "id": return byId("mixes", id) == null ? List.of() : List.of(id);
            case "genre": return genreMixes(id);
            case "bpm": return bpmMixes(id);
            case "station": {
                Map<String, Object> st = byId("stations", id);
                return st == null ? List.of() : ids(st.get("mix_ids"));
            }
            case "workout": {
                Map<String, Object> w = byId("workouts", id);
                return w == null ? List.of() : ids(w.get("mix_ids"));
            }
            case "modality": {
                List<String> l = new ArrayList<>();
                for (Map<String, Object> w : cat("workouts"))
                    if (s(w.get("modality_id")).equals(id)) for (String m : ids(w.get("mix_ids"))) if (!l.contains(m)) l.add(m);
                return l;
            }
        }
        return List.of();
    }

    static Object mix(Req r, String[] p, User u) {
        if (p.length < 3) return null;
        String type = p[1], id = p[2];
        if (type.equals("id") && p.length == 4 && p[3].equals("data")) {
            Map<String, Object> m = byId("mixes", id);
            if (m == null) return fail("No such mix.");
            List<Object> wave = new ArrayList<>();
            long minutes = lengthSeconds(m) / 60, bpm = n(m.get("bpm"));
            for (int k = 0; k < minutes; k++) wave.add(bpm - 10 + (int) (20 * Math.sin(k / 3.0) * Math.sin(k / 3.0)));
            return ok("mixwavedata", wave);
        }
        if (type.equals("id") && p.length == 4 && p[3].equals("rate")) {
            if (u == null) return unauthorized();
            ratings.computeIfAbsent("mix:" + id, k -> new HashMap<>()).put(u.id, (int) n(r.p("rate")));
            return ok();
        }
        List<String> seq = sequence(type, id);
        if (seq.isEmpty()) return fail("No mix for " + type + " " + id + ".");
        String pick = seq.get(0);
        if (p.length == 4 && p[3].equals("next")) {
            int at = seq.indexOf(r.p("previous"));
            pick = seq.get((at + 1) % seq.size());
        }
        return ok("mix", mixJson(byId("mixes", pick), r, u));
    }

    static Object genres(Req r, String[] p, User u) {
        if (p.length == 1) {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : cat("genres")) l.add(genreJson(g));
            return ok("genres", l);
        }
        if (p[1].equals("ordered")) {
            List<Object> f = new ArrayList<>();
            for (Map<String, Object> fg : cat("featured_genres")) {
                List<Object> gs = new ArrayList<>();
                for (String id : ids(fg.get("genre_ids"))) gs.add(genreJson(byId("genres", id)));
                f.add(o("title", fg.get("title"), "Genres", gs));
            }
            return ok("featured", f);
        }
        if (p.length == 3 && p[2].equals("mixes")) {
            List<String> seq = genreMixes(p[1]);
            int at = seq.indexOf(r.p("previous"));
            if (at >= 0) {
                List<String> rotated = new ArrayList<>(seq.subList(at + 1, seq.size()));
                rotated.addAll(seq.subList(0, at + 1));
                seq = rotated;
            }
            return ok("mixes", mixesJson(seq, r, u), "ispremium", false);
        }
        return null;
    }

    static Object bpm(Req r, String[] p, User u) {
        if (p.length == 1) return ok("genres", cat("bpm_genres"));
        Map<String, Map<String, Object>> cats = new LinkedHashMap<>();
        for (String id : bpmMixes(p[1])) {
            Map<String, Object> m = byId("mixes", id);
            Map<String, Object> g = byId("genres", ids(m.get("genre_ids")).get(0));
            cats.computeIfAbsent(s(g.get("id")), k -> o("id", g.get("id"), "name", g.get("title"), "mixes", new ArrayList<>()));
            list(cats.get(s(g.get("id"))).get("mixes")).add(mixJson(m, r, u));
        }
        return ok("categories", new ArrayList<>(cats.values()));
    }

    static Object djs(Req r, String[] p, User u) {
        if (p.length == 1) {
            boolean all = !"0".equals(r.p("all"));
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            // the DJs tab's spotlight strip is the group "Popular": here every DJ that is no trainer
            if (all) groups.put("Popular", o("genre", "Popular", "djs", new ArrayList<>()));
            for (Map<String, Object> d : cat("djs")) {
                if (all && n(d.get("trainer")) != 1) list(groups.get("Popular").get("djs")).add(djJson(d));
                if (!all && n(d.get("trainer")) != 1) continue;
                String g = s(d.get("genre"));
                groups.computeIfAbsent(g, k -> o("genre", g, "djs", new ArrayList<>()));
                list(groups.get(g).get("djs")).add(djJson(d));
            }
            return ok("groups", new ArrayList<>(groups.values()), "favorites", u == null ? "" : String.join(",", u.fav("dj")));
        }
        Map<String, Object> d = byId("djs", p[1]);
        if (d == null) return fail("No such DJ.");
        List<String> theirs = mixIdsWhere(m -> s(m.get("dj_id")).equals(p[1]));
        if (p.length == 3 && p[2].equals("mixes")) return ok("mixes", mixesJson(theirs, r, u));
        Map<String, Object> info = o("id", s(d.get("id")), "name", d.get("name"), "description", d.get("description"),
                "image", d.get("image"), "thumbnail", d.get("thumbnail"), "twitter", d.get("twitter"), "instagram", d.get("instagram"),
                "plays", djPlays(p[1]), "follow", djFollowers(p[1]), "isFavorite", u != null && u.fav("dj").contains(p[1]) ? 1 : 0);
        List<Object> byGenre = new ArrayList<>();
        if (bool(r.p("mixes"))) {
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (String id : theirs) {
                Map<String, Object> m = byId("mixes", id);
                String g = s(byId("genres", ids(m.get("genre_ids")).get(0)).get("title"));
                groups.computeIfAbsent(g, k -> new ArrayList<>()).add(o("id", id, "title", m.get("title"), "thumbnail", m.get("thumbnail"),
                        "background_image", m.get("background_image"), "plays", m.get("plays"), "is_trending", m.get("is_trending"),
                        "dj_name", d.get("name"), "favorites", m.get("favorites"), "enable", 1,
                        "isFavorite", u != null && u.fav("mix").contains(id) ? 1 : 0, "newuntildate", "0", "score", 0, "Tags", m.get("Tags")));
            }
            groups.forEach((g, ms) -> byGenre.add(o("genre", g, "mixes", ms)));
        }
        return ok("dj", info, "mixes", byGenre);
    }

    /** Mixes whose title, DJ, genres or tags hold the term (any case), grouped by their first genre. */
    static Object search(Req r, User u) {
        String term = r.p("term") == null ? "" : r.p("term").trim().toLowerCase();
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> m : cat("mixes")) {
            Map<String, Object> d = byId("djs", m.get("dj_id"));
            List<String> genreTitles = new ArrayList<>();
            for (String g : ids(m.get("genre_ids"))) genreTitles.add(s(byId("genres", g).get("title")));
            String text = (s(m.get("title")) + "\n" + (d == null ? "" : s(d.get("name"))) + "\n"
                    + String.join("\n", genreTitles) + "\n" + list(m.get("Tags"))).toLowerCase();
            if (term.isEmpty() || !text.contains(term)) continue;
            String id = s(m.get("id"));
            boolean fav = u != null && u.fav("mix").contains(id);
            groups.computeIfAbsent(genreTitles.isEmpty() ? "" : genreTitles.get(0), k -> new ArrayList<>()).add(o(
                    "id", id, "title", m.get("title"), "dj", d == null ? "" : d.get("name"), "dj_name", d == null ? "" : d.get("name"),
                    "dj_id", n(m.get("dj_id")), "dj_image_url", d == null ? null : d.get("image"), "thumbnail", m.get("thumbnail"),
                    "background_image", m.get("background_image"), "bpm", n(m.get("bpm")), "Tags", m.get("Tags"),
                    "plays", String.valueOf(n(m.get("plays")) + plays.getOrDefault(id, 0L)), "favorites", m.get("favorites"),
                    "popular", n(m.get("is_trending")), "enable", n(m.get("enable")), "newuntildate", n(m.get("newuntildate")),
                    "isFavorite", fav ? 1 : 0, "favorite_id", fav ? n(id) : 0));
        }
        List<Object> byGenre = new ArrayList<>();
        groups.forEach((g, ms) -> byGenre.add(o("genre", g, "mixes", ms)));
        return ok("mixes", byGenre);
    }

    static Object stations(Req r, User u) {
        Map<String, Map<String, Object>> sections = new LinkedHashMap<>();
        for (Map<String, Object> st : cat("stations")) {
            String sec = s(st.get("section"));
            sections.computeIfAbsent(sec, k -> o("title", sec, "Stations", new ArrayList<>()));
            Map<String, Object> j = copy(st, "section", "mix_ids");
            j.put("isfavorite", u != null && u.fav("station").contains(s(st.get("id"))) ? 1 : 0);
            list(sections.get(sec).get("Stations")).add(j);
        }
        return ok("featured", new ArrayList<>(sections.values()));
    }

    // ------------------------------------------------------------------ music rows

    /** A music row; the List4Mixes card paints its own gradient ("r,g,b,a", as the app parses it) under its list_definition. */
    static Map<String, Object> musicrowJson(Map<String, Object> row, Req r, User u) {
        boolean user = Boolean.TRUE.equals(row.get("user"));
        return o("api_url", r.base + "musicrow/" + (user ? "getuseritems/" : "getitems/") + s(row.get("id")),
                "ordering", n(row.get("id")), "editable", n(row.get("editable")), "id", n(row.get("id")), "title", row.get("title"),
                "browsing_aspect", row.get("browsing_aspect"), "type", row.get("type"), "image", "", "is_professional", 0,
                "items", rowItems(row, r, u),
                "gradient_start_color", row.getOrDefault("gradient_start_color", "34,34,34,1"),
                "gradient_end_color", row.getOrDefault("gradient_end_color", "0,0,0,1"),
                "list_definition", row.getOrDefault("list_definition", ""), "description", "");
    }

    /** The items of one music row, in the shape its type parses as. */
    static List<Object> rowItems(Map<String, Object> row, Req r, User u) {
        Object src = row.get("source");
        List<Object> items = new ArrayList<>();
        String type = s(row.get("type"));
        if ("history".equals(src)) return u == null ? items : mixesJson(u.history, r, u);
        if ("trending".equals(src)) return mixesJson(mixIdsWhere(m -> n(m.get("is_trending")) == 1), r, u);
        if ("genres".equals(src) || "vip".equals(src)) {
            // "vip": the genres the user picked as "My genres" (all of them until the user picks some)
            boolean mine = "vip".equals(src) && u != null && !u.vipGenres.isEmpty();
            for (Map<String, Object> g : cat("genres")) {
                if (mine && !u.vipGenres.contains(s(g.get("id")))) continue;
                items.add(o("id", n(g.get("id")), "title", g.get("title"), "image", g.get("image"), "aspect_ratio", g.get("aspect_ratio"),
                        "browsing_aspect", "Basic", "thumbnail", g.get("thumbnail"), "enable", 1, "ordering", g.get("ordering"),
                        "direct_play", 0, "description", g.get("description"), "image_wide_url", g.get("image_wide_url"),
                        "player_image", g.get("player_image"), "basic_image", g.get("thumbnail"), "wide_image", g.get("image_wide_url"),
                        "has_icon", false, "spotlight_image", g.get("image"), "bpm", g.get("bpm")));
            }
            return items;
        }
        if ("djs".equals(src) || "trainers".equals(src)) {
            // "trainers": only the DJs flagged as trainers (the trainer playlists row)
            for (Map<String, Object> d : cat("djs"))
                if ("djs".equals(src) || n(d.get("trainer")) == 1) items.add(o("id", n(d.get("id")), "name", d.get("name"), "browsing_aspect", "Basic", "ordering", d.get("ordering"),
                        "trainer", d.get("trainer"), "thumbnail", d.get("thumbnail"), "description", d.get("description"),
                        "image", d.get("image"), "twitter", d.get("twitter"), "isFavorite", u != null && u.fav("dj").contains(s(d.get("id"))) ? 1 : 0,
                        "instagram", d.get("instagram"), "plays", String.valueOf(djPlays(s(d.get("id")))), "follow", d.get("follow")));
            return items;
        }
        if ("usage".equals(src)) {
            long minutes = u == null ? 0 : u.listenedSeconds / 60;
            items.add(o("id", n(row.get("id")), "type", "usage", "image", "", "featured_image", "", "mix_title", "", "dj_name", "",
                    "lower_left", "", "lower_right", "", "title", row.get("title"), "description", "Minutes of music you trained with",
                    "markup_text", minutes + " minutes", "markup_title", "This month", "show_usage", 1, "usage_color", "#FF0055",
                    "user_ath", 0, "total_time", minutes, "ordering", 1, "background_color", "#1A1A2E",
                    "offer_button_text", "Go Pro", "contact_button_text", "Contact us", "contact_url", "mailto:support@elrirel.example"));
            return items;
        }
        if ("workouts".equals(src)) {
            int k = 0;
            for (Map<String, Object> w : cat("workouts"))
                items.add(o("id", n(w.get("id")), "name", w.get("name"), "image", w.get("header_image"), "aspect_ratio", "1:1",
                        "active", 1, "ordering", ++k, "is_collection", 0, "android_hidden", 0,
                        "track_completed", u != null && u.completed.contains(s(w.get("id"))) ? 1 : 0,
                        "description", w.get("description"), "date_updated", "2024-01-01", "suggested_genre", ""));
            return items;
        }
        if ("modalities".equals(src)) {
            // workout categories: a tile opens the workouts of its modality
            for (Map<String, Object> md : cat("modalities"))
                items.add(o("id", n(md.get("id")), "name", md.get("name"), "image", md.get("image"), "aspect_ratio", "1:1",
                        "active", md.get("active"), "ordering", md.get("ordering"), "is_collection", 0, "android_hidden", 0,
                        "track_completed", 0, "description", md.get("description"), "date_updated", "2024-01-01", "suggested_genre", ""));
            return items;
        }
        if ("bpm".equals(src)) {
            for (Map<String, Object> b : cat("bpm_genres"))
                items.add(o("id", n(b.get("id")), "title", b.get("title"), "image", "", "player_image", "", "ordering", b.get("ordering"),
                        "min_bpm", b.get("min_bpm"), "max_bpm", b.get("max_bpm"), "selected", b.get("selected")));
            return items;
        }
        if (src instanceof Map && map(src).containsKey("genre")) return mixesJson(genreMixes(s(map(src).get("genre"))), r, u);
        if (src instanceof Map && "featured".equals(type)) {
            for (String id : ids(map(src).get("mixes"))) {
                Map<String, Object> m = byId("mixes", id), dj = byId("djs", m.get("dj_id"));
                items.add(o("id", n(id), "type", "mixes", "image", m.get("background_image"), "dj_image", dj.get("thumbnail"),
                        "carouselid", 1, "deeplink", "elrirel://mix/" + id, "sharelink", "", "featured_image", m.get("background_image"),
                        "mix_title", m.get("title"), "dj_name", dj.get("name"), "lower_left", m.get("length"),
                        "lower_right", m.get("bpm") + " BPM", "header_title", row.get("title"), "title", m.get("title")));
            }
            return items;
        }
        if (src instanceof Map && "carousel".equals(type)) {
            // carousel tiles that open a DJ's profile
            int k = 0;
            for (String id : ids(map(src).get("djs"))) {
                Map<String, Object> dj = byId("djs", id);
                items.add(o("id", n(id), "type", "djs", "image", dj.get("image"), "featured_image", dj.get("image"),
                        "carouselid", ++k, "deeplink", "elrirel://dj/" + id, "sharelink", "", "title", dj.get("name")));
            }
            return items;
        }
        if (src instanceof Map && "marketing".equals(type)) {
            int k = 0;
            for (Object o : list(map(src).get("offers"))) {
                Map<String, Object> m = map(o);
                items.add(o("id", n(m.get("id")), "type", "marketing", "image", m.get("image"), "featured_image", m.get("image"),
                        "mix_title", "", "dj_name", "", "lower_left", "", "lower_right", "", "title", m.get("title"),
                        "description", m.get("description"), "url", m.get("url"), "button_text", m.get("button_text"), "ordering", ++k));
            }
            return items;
        }
        if (src instanceof Map) return mixesJson(ids(map(src).get("mixes")), r, u);
        return items;
    }

    static Object musicrow(Req r, String[] p, User u) {
        if (p.length == 2 && p[1].equals("personal")) return ok("tabs", cat("tabs"));
        if (p.length != 3) return null;
        if (p[1].equals("list")) {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : cat("musicrows")) if (s(row.get("tab")).equals(p[2])) rows.add(musicrowJson(row, r, u));
            // a notification meant for this user's music tab comes with the rows until the user answers it
            Map<String, Object> note = null;
            for (Map<String, Object> n : cat("notifications"))
                if (note == null && u != null && n.containsKey("accounts") && forUser(n, u) && !u.clicked.contains(s(n.get("id")))) note = n;
            return ok("musicrows", rows, "notification", note);
        }
        Map<String, Object> row = byId("musicrows", p[2]);
        if (row == null) return fail("No such music row.");
        return ok("items", rowItems(row, r, u));
    }

    // ------------------------------------------------------------------ favorites and custom lists

    static Object favorites(Req r, String[] p, User u) {
        if (u == null) return unauthorized();
        if (p.length == 4) {
            Set<String> set = u.fav(p[2]);
            if (p[1].equals("add")) set.add(p[3]);
            else set.remove(p[3]);
            return ok();
        }
        Map<String, Map<String, Object>> mixGroups = new LinkedHashMap<>(), djGroups = new LinkedHashMap<>();
        for (String id : u.fav("mix")) {
            Map<String, Object> m = byId("mixes", id);
            if (m == null) continue;
            Map<String, Object> g = byId("genres", ids(m.get("genre_ids")).get(0));
            mixGroups.computeIfAbsent(s(g.get("id")), k -> o("id", s(g.get("id")), "title", g.get("title"), "mixes", new ArrayList<>()));
            list(mixGroups.get(s(g.get("id"))).get("mixes")).add(mixJson(m, r, u));
        }
        for (String id : u.fav("dj")) {
            Map<String, Object> d = byId("djs", id);
            if (d == null) continue;
            String g = s(d.get("genre"));
            String gid = g;
            for (Map<String, Object> genre : cat("genres")) if (g.equals(genre.get("title"))) gid = s(genre.get("id"));
            String groupId = gid;
            djGroups.computeIfAbsent(g, k -> o("id", groupId, "title", g, "djs", new ArrayList<>()));
            list(djGroups.get(g).get("djs")).add(o("id", s(d.get("id")), "name", d.get("name"), "description", d.get("description"),
                    "thumbnail", d.get("thumbnail")));
        }
        return ok("mixes", new ArrayList<>(mixGroups.values()), "djs", new ArrayList<>(djGroups.values()));
    }

    static Map<String, Object> listJson(CList l, User viewer) {
        List<Object> mixImages = new ArrayList<>(), djImages = new ArrayList<>();
        for (String id : l.mixes) {
            Map<String, Object> m = byId("mixes", id);
            if (m == null || mixImages.size() == 4) continue;
            mixImages.add(m.get("background_image"));
            Map<String, Object> dj = byId("djs", m.get("dj_id"));
            djImages.add(dj == null ? "" : dj.get("thumbnail"));
        }
        User owner = users.get(l.owner);
        boolean own = viewer != null && viewer.id.equals(l.owner);
        int pos = own ? viewer.lists.indexOf(l.id) : viewer == null ? 0 : viewer.followed.indexOf(l.id);
        return o("id", l.id, "name", l.name, "owner_name", own ? "" : owner == null ? "Deleted user" : owner.name,
                "share_code", l.code, "follower_count", l.followers.size(), "total_mixes", l.mixes.size(),
                "mix_images", mixImages, "dj_images", djImages, "position", String.valueOf(pos + 1), "is_deleted", l.deleted ? "1" : "0");
    }

    static Map<String, Object> listsReply(User u) {
        List<Object> own = new ArrayList<>(), fol = new ArrayList<>();
        for (String id : u.lists) own.add(listJson(lists.get(id), u));
        for (String id : u.followed) if (lists.containsKey(id)) fol.add(listJson(lists.get(id), u));
        return ok("custom_lists", own, "followed_lists", fol);
    }

    static CList ownList(User u, String id) {
        CList l = lists.get(id);
        return l != null && !l.deleted && l.owner.equals(u.id) ? l : null;
    }

    static CList newList(User u, String name) {
        CList l = new CList();
        l.id = String.valueOf(nextId++);
        l.owner = u.id;
        l.name = name == null || name.isBlank() ? "My list" : name;
        l.code = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
        lists.put(l.id, l);
        u.lists.add(l.id);
        return l;
    }

    @SuppressWarnings("unchecked")
    static Object customLists(Req r, String[] p, User u) {
        if (u == null) return unauthorized();
        String a = p.length > 1 ? p[1] : "";
        if (p.length == 1) return listsReply(u);
        if (a.equals("followed")) {
            Map<String, Object> all = listsReply(u);
            return ok("followed_lists", all.get("followed_lists"));
        }
        if (a.equals("mix") && p.length == 3) {
            List<Object> with = new ArrayList<>();
            for (String id : u.lists) if (lists.get(id).mixes.contains(p[2])) with.add(listJson(lists.get(id), u));
            return ok("custom_lists", with);
        }
        if (a.equals("shared") && p.length == 3 && r.method.equals("GET")) {
            CList l = null;
            for (CList c : lists.values()) if (p[2].equals(c.code) && !c.deleted) l = c;
            if (l == null) return fail("This shared list no longer exists.");
            return ok("list", listJson(l, u), "mixes", bool(r.p("mixes")) ? mixesJson(l.mixes, r, u) : new ArrayList<>());
        }
        if (p.length == 3 && r.method.equals("GET")) {
            CList l = lists.get(a);
            if (l == null || l.deleted) return fail("This list no longer exists.");
            if (p[2].equals("mixes")) return ok("mixes", mixesJson(l.mixes, r, u));
            if (p[2].equals("share")) {
                if (!l.owner.equals(u.id)) return fail("Only the owner can share this list.");
                return ok("share_url", r.base + "share/" + l.code);
            }
            return null;
        }
        String listId = r.p("list_id"), mixId = r.p("mix_id");
        switch (a + (p.length == 3 ? "/" + p[2] : "")) {
            case "create": {
                CList l = newList(u, r.p("name"));
                if (mixId != null && byId("mixes", mixId) != null) {
                    l.mixes.add(mixId);
                    u.fav("mix").add(mixId);
                }
                return listsReply(u);
            }
            case "add": {
                CList l = ownList(u, listId);
                if (l == null) return fail("No such list.");
                if (byId("mixes", mixId) == null) return fail("No such mix.");
                if (!l.mixes.contains(mixId)) l.mixes.add(mixId);
                u.fav("mix").add(mixId);
                return listsReply(u);
            }
            case "remove_favorite": {
                int removed = u.fav("mix").remove(mixId) ? 1 : 0;
                for (String id : u.lists) if (lists.get(id).mixes.remove(mixId)) removed++;
                return ok("rows_deleted", removed, "mix_id", mixId);
            }
            case "remove": {
                CList l = ownList(u, listId);
                if (l == null) return fail("No such list.");
                return ok("rows_deleted", l.mixes.remove(mixId) ? 1 : 0, "mix_id", mixId, "list_id", listId);
            }
            case "clear": {
                CList l = ownList(u, listId);
                if (l == null) return fail("No such list.");
                int count = l.mixes.size();
                l.mixes.clear();
                return ok("rows_deleted", count, "list_id", listId);
            }
            case "delete": {
                CList l = ownList(u, listId);
                if (l == null) return fail("No such list.");
                l.deleted = true;
                u.lists.remove(listId);
                return ok("rows_deleted", l.mixes.size(), "list_id", listId);
            }
            case "rename": {
                CList l = ownList(u, listId);
                if (l == null) return fail("No such list.");
                if (r.p("name") == null || r.p("name").isBlank()) return fail("A list needs a name.");
                l.name = r.p("name");
                return ok("list_id", listId);
            }
            case "move_all": {
                CList from = ownList(u, r.p("source_list_id")), to = ownList(u, r.p("destination_list_id"));
                if (from == null || to == null) return fail("No such list.");
                for (String m : from.mixes) if (!to.mixes.contains(m)) to.mixes.add(m);
                int count = from.mixes.size();
                from.mixes.clear();
                return ok("rows_deleted", count);
            }
            case "move_copy": {
                CList from = ownList(u, r.p("source_list_id")), to = ownList(u, r.p("destination_list_id"));
                if (to == null) return fail("No such list.");
                if (!to.mixes.contains(mixId)) to.mixes.add(mixId);
                if ("move".equals(r.p("action")) && from != null && from != to) from.mixes.remove(mixId);
                return ok("mix_id", mixId);
            }
            case "reorder": {
                List<String> order = ids(r.json.get("list_ids"));
                if (!new LinkedHashSet<>(order).equals(new LinkedHashSet<>(u.lists))) return fail("The lists do not match.");
                u.lists.clear();
                u.lists.addAll(order);
                return ok();
            }
            case "reorder_mixes": {
                CList l = ownList(u, listId);
                if (l == null) return fail("No such list.");
                List<String> order = ids(r.json.get("mix_ids"));
                if (!new LinkedHashSet<>(order).equals(new LinkedHashSet<>(l.mixes))) return fail("The mixes do not match.");
                l.mixes.clear();
                l.mixes.addAll(order);
                return ok("list_id", listId);
            }
            case "shared/save": {
                CList src = null;
                for (CList c : lists.values()) if (c.code != null && c.code.equals(r.p("share_code")) && !c.deleted) src = c;
                if (src == null) return fail("This shared list no longer exists.");
                CList l = newList(u, r.p("list_name") == null ? src.name : r.p("list_name"));
                l.mixes.addAll(src.mixes);
                return ok("list_id", l.id);
            }
            case "follow": {
                CList l = lists.get(listId);
                if (l == null || l.deleted) return fail("This list no longer exists.");
                if (l.owner.equals(u.id)) return fail("This is your own list.");
                l.followers.add(u.id);
                if (!u.followed.contains(listId)) u.followed.add(listId);
                return ok("list_id", listId);
            }
            case "unfollow": {
                CList l = lists.get(listId);
                if (l != null) l.followers.remove(u.id);
                u.followed.remove(listId);
                return ok("list_id", listId);
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ workouts, coaches, programs

    static Map<String, Object> workoutJson(Map<String, Object> w, Req r, User u) {
        Map<String, Object> j = copy(w, "mix_ids");
        j.put("mixes", mixesJson(ids(w.get("mix_ids")), r, u));
        j.put("is_favorite", u != null && u.fav("workout").contains(s(w.get("id"))));
        return j;
    }

    static List<Object> workoutsJson(List<String> ids, Req r, User u) {
        List<Object> l = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> w = byId("workouts", id);
            if (w != null) l.add(workoutJson(w, r, u));
        }
        return l;
    }

    static List<String> workoutIdsWhere(java.util.function.Predicate<Map<String, Object>> test) {
        List<String> l = new ArrayList<>();
        for (Map<String, Object> w : cat("workouts")) if (test.test(w)) l.add(s(w.get("id")));
        return l;
    }

    static Map<String, Object> withState(Map<String, Object> reply, User u) {
        List<Object> fav = new ArrayList<>(), done = new ArrayList<>();
        if (u != null) {
            for (String id : u.fav("workout")) fav.add(n(id));
            for (String id : u.completed) done.add(n(id));
        }
        reply.put("favorites", fav);
        reply.put("completed", done);
        return reply;
    }

    static Map<String, Object> trainerJson(Map<String, Object> c) {
        return copy(c);
    }

    static Object modalities(Req r, String[] p, User u) {
        if (p.length == 1) return ok("modalities", cat("modalities"));
        if (p.length != 3) return null;
        String mod = p[1];
        if (p[2].equals("workouts"))
            return withState(ok("workouts", workoutsJson(workoutIdsWhere(w -> s(w.get("modality_id")).equals(mod)), r, u)), u);
        if (p[2].equals("genres")) {
            Set<String> genreIds = new LinkedHashSet<>();
            for (String m : sequence("modality", mod)) genreIds.addAll(ids(byId("mixes", m).get("genre_ids")));
            List<Object> items = new ArrayList<>();
            for (String g : genreIds) {
                Map<String, Object> gj = copy(byId("genres", g), "featured", "show_wideimage");
                gj.put("id", n(g));
                items.add(gj);
            }
            return ok("items", items);
        }
        return null;
    }

    static Object coaches(Req r, String[] p, User u) {
        if (p.length == 1) {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : cat("coaches")) {
                Map<String, Object> j = copy(c);
                j.put("workouts", String.valueOf(workoutIdsWhere(w -> s(w.get("trainer_id")).equals(s(c.get("id")))).size()));
                l.add(j);
            }
            return ok("coaches", l);
        }
        Map<String, Object> c = byId("coaches", p[1]);
        if (c == null) return fail("No such coach.");
        if (p.length == 3 && p[2].equals("rate")) {
            if (u == null) return unauthorized();
            ratings.computeIfAbsent("coach:" + p[1], k -> new HashMap<>()).put(u.id, (int) n(r.p("rate")));
            return ok();
        }
        Map<String, Map<String, Object>> byMod = new LinkedHashMap<>();
        int done = 0;
        for (String id : workoutIdsWhere(w -> s(w.get("trainer_id")).equals(p[1]))) {
            Map<String, Object> w = byId("workouts", id);
            String mod = s(w.get("modality_id"));
            byMod.computeIfAbsent(mod, k -> o("id", mod, "modality", w.get("modality"), "Workouts", new ArrayList<>()));
            list(byMod.get(mod).get("Workouts")).add(workoutJson(w, r, u));
            if (u != null && u.completed.contains(id)) done++;
        }
        return ok("completed", String.valueOf(done), "trainer", trainerJson(c), "workouts", new ArrayList<>(byMod.values()));
    }

    static Object strengths(Req r, String[] p, User u) {
        if (p.length == 1) {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> st : cat("strengths")) l.add(copy(st, "workout_ids"));
            return ok("strengths", l);
        }
        Map<String, Object> st = byId("strengths", p[1]);
        if (st == null) return fail("No such strength program.");
        return withState(ok("workouts", workoutsJson(ids(st.get("workout_ids")), r, u)), u);
    }

    static Object categories(Req r, String[] p, User u) {
        if (p.length == 1) {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : cat("categories")) l.add(copy(c, "workout_ids"));
            return ok("categories", l);
        }
        Map<String, Object> c = byId("categories", p[1]);
        if (c == null) return fail("No such category.");
        Map<String, Object> details = o("id", s(c.get("id")), "name", c.get("name"), "ordering", s(c.get("ordering")),
                "workouts", workoutsJson(ids(c.get("workout_ids")), r, u));
        return ok("category", details);
    }

    static Object workouts(Req r, String[] p, User u) {
        if (u == null) return unauthorized();
        String a = p.length > 1 ? p[1] : "";
        if (a.equals("favorites")) {
            Map<String, Map<String, Object>> byMod = new LinkedHashMap<>();
            for (String id : u.fav("workout")) {
                Map<String, Object> w = byId("workouts", id);
                if (w == null) continue;
                String mod = s(w.get("modality_id"));
                byMod.computeIfAbsent(mod, k -> o("id", n(mod), "title", w.get("modality"), "workouts", new ArrayList<>()));
                list(byMod.get(mod).get("workouts")).add(workoutJson(w, r, u));
            }
            return ok("workouts", new ArrayList<>(byMod.values()));
        }
        if (a.equals("history")) {
            long period = n(r.p("period"));                          // the app's 2 = week, 3 = month, else all time
            LocalDate from = period == 2 ? LocalDate.now().minusWeeks(1) : period == 3 ? LocalDate.now().minusMonths(1) : LocalDate.MIN;
            Map<String, List<Object>> days = new LinkedHashMap<>();
            int count = 0;
            for (int k = u.workoutDays.size() - 1; k >= 0; k--) {
                String[] d = u.workoutDays.get(k);
                if (LocalDate.parse(d[0]).isBefore(from)) continue;
                days.computeIfAbsent(d[0], x -> new ArrayList<>()).add(n(d[1]));
                count++;
            }
            List<Object> daily = new ArrayList<>();
            days.forEach((date, ws) -> daily.add(o("date", date, "workouts", ws)));
            return ok("workouts_completed", count, "daily", daily);
        }
        if (p.length != 3 || byId("workouts", a) == null) return fail("No such workout.");
        switch (p[2]) {
            case "start":
                u.started.add(a);
                return ok();
            case "advance":
                if (n(r.p("complete")) >= 100 && !u.completed.contains(a)) {
                    u.completed.add(a);
                    u.workoutDays.add(new String[]{LocalDate.now().toString(), a});
                }
                u.listenedSeconds += n(r.p("time"));
                return ok();
            case "rate":
                ratings.computeIfAbsent("workout:" + a, k -> new HashMap<>()).put(u.id, (int) n(r.p("rate")));
                return ok();
        }
        return null;
    }

    static Map<String, Object> programJson(Map<String, Object> pr, boolean details, Req r, User u) {
        Map<String, Object> j = copy(pr, "weeks_workouts", "trainer_id", "ordering");
        j.put("Trainer", trainerJson(byId("coaches", pr.get("trainer_id"))));
        if (details) {
            j.put("trainer_id", pr.get("trainer_id"));
            j.put("ordering", pr.get("ordering"));
            j.put("complete", 0);
            j.put("start_date", null);
            List<Object> weeks = new ArrayList<>();
            for (Object w : list(pr.get("weeks_workouts"))) {
                Map<String, Object> wk = map(w);
                weeks.add(o("week", wk.get("week"), "name", wk.get("name"), "text", wk.get("text"),
                        "workouts", workoutsJson(ids(wk.get("workout_ids")), r, u)));
            }
            j.put("workouts", weeks);
        }
        return j;
    }

    static Object programs(Req r, String[] p, User u) {
        if (p.length == 1) {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> pr : cat("programs")) l.add(programJson(pr, false, r, u));
            return ok("programs", l, "complete", new ArrayList<>());
        }
        if (p[1].equals("purchase")) return fail("The purchase could not be verified.");
        Map<String, Object> pr = byId("programs", p[1]);
        if (pr == null) return fail("No such program.");
        List<Object> done = new ArrayList<>();
        if (u != null) for (Object w : list(pr.get("weeks_workouts")))
            for (String id : ids(map(w).get("workout_ids"))) if (u.completed.contains(id)) done.add(n(id));
        return ok("program", programJson(pr, true, r, u), "completed", done);
    }

    // ------------------------------------------------------------------ store: nothing is ever paid

    static Object store(Req r, String[] p, User u) {
        Map<String, Object> st = map(catalog.get("store"));
        String a = String.join("/", java.util.Arrays.copyOfRange(p, 1, p.length));
        if (a.equals("products")) {
            List<Object> checklists = new ArrayList<>();
            for (String c : ids(st.get("checklist"))) checklists.add(o("title", c, "description", ""));
            // The paywalls' cards strike price beside any price_discounted, so a product without a discount has none. Its
            // paywall_card gives what the cards read instead: the individual card's trial words (buttontext) and "then
            // $<subtitle>", the pro card's line under the label (title). The plan list reads the catalogue's own fields.
            List<Object> products = new ArrayList<>();
            for (Object pr : list(st.get("products"))) {
                Map<String, Object> m = new LinkedHashMap<>(map(pr));
                Object card = m.remove("paywall_card");
                if (card != null) m.putAll(map(card));
                products.add(m);
            }
            return ok("allow_promocode", false, "purchasetext", "Subscribe", "header", st.get("header"), "subtitle", st.get("subtitle"),
                    "forcepro", "0", "old_layout", false, "checklists_color", "#FFFFFF", "checklists", checklists,
                    "items", products, "store_groups", new ArrayList<>(), "show_store_prices", 1, "show_stripe_prices", 0);
        }
        if (a.equals("subscription") && r.method.equals("GET")) {
            List<Object> items = new ArrayList<>();
            for (Object pr : list(st.get("products"))) {
                Map<String, Object> m = map(pr);
                items.add(o("product_id", m.get("product_id"), "price", m.get("price"), "price_discounted", m.get("price_discounted") == null ? 0.0 : Double.parseDouble(s(m.get("price_discounted"))),
                        "currency", m.get("currency"), "title", m.get("title"), "subtitle", m.get("subtitle"), "title_color", m.get("title_color"),
                        "subtitle_color", m.get("subtitle_color"), "background_color", m.get("background_color"), "buttontext", m.get("buttontext")));
            }
            return ok("reason", "", "groupid", "1", "purchasetext", "Subscribe", "old_layout", false, "header1", st.get("header"),
                    "header2", st.get("subtitle"), "PaymentMethod", "google", "checklist_strings_color", "#FFFFFF", "backgroundimage", "",
                    "background_image", "", "add_stripe471", 0, "allow_promocode", false, "group", "default", "is_premium", false,
                    "checklist_strings", st.get("checklist"), "items", items);
        }
        if (a.equals("barcode")) return o("success", false, "reason", "This barcode is not known.", "gymneeded", false, "errorcode", 1);
        if (a.equals("stripe/checkout")) return stripeCheckout(r, u, list(st.get("products")));
        if (a.startsWith("stripe")) return fail("Card payments are not available.");
        if (u == null) return unauthorized();
        if (a.equals("product/remove")) return fail("This account has no subscription to cancel.");
        if (a.equals("subscription") && (r.p("upgrade_type") == null || r.p("purchase_token") == null))
            return Out.json(400, fail("upgrade_type and purchase_token are required."));
        return o("success", false, "reason", "The purchase could not be verified.", "status", "unverified");
    }

    /** Opens a Stripe checkout session for a product sold through Stripe; the session stays unpaid. */
    static Object stripeCheckout(Req r, User u, List<Object> products) {
        if (u == null) return unauthorized();
        for (Object pr : products) {
            Map<String, Object> m = map(pr);
            if (m.get("stripe") == null || !m.get("stripe").equals(r.p("stripe_plan"))
                    || !String.valueOf(m.get("stripeAccount")).equals(r.p("stripe_account"))) continue;
            String id = "cs_test_" + newToken();
            long cents = Math.round(Double.parseDouble(s(m.get("price"))) * 100);
            // The session is made up here, and its url points back at this server rather than at
            // Stripe's hosted checkout page, which a real Stripe Checkout session's url opens; it
            // stays open and unpaid.
            return ok("CHECKOUT_SESSION_ID", id, "order", o("id", id, "object", "checkout.session", "mode", "subscription",
                    "status", "open", "payment_status", "unpaid", "currency", s(m.get("currency")).toLowerCase(),
                    "amount_subtotal", cents, "amount_total", cents, "customer_email", u.email, "livemode", false,
                    "metadata", o(), "url", r.base + "checkout/" + id));
        }
        return fail("No such Stripe plan.");
    }

    // ------------------------------------------------------------------ notifications

    /** A notification with an "accounts" list goes only to those e-mails; one without goes to everybody. */
    static boolean forUser(Map<String, Object> n, User u) {
        return !n.containsKey("accounts") || list(n.get("accounts")).contains(u.email);
    }

    static Object notifications(Req r, String[] p, User u) {
        if (u == null) return unauthorized();
        if (p.length == 2 && p[1].equals("expired")) {
            for (Map<String, Object> n : cat("notifications")) if (forUser(n, u) && !u.clicked.contains(s(n.get("id")))) return ok("notification", n);
            return ok("notification", null);
        }
        if (p.length == 2 && p[1].equals("collected")) {
            u.collected.putAll(r.f);
            return ok();
        }
        if (p.length == 3 && p[2].equals("click")) {
            u.clicked.add(p[1]);
            return ok("type", r.p("action"), "track_id", "");
        }
        return null;
    }

    // ------------------------------------------------------------------ media: HLS of silent MP3 segments

    /** MPEG-1 Layer III, 32 kbit/s, 44.1 kHz, mono frames whose side info is zero: digital silence. */
    static byte[] silentMp3(int frames) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int k = 0; k < frames; k++) {
            byte[] f = new byte[104];
            f[0] = (byte) 0xFF;
            f[1] = (byte) 0xFB;
            f[2] = (byte) 0x10;
            f[3] = (byte) 0xC0;
            b.write(f, 0, f.length);
        }
        return b.toByteArray();
    }

    /** A 16 x 16 PNG in one colour taken from the image name, standing in for artwork. */
    static byte[] png(String name) {
        try {
            int rgb = name.hashCode() & 0x7F7F7F | 0x404040;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(b, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            chunk(b, "IDAT", z.toByteArray());
            chunk(b, "IEND", new byte[0]);
            return b.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void chunk(ByteArrayOutputStream b, String type, byte[] data) throws IOException {
        java.nio.ByteBuffer len = java.nio.ByteBuffer.allocate(4).putInt(data.length);
        b.write(len.array());
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        b.write(type.getBytes(StandardCharsets.US_ASCII));
        b.write(data);
        b.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static Object media(Req r, String[] p) {
        Map<String, Object> m = p.length > 1 ? byId("mixes", p[1]) : null;
        if (m == null) return null;
        if (p.length == 3 && p[2].equals("playlist.m3u8")) {
            long segments = (long) Math.ceil(lengthSeconds(m) / SEGMENT_SECONDS);
            StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:11\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (int k = 0; k < segments; k++) b.append(String.format(java.util.Locale.ROOT, "#EXTINF:%.3f,\nseg/%d.mp3\n", SEGMENT_SECONDS, k));
            b.append("#EXT-X-ENDLIST\n");
            return new Out(200, "application/vnd.apple.mpegurl", b.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (p.length == 4 && p[2].equals("seg")) return new Out(200, "audio/mpeg", segment);
        return null;
    }

    // ------------------------------------------------------------------ routing

    static Object route(Req r, String[] p) {
        User u = me(r);
        switch (p[0]) {
            case "user": return user(r, p);
            case "onboarding":
                if (p.length == 2 && p[1].equals("questions")) return ok("questions", cat("questions"));
                if (u == null) return unauthorized();
                u.answers.put(r.p("question_id"), Json.parse(r.p("answers")));
                return ok();
            case "genres": return genres(r, p, u);
            case "bpm": return bpm(r, p, u);
            case "featured": return ok("featured", cat("featured"));
            case "search": return search(r, u);
            case "stations": return stations(r, u);
            case "djs": return djs(r, p, u);
            case "mix": return mix(r, p, u);
            case "musicrow": return musicrow(r, p, u);
            case "track": {
                if (p.length != 3) return null;
                if (p[1].equals("mix") && byId("mixes", p[2]) != null) {
                    plays.merge(p[2], 1L, Long::sum);
                    if (u != null) {
                        u.history.remove(p[2]);
                        u.history.add(0, p[2]);
                        while (u.history.size() > 20) u.history.remove(20);
                        u.listenedSeconds += lengthSeconds(byId("mixes", p[2]));
                    }
                }
                return ok("type", p[1]);
            }
            case "royalty":
                if (p.length != 2 || !p[1].equals("log") || r.json.get("trackid") == null) return null;
                royaltyLog.add(r.json);
                return ok();
            case "favorites": return favorites(r, p, u);
            case "lists": return customLists(r, p, u);
            case "modalities": return modalities(r, p, u);
            case "coaches": return coaches(r, p, u);
            case "strengths": return strengths(r, p, u);
            case "categories": return categories(r, p, u);
            case "workouts": return workouts(r, p, u);
            case "programs": return programs(r, p, u);
            case "store": return store(r, p, u);
            case "ping": return u == null ? unauthorized() : o("success", true, "reason", "", "accountexpired", true, "stopplayback", false, "notification", null);
            case "notifications": return notifications(r, p, u);
            case "media": return media(r, p);
            case "img": return p.length == 2 ? new Out(200, "image/png", png(p[1])) : null;
            case "cue": return p.length == 2 ? new Out(200, "audio/mpeg", segment) : null;
        }
        return null;
    }
}
