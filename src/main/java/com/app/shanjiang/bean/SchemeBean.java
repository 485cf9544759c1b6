/*
 * Holds the parts of the deep link the app was opened with: host, path, encoded path, query, the
 * full data string, and an id and a url. It is Serializable, so it can be passed as an Intent
 * extra.
 */
package com.app.shanjiang.bean;

import java.io.Serializable;

/**
 * The parts of a deep link the app was opened with.
 */
public class SchemeBean implements Serializable {

    private String host;
    private String path;
    private String encodedPath;
    private String query;
    private String dataString;
    private String id;
    /**
     * Each field is independent and left null when not set; nothing here fills one field from
     * another.
     */
    private String url;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setEncodedPath(String encodedPath) {
        this.encodedPath = encodedPath;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
