package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One request to the backend stand-in: its query, form and multipart parameters together
 * (a later one wins), and any uploaded files. The app keeps cookies (net.JsonRequest), so a login
 * session is the cookie "sid" that {@link #login} sets; {@link #user()} is the session's user.
 */
public class Call {
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final StubServer server;
    public final String method;
    private final HttpExchange exchange;
    private String sid;

    Call(HttpExchange exchange, StubServer server) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        for (String c : cookies == null ? new String[0] : cookies.split(";\\s*")) {
            if (c.startsWith("sid=")) {
                sid = c.substring(4);
            }
        }
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = StubServer.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attr(head, "name");
            if (name == null) {
                continue;
            }
            if (attr(head, "filename") != null) {
                files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    public boolean has(String name) {
        return params.containsKey(name) && !params.get(name).isEmpty();
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String orElse) {
        return has(name) ? params.get(name) : orElse;
    }

    public int intParam(String name, int orElse) {
        try {
            return has(name) ? Integer.parseInt(params.get(name).trim()) : orElse;
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /** The sessions of the state: sid to user id. */
    private JSONObject sessions() {
        JSONObject s = server.data.getJSONObject("sessions");
        if (s == null) {
            s = new JSONObject();
            server.data.put("sessions", s);
        }
        return s;
    }

    /** The logged-in user (an entry of "users") of this call's session, or null. */
    public JSONObject user() {
        String id = sid == null ? null : sessions().getString(sid);
        return id == null ? null : server.find("users", "id", id);
    }

    /** Starts a session for the user: the answer sets its cookie. */
    public void login(String userId) {
        sid = UUID.randomUUID().toString();
        sessions().put(sid, userId);
        exchange.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
    }

    public void logout() {
        if (sid != null) {
            sessions().remove(sid);
        }
    }
}
