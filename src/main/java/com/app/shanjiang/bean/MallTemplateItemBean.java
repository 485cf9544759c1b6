package com.app.shanjiang.bean;

import com.app.shanjiang.data.JumpPageData;

/**
 * One picture of a mall template; wh is its "width:height"; a tap leads where its JumpPageData says.
 */
public class MallTemplateItemBean extends JumpPageData {

    /**
     * Text in the form "width:height". For example, "2:1" means the picture is half as tall as it
     * is wide.
     */
    private String wh;

    public String getWh() {
        return wh;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }
}
