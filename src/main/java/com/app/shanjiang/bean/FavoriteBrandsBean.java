package com.app.shanjiang.bean;

import java.util.List;

/**
 * The followed brands with their running and coming sales.
 */
public class FavoriteBrandsBean extends BaseBean {

    /**
     * Any of the three may be null when the answer leaves it out.
     */
    private List<BrandItemBean> brands;
    /**
     * There is a single running-sale group, but the coming (preheat) groups arrive as a list.
     */
    private SaleSpecialBean saleSpecial;
    private List<SaleSpecialBean> preheatSpecial;

    public List<BrandItemBean> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandItemBean> brands) {
        this.brands = brands;
    }

    public SaleSpecialBean getSaleSpecial() {
        return saleSpecial;
    }

    public void setSaleSpecial(SaleSpecialBean saleSpecial) {
        this.saleSpecial = saleSpecial;
    }

    public List<SaleSpecialBean> getPreheatSpecial() {
        return preheatSpecial;
    }

    public void setPreheatSpecial(List<SaleSpecialBean> preheatSpecial) {
        this.preheatSpecial = preheatSpecial;
    }

    /**
     * A followed brand. down stays false unless set.
     */
    public static class BrandItemBean {
        private String brandId;
        private String brandName;
        private String imgUrl;
        private boolean down;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isDown() {
            return down;
        }

        public void setDown(boolean down) {
            this.down = down;
        }
    }

    /**
     * A titled group of specials with its icon. The specials reuse ForegroundItemBean.
     */
    public static class SaleSpecialBean {
        private String icon;
        private String title;
        private List<ForegroundItemBean> specials;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ForegroundItemBean> getSpecials() {
            return specials;
        }

        public void setSpecials(List<ForegroundItemBean> specials) {
            this.specials = specials;
        }
    }
}
