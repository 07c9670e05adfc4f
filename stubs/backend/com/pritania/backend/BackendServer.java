// Stand-in for the app's backend, which can't be had here: an in-memory HTTP server (JDK HttpServer +
// Gson) on 127.0.0.1 at a free port, doing the bookkeeping of exactly the paths the app calls.
package com.pritania.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

/**
 * Replies are HTTP 200 JSON: Result {resultCode, resultMsg, resultBody} or, for the two ad config
 * paths, Result2 {code, msg, data}; code 1 is success. A request whose `token` header matches no
 * user, or a user path without one, gets {"resultCode":0,"resultMsg":"token失效"}. Settings are
 * public fields, the same for every user; tests may change them at any time.
 */
public class BackendServer {
    /** One account. Serialised as login's LoginBean (uid, activity, integral, telephone, name, regTime, token). */
    public static class User {
        public String uid, wxId, name, telephone = "", regTime, token;
        public double integral;
        public int activity;
        /** Signed days, as yyyy-MM-dd. */
        public transient Set<String> signDays = new HashSet<>();
    }

    /** The product the tower pop-up shows. */
    public static class TowerPop {
        public String id, pid, name, img;
        public int position;

        public TowerPop(String id, String pid, String name, String img, int position) {
            this.id = id;
            this.pid = pid;
            this.name = name;
            this.img = img;
            this.position = position;
        }
    }

    // config/showNewAd
    public boolean openAd = true;
    public int insertionTime = 30, sync = 1, cpmCount, ltvCount;
    public float ltv, allLtv;
    public String[] activeType = {};
    public double randomCount = 100;
    // config/get_preload_config
    public List<String> preloadReward = new ArrayList<>(List.of("reward_pos_1"));
    public List<String> preloadFlow = new ArrayList<>(List.of("flow_pos_1"));
    public int parallelNum = 2, preloadInterval = 10;
    // config/getCommonConfig, app/getVersionInfo
    public String style = "";
    public int versionCode = 0;
    public String versionName = "", versionContent = "";
    // new users' balances
    public double newUserIntegral = 0;
    public int newUserActivity = 0;
    // tower records count, tower pop-up product (null: nothing to pop), exchange and bidding lists
    public int towerCount = 0;
    public TowerPop towerPop;
    public final List<Object> exchangeList = new ArrayList<>(), olderExchangeList = new ArrayList<>(),
            biddingList = new ArrayList<>();
    /** Paths asked, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private final List<User> users = new ArrayList<>();
    private final Map<String, BiFunction<Map<String, String>, User, Object>> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private int nextUid = 10001;

    public static BackendServer start() {
        BackendServer b = new BackendServer();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized User user(String token) {
        for (User u : users) if (token != null && token.equals(u.token)) return u;
        return null;
    }

    /** The user of this wxId or, as the app's re-login sends it as wxId, of this uid. */
    public synchronized User userByWxId(String wxId) {
        for (User u : users) if (wxId.equals(u.wxId) || wxId.equals(u.uid)) return u;
        return null;
    }

    private BackendServer() {
        openRoute("app/appLogin", (p, u) -> login(p));
        openRoute("config/showNewAd", (p, u) -> ok2(map("open", openAd, "insertionTime", insertionTime, "sync", sync,
                "cpmCount", cpmCount, "ltv", ltv, "ltv_count", ltvCount, "allLtv", allLtv,
                "activeType", activeType, "randomCount", randomCount)));
        openRoute("config/get_preload_config", (p, u) -> ok2(map("reward", preloadReward, "flow", preloadFlow,
                "parallelNum", parallelNum, "interval", preloadInterval)));
        openRoute("config/getCommonConfig", (p, u) -> ok(map("style", style)));
        openRoute("app/getVersionInfo", (p, u) -> ok(map("versionCode", versionCode, "versionName", versionName,
                "content", versionContent)));
        openRoute("app/getBiddingProductList", (p, u) -> ok(biddingList));
        routes.put("app/takeIntegral", (p, u) -> changeScore(u, num(p, "score"), 1));
        routes.put("app/reduceIntegral", (p, u) -> changeScore(u, num(p, "score"), -1));
        routes.put("app/getAccountInfo", (p, u) -> ok(map("integral", u.integral)));
        routes.put("app/addActivity", (p, u) -> changeActivity(u, (int) num(p, "activity"), "true".equals(p.get("add"))));
        routes.put("app/getUserActivity", (p, u) -> ok(u.activity));
        routes.put("app/getNewSigns", (p, u) -> ok(map("todaySign", u.signDays.contains(LocalDate.now().toString()))));
        routes.put("app/newSign", (p, u) -> u.signDays.add(LocalDate.now().toString()) ? ok(null) : fail("今日已签到"));
        routes.put("user_exchange/hasTowerCountAndReminder", (p, u) -> ok(towerCount));
        routes.put("user_exchange/hasTowerPop", (p, u) -> ok(towerPop));
        routes.put("user_exchange/getNewExchangeAllList", (p, u) -> ok(map("list", exchangeList)));
        routes.put("user_exchange/getOlderExChangeList", (p, u) -> ok(map("list", olderExchangeList)));
    }

    private void openRoute(String path, BiFunction<Map<String, String>, User, Object> route) {
        routes.put(path, route);
        open.add(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!body.isEmpty() && type != null && type.contains("json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        }
        calls.add(path);
        BiFunction<Map<String, String>, User, Object> route = routes.get(path);
        String token = ex.getRequestHeaders().getFirst("token");
        Object reply;
        synchronized (this) {
            User u = user(token);
            if (route == null) reply = null;
            else if (u == null && (token != null || !open.contains(path))) reply = fail("token失效");
            else {
                try {
                    reply = route.apply(p, u);
                } catch (RuntimeException e) {
                    reply = fail("参数错误");
                }
            }
        }
        byte[] out = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One account per wxId, made on its first login; every login gives a new token. */
    private Object login(Map<String, String> p) {
        String wxId = p.get("wxId");
        if (wxId == null || wxId.isEmpty()) return fail("参数错误");
        User u = userByWxId(wxId);
        if (u == null) {
            u = new User();
            u.uid = String.valueOf(nextUid++);
            u.wxId = wxId;
            u.name = p.get("name");
            u.regTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            u.integral = newUserIntegral;
            u.activity = newUserActivity;
            users.add(u);
        }
        u.token = UUID.randomUUID().toString();
        return ok(u);
    }

    /** Adds (sign 1) or spends (sign -1) coins; answers {rewardScore: the change, integral}. */
    private Object changeScore(User u, double score, int sign) {
        if (!(score > 0)) return fail("参数错误");
        if (sign < 0 && u.integral < score) return fail("金币不足");
        u.integral += sign * score;
        return ok(map("rewardScore", sign * score, "integral", u.integral));
    }

    /** Adds or spends activity; answers the new balance. */
    private Object changeActivity(User u, int amount, boolean add) {
        if (amount <= 0) return fail("参数错误");
        if (!add && u.activity < amount) return fail("活跃度不足");
        u.activity += add ? amount : -amount;
        return ok(u.activity);
    }

    private static double num(Map<String, String> p, String key) {
        return Double.parseDouble(p.get(key));
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Object ok(Object body) {
        return map("resultCode", 1, "resultMsg", "", "resultBody", body);
    }

    private static Object fail(String msg) {
        return map("resultCode", 0, "resultMsg", msg);
    }

    private static Object ok2(Object data) {
        return map("code", 1, "msg", "", "data", data);
    }
}
