/*
 * Target of a tap on a list cell or banner. type picks the kind of screen and linkId what it
 * opens, with name, picture, sex and template id as extras. MallTemplateItemBean extends it to add
 * the picture size.
 */
package com.app.shanjiang.data;

/**
 * Where a list cell or banner leads: type picks the screen, linkId what it opens.
 */
public class JumpPageData {

    /**
     * Left unset, type is 0.
     */
    private int type;
    private String linkId;
    private String name;
    private String imgUrl;
    private String sex;
    private String templateId;
    /**
     * mall and fromMall are separate flags; both read false when unset.
     */
    private boolean mall;
    private boolean fromMall;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public boolean isMall() {
        return mall;
    }

    public void setMall(boolean mall) {
        this.mall = mall;
    }

    public boolean isFromMall() {
        return fromMall;
    }

    public void setFromMall(boolean fromMall) {
        this.fromMall = fromMall;
    }
}
