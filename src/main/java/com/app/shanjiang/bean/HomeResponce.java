/*
 * The shop home answer: BaseBean's result plus a list of template rows and a list of goods. Each
 * template row carries a layout type number and the pictures shown in that row.
 */
package com.app.shanjiang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The shop home answer.
 */
public class HomeResponce extends BaseBean {

    /**
     * Both lists stay null until set, and each is set on its own.
     */
    private List<Templates> templates;
    private List<HomeGoodsBean> goods;

    public List<Templates> getTemplates() {
        return templates;
    }

    public void setTemplates(List<Templates> templates) {
        this.templates = templates;
    }

    public List<HomeGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<HomeGoodsBean> goods) {
        this.goods = goods;
    }

    /** One template row: its layout type (see view.TemplatesView) and its pictures. */
    public static class Templates implements Serializable {
        /**
         * tType selects the row layout; the accessors are spelled getTType and setTType, with a
         * capital T after get and set.
         */
        private int tType;
        private List<MallTemplateItemBean> item;

        public int getTType() {
            return tType;
        }

        public void setTType(int tType) {
            this.tType = tType;
        }

        public List<MallTemplateItemBean> getItem() {
            return item;
        }

        public void setItem(List<MallTemplateItemBean> item) {
            this.item = item;
        }
    }
}
