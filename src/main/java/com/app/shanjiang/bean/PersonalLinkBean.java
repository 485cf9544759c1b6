/*
 * One link cell of the "Me" page, as listed by CenterConfBean. It holds an icon, name, tag and
 * url, all text, with plain accessors.
 */
package com.app.shanjiang.bean;

public class PersonalLinkBean {

    private String icon;
    private String name;
    /**
     * Free text; nothing here limits its values.
     */
    private String tag;
    private String url;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
