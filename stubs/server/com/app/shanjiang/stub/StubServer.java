package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend server, which can't be reached here. A small HTTP server on
 * 127.0.0.1 that answers the module/action calls the app makes ({@code ...?m=Order&a=CreateOrder}),
 * keeping its state in memory, seeded from {@code seed.json} beside this file.
 * Each area of calls is a class in this package with {@code static void register(StubServer)};
 * {@link #AREAS} names them. Answers are flat JSON objects: {@code result} "1" on success, "0" with
 * a {@code message} on failure, plus the fields the app's beans read.
 */
public class StubServer {
    /** The system property the app reads its base URL from (see net.JsonRequest). */
    public static final String SETTING = "shanjiang.server";
    /** Classes of this package that register the calls of one area each. */
    static final String[] AREAS = {"StartApi", "AccountApi", "ShopApi", "YueApi", "UserApi", "OrderApi",
            "MessageApi", "FileApi", "ShellApi"};

    public interface Handler {
        /** Returns the answer: a JSONObject/Map/bean (sent as JSON), a String or byte[] (sent as is). */
        Object handle(Call call);
    }

    private static StubServer instance;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> paths = new HashMap<>();
    private HttpServer http;
    /** The state: the seed data, changed by the calls. */
    public JSONObject data;

    /** Starts the one server of this JVM on a free port and points the app's setting at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            instance = new StubServer();
            instance.listen(0);
        }
        System.setProperty(SETTING, instance.base());
        return instance;
    }

    public static StubServer get() {
        return start();
    }

    private StubServer() {
        reset();
        for (String area : AREAS) {
            try {
                Class.forName(StubServer.class.getPackage().getName() + "." + area)
                        .getMethod("register", StubServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area, e);
            }
        }
    }

    /** Puts the state back to the seed data. */
    public synchronized void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Registers the answer to {@code m=module&a=action} (matched without regard to case). */
    public void route(String module, String action, Handler handler) {
        routes.put(key(module, action), handler);
    }

    /** Registers the answer to a plain path such as "/time". */
    public void path(String path, Handler handler) {
        paths.put(path, handler);
    }

    private static String key(String module, String action) {
        return (module + "/" + action).toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            Call call = new Call(exchange, this);
            Handler handler = paths.get(exchange.getRequestURI().getPath());
            if (handler == null && call.has("m") && call.has("a")) {
                handler = routes.get(key(call.param("m"), call.param("a")));
            }
            if (handler == null) {
                answer = fail("unknown call " + exchange.getRequestURI());
            } else {
                synchronized (this) {
                    answer = handler.handle(call);
                }
            }
        } catch (RuntimeException e) {
            answer = fail(String.valueOf(e));
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer : (answer instanceof String ? (String) answer
                : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", answer instanceof byte[] ? "application/octet-stream"
                : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- answers and state helpers for the areas ----

    public static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("result", "1");
        o.put("message", "");
        return o;
    }

    /** A success answer carrying the given fields (key, value, key, value...). */
    public static JSONObject ok(Object... keysAndValues) {
        JSONObject o = ok();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    public static JSONObject fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("result", "0");
        o.put("message", message);
        return o;
    }

    /** The list stored under name in the state (created empty when missing). */
    public JSONArray list(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            data.put(name, a);
        }
        return a;
    }

    /** The first object of list name whose field equals value (compared as strings), or null. */
    public JSONObject find(String name, String field, Object value) {
        for (Object o : list(name)) {
            JSONObject j = (JSONObject) o;
            if (String.valueOf(value).equals(j.getString(field))) {
                return j;
            }
        }
        return null;
    }

    /** Next id for list name: one more than the largest numeric field "id" in it. */
    public int nextId(String name, String field) {
        int max = 0;
        for (Object o : list(name)) {
            Integer v = ((JSONObject) o).getInteger(field);
            if (v != null && v > max) {
                max = v;
            }
        }
        return max + 1;
    }

    /** One page of a list: page numbers start at 1. */
    public static JSONArray page(JSONArray all, int page, int size) {
        JSONArray out = new JSONArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
