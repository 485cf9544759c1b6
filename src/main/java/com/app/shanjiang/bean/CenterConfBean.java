package com.app.shanjiang.bean;

import java.util.List;

/**
 * The link cells of the "Me" page.
 */
public class CenterConfBean {

    /**
     * Null until set, so a reader cannot assume an empty list.
     */
    private List<PersonalLinkBean> links;

    public List<PersonalLinkBean> getLinks() {
        return links;
    }

    public void setLinks(List<PersonalLinkBean> links) {
        this.links = links;
    }
}
