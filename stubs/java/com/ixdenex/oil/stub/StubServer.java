package com.ixdenex.oil.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend, written from the app's callers (see ../shared/api.md).
 * Keeps everything in memory, seeded from the JSON file named by the system property
 * "stub.seed" (default "stubs/seed.json"); static images come from the "img" folder next to it,
 * uploads are served back from memory under /pdsyImg.
 * Replies are JSON objects {"code":"1001","status":"1","msg":...} plus the call's own keys
 * ("1000" = not logged in). Parameters: form fields, JSON in form field "reqdata", JSON in the
 * query "reqdata" (percent-encoded by the app, e.g. reqdata=%7B%22regionId%22%3A3743%7D).
 * Area handlers: AccountApi (account, mine, team, regions, uploads), MarketApi (supply/demand,
 * trade, orders, evaluations, follows, panic buy), LogisticsApi (trucks, goods, truck offers).
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String OK = "1001";

    /** One call's parameters plus the server, for the handlers. */
    static class Req {
        final StubServer s;
        final Map<String, String> p;

        Req(StubServer s, Map<String, String> p) {
            this.s = s;
            this.p = p;
        }

        /** Trimmed parameter, "" when absent. */
        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /** The token's user, or a "1000" reply. */
        JsonObject user() {
            JsonObject u = s.userByToken(get("token"));
            if (u == null) throw new Fail("1000", "未登录");
            return u;
        }

        /** The token's user if the level allows publishing (3 贵宾, 4 VIP). */
        JsonObject level3() {
            JsonObject u = user();
            if (intOf(str(u, "userLevel"), 1) < 3) throw new Fail("1003", "会员等级不足，请升级为贵宾会员");
            return u;
        }
    }

    /** Ends a call with an error reply. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Api {
        JsonObject call(Req r);
    }

    final long startTime = System.currentTimeMillis();
    final List<JsonObject> users = new ArrayList<>(), supDem = new ArrayList<>(), logistics = new ArrayList<>(),
            trucks = new ArrayList<>(), orders = new ArrayList<>(), evaluations = new ArrayList<>(),
            panicBuys = new ArrayList<>(), regions = new ArrayList<>(), entrusts = new ArrayList<>();
    /** "userId|attentionType|id", oldest first. */
    final List<String> follows = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> filePaths = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> randomCodes = new HashSet<>();
    private final Map<String, Api> routes = new HashMap<>();
    private int nextId = 10000;
    private File imgDir;
    private HttpServer http;
    private ExecutorService pool;

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.load(new File(System.getProperty("stub.seed", "stubs/seed.json")));
            s.listen(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to the number and not yet used (what the printed SMS says; for tests). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    // ---------------------------------------------------------------- transport

    private void listen(int port) throws IOException {
        AccountApi.register(this);
        MarketApi.register(this);
        LogisticsApi.register(this);
        pool = Executors.newFixedThreadPool(8);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/pdsyImg/")) {
                serveImage(ex, path.substring("/pdsyImg".length()));
                return;
            }
            Map<String, String> p = new HashMap<>();
            form(p, ex.getRequestURI().getRawQuery());
            form(p, new String(body, StandardCharsets.UTF_8));
            Api api = routes.get(path);
            JsonObject reply;
            synchronized (this) {
                try {
                    reply = api == null ? err("1404", "接口不存在") : api.call(new Req(this, p));
                } catch (Fail f) {
                    reply = err(f.code, f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = err("1099", "服务器错误");
                }
            }
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + str(reply, "code"));
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }

    private void serveImage(HttpExchange ex, String path) throws IOException {
        byte[] data = files.get(path);
        if (data == null) {
            File f = new File(imgDir, path);
            if (f.getCanonicalPath().startsWith(imgDir.getCanonicalPath() + File.separator) && f.isFile()) {
                data = Files.readAllBytes(f.toPath());
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", data);
        }
    }

    /** Adds url-encoded pairs; a "reqdata" value is a JSON object whose members become parameters. */
    static void form(Map<String, String> p, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : decode(pair.substring(i + 1));
            if (!k.equals("reqdata")) {
                p.put(k, v);
                continue;
            }
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(v).getAsJsonObject().entrySet()) {
                    JsonElement x = e.getValue();
                    if (!x.isJsonNull()) p.put(e.getKey(), x.isJsonPrimitive() ? x.getAsString() : x.toString());
                }
            } catch (RuntimeException ignored) {
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- seed

    private void load(File seed) throws IOException {
        imgDir = new File(seed.getAbsoluteFile().getParentFile(), "img");
        JsonObject j;
        try (Reader r = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            j = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonObject o : seedList(j, "regions")) regions.add(o);
        for (JsonObject o : seedList(j, "users")) users.add(newUser(o));
        for (JsonObject o : seedList(j, "trucks")) trucks.add(LogisticsApi.normTruck(this, o));
        for (JsonObject o : seedList(j, "supplyDemand")) supDem.add(MarketApi.normSd(this, o));
        for (JsonObject o : seedList(j, "logistics")) logistics.add(LogisticsApi.normLg(this, o));
        for (JsonObject o : seedList(j, "panicBuy")) panicBuys.add(MarketApi.normPanic(this, o));
        for (JsonObject o : seedList(j, "orders")) orders.add(MarketApi.normOrder(this, o));
        for (JsonObject o : seedList(j, "evaluations")) evaluations.add(MarketApi.normEval(this, o));
    }

    /** A seed section; date values like "-2d", "+3h", "+30m" become ms relative to server start. */
    private List<JsonObject> seedList(JsonObject j, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (!j.has(key)) return list;
        for (JsonElement e : j.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> m : o.entrySet()) {
                String v = m.getValue().isJsonPrimitive() ? m.getValue().getAsString() : "";
                if (v.matches("[+-]\\d+[dhm]")) {
                    long unit = v.endsWith("d") ? 86400000L : v.endsWith("h") ? 3600000L : 60000L;
                    m.setValue(GSON.toJsonTree(String.valueOf(startTime
                            + Long.parseLong(v.substring(0, v.length() - 1).replace("+", "")) * unit)));
                }
            }
            list.add(o);
        }
        return list;
    }

    static final String USER_FIELDS = "userId userName passWord mobileNum email userLevel proviceId companyId "
            + "companyName checkFlag headAttId status createDate lastUpdateDate createUser lastUpdateUser";
    static final String COMPANY_FIELDS = "companyId companyName companyAddr companyTel companyFax email "
            + "linkman1Name linkman1Mobile linkman2Name linkman2Mobile linkman3Name linkman3Mobile";

    /** Fills a user record; its company (name, contacts, team slots) is kept under "company". */
    JsonObject newUser(JsonObject u) {
        if (str(u, "userId").isEmpty()) u.addProperty("userId", id());
        if (str(u, "createUser").isEmpty()) u.addProperty("createUser", newToken());
        if (str(u, "createDate").isEmpty()) u.addProperty("createDate", now());
        if (str(u, "userLevel").isEmpty()) u.addProperty("userLevel", "1");
        if (str(u, "status").isEmpty()) u.addProperty("status", "1");
        JsonObject c = u.has("company") ? u.getAsJsonObject("company") : new JsonObject();
        if (str(c, "companyId").isEmpty()) c.addProperty("companyId", "c" + str(u, "userId"));
        if (!str(u, "companyName").isEmpty() && str(c, "companyName").isEmpty()) {
            c.addProperty("companyName", str(u, "companyName"));
        }
        u.add("company", fill(c, COMPANY_FIELDS));
        u.addProperty("companyId", str(c, "companyId"));
        u.addProperty("companyName", str(c, "companyName"));
        return fill(u, USER_FIELDS);
    }

    // ---------------------------------------------------------------- lookups

    JsonObject userByToken(String token) {
        return token.isEmpty() ? null : find(users, "createUser", token);
    }

    JsonObject userByMobile(String mobile) {
        return find(users, "mobileNum", mobile);
    }

    JsonObject userById(String userId) {
        return find(users, "userId", userId);
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (str(o, key).equals(value)) return o;
        return null;
    }

    /** The user's company record (empty for an unknown user). */
    JsonObject companyOf(String userId) {
        JsonObject u = userById(userId);
        return u == null ? fill(new JsonObject(), COMPANY_FIELDS) : u.getAsJsonObject("company");
    }

    /** The user as the app's UserText: no password, company name from the company. */
    JsonObject userInfo(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("company");
        o.addProperty("passWord", "");
        o.addProperty("companyName", str(u.getAsJsonObject("company"), "companyName"));
        return o;
    }

    /** Copies the owner's company name and contact data into a record view. */
    JsonObject withCompany(JsonObject row, boolean contacts) {
        JsonObject u = userById(str(row, "userId"));
        if (u == null) return row;
        JsonObject c = u.getAsJsonObject("company");
        row.addProperty("companyName", str(c, "companyName"));
        if (contacts) {
            for (String f : COMPANY_FIELDS.split(" ")) row.addProperty(f, str(c, f));
            row.addProperty("email", str(c, "email").isEmpty() ? str(u, "email") : str(c, "email"));
        }
        return row;
    }

    JsonObject region(String id) {
        return find(regions, "regionId", id);
    }

    String regionName(String id) {
        JsonObject r = region(id);
        return r == null ? "" : str(r, "regionName");
    }

    String regionPid(String id) {
        JsonObject r = region(id);
        return r == null ? "" : str(r, "pid");
    }

    /** Image path of an uploaded file id ("" if unknown). */
    String filePath(String fileId) {
        String p = filePaths.get(fileId);
        return p == null ? "" : p;
    }

    /** Stores an upload, returns its file id; the path is filePath(id). */
    String storeFile(byte[] data, String folder) {
        String id = id();
        boolean png = data.length > 1 && (data[0] & 0xff) == 0x89 && data[1] == 'P';
        String path = "/upload/" + folder + "/" + id + (png ? ".png" : ".jpg");
        files.put(path, data);
        filePaths.put(id, path);
        return id;
    }

    boolean followed(JsonObject u, String type, String id) {
        return u != null && follows.contains(str(u, "userId") + "|" + type + "|" + id);
    }

    /** Ids the user follows with that attention type, newest first. */
    List<String> followedIds(JsonObject u, String type) {
        List<String> ids = new ArrayList<>();
        String prefix = str(u, "userId") + "|" + type + "|";
        for (int i = follows.size() - 1; i >= 0; i--) {
            if (follows.get(i).startsWith(prefix)) ids.add(follows.get(i).substring(prefix.length()));
        }
        return ids;
    }

    // ---------------------------------------------------------------- helpers

    String id() {
        return String.valueOf(nextId++);
    }

    /** A fresh login token (a user's "createUser"). */
    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("status", "1");
        o.addProperty("msg", "操作成功");
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject err(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", "0");
        o.addProperty("msg", msg);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v == null ? "" : v.toString());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Adds "" for every listed field the record lacks (the app prints null as "null"). */
    static JsonObject fill(JsonObject o, String fields) {
        for (String f : fields.split(" ")) if (!o.has(f) || o.get(f).isJsonNull()) o.addProperty(f, "");
        return o;
    }

    /** Copies the listed parameters into the record. */
    static void take(JsonObject o, Req r, String keys) {
        for (String k : keys.split(" ")) o.addProperty(k, r.get(k));
    }

    static Double num(String v) {
        try {
            return Double.valueOf(v.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int intOf(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static long longOf(String v) {
        Double d = num(v);
        return d == null ? 0 : d.longValue();
    }

    /** Whether v is inside [low, high]; blank bounds are open, a missing v fails a set bound. */
    static boolean within(Double v, String low, String high) {
        Double lo = num(low), hi = num(high);
        return (lo == null || v != null && v >= lo) && (hi == null || v != null && v <= hi);
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** Epoch ms (as text) of "yyyy-M-d[ HH:mm:ss]" or of an ms value; "" if unreadable. */
    static String msOf(String date) {
        if (date.matches("\\d{10,}")) return date;
        for (String p : new String[]{"yyyy-M-d HH:mm:ss", "yyyy-M-d"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return String.valueOf(f.parse(date).getTime());
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    static Comparator<JsonObject> byNum(String field) {
        return Comparator.comparingDouble(o -> {
            Double d = num(str(o, field));
            return d == null ? 0 : d;
        });
    }

    static final Comparator<JsonObject> NEWEST = byNum("createDate").reversed();

    /** One page: begin is the 1-based page number, count the page size. */
    static JsonArray page(List<JsonObject> rows, Req r) {
        int begin = Math.max(1, intOf(r.get("begin"), 1)), count = Math.max(1, intOf(r.get("count"), 10));
        JsonArray a = new JsonArray();
        for (int i = (begin - 1) * count; i < rows.size() && i < begin * count; i++) a.add(rows.get(i));
        return a;
    }

    /** Whether the keyword occurs in any of the record's text fields ("" matches all). */
    static boolean matches(JsonObject o, String keyword, String fields) {
        if (keyword.isEmpty()) return true;
        for (String f : fields.split(" ")) if (str(o, f).contains(keyword)) return true;
        return false;
    }

    static List<JsonObject> map(List<JsonObject> list, java.util.function.Function<JsonObject, JsonObject> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    static final String[] OIL = {"柴油", "汽油", "燃料油", "煤油", "原油", "其他油品"};
    static final String[] GAS = {"LPG", "LNG", "丙烷", "丁烷", "丙烯", "其他气体"};

    static String kindName(String kind) {
        return kind.equals("1") ? "油类" : kind.equals("2") ? "气类" : "";
    }

    static String productName(String kind, String productId) {
        int i = intOf(productId, 0);
        if (i < 1 || i > 6) return "";
        return kind.equals("1") ? OIL[i - 1] : kind.equals("2") ? GAS[i - 1] : "";
    }

    static String checkName(String checkFlag) {
        return checkFlag.equals("2") ? "审核成功" : checkFlag.equals("3") ? "审核失败" : "待审核";
    }
}
