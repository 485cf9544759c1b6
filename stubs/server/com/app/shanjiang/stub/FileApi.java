package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

/**
 * The file store of the backend stand-in, where the NOS upload stand-in puts media (NetEase's
 * cloud storage can't be reached here): POST {@code files?bucket=&key=} with a multipart part
 * "file" stores it (state "files"); GET {@code files?key=} serves its bytes.
 */
public class FileApi {
    public static void register(final StubServer s) {
        s.path("/files", new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                if ("POST".equals(call.method)) {
                    byte[] bytes = call.files.get("file");
                    if (bytes == null || !call.has("key")) {
                        return StubServer.fail("no file");
                    }
                    JSONObject file = new JSONObject();
                    file.put("vid", String.valueOf(s.nextId("files", "vid")));
                    file.put("bucket", call.param("bucket", ""));
                    file.put("key", call.param("key"));
                    file.put("url", s.base() + "files?key=" + call.param("key"));
                    s.list("files").add(file);
                    JSONObject ret = (JSONObject) file.clone();
                    file.put("data", Base64.getEncoder().encodeToString(bytes));
                    return StubServer.ok("ret", ret);
                }
                JSONObject file = s.find("files", "key", call.param("key"));
                return file == null ? StubServer.fail("no such file") : Base64.getDecoder().decode(file.getString("data"));
            }
        });
    }

    /** Keeps an uploaded file in the store, which serves it; returns its URL. */
    static String store(StubServer s, String name, byte[] bytes) {
        JSONObject file = new JSONObject();
        file.put("vid", String.valueOf(s.nextId("files", "vid")));
        file.put("key", "upload/" + file.getString("vid") + "/" + name);
        file.put("url", s.base() + "files?key=" + file.getString("key"));
        file.put("data", Base64.getEncoder().encodeToString(bytes));
        s.list("files").add(file);
        return file.getString("url");
    }
}
