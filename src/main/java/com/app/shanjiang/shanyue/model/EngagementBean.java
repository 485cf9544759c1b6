/*
 * Response holder for a listing screen: a page of person entries, the next page number, banner
 * items with a ratio string, filter skill types and display templates. The nested BannerBean holds
 * one banner's image, link and integer type. Paging uses the same parsing rule as BabyListBean.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.bean.HomeResponce;

import java.io.Serializable;
import java.util.List;

/**
 * 约技的实体
 */
public class EngagementBean extends BaseBean implements Serializable {
    private List<BabyInfoBean> babys;
    private String nextPage;
    private List<BannerBean> banners;
    private List<SkillTypeBean> skills;//筛选的技能请求参数
    /**
     * 模板列表
     */
    private List<HomeResponce.Templates> templates;

    /**
     * Kept as a raw string; nothing in this class parses it.
     */
    private String bannerRatio;

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public int getNextPage() {
        // A null or empty nextPage gives 0 and a number string gives its value; other text throws
        // NumberFormatException.
        return nextPage == null || "".equals(nextPage) ? 0 : Integer.parseInt(nextPage);
    }

    public String getBannerRatio() {
        return bannerRatio;
    }

    public void setBannerRatio(String bannerRatio) {
        this.bannerRatio = bannerRatio;
    }

    public List<SkillTypeBean> getSkills() {
        return skills;
    }

    public void setSkills(List<SkillTypeBean> skills) {
        this.skills = skills;
    }

    public List<HomeResponce.Templates> getTemplates() {
        return templates;
    }

    public void setTemplates(List<HomeResponce.Templates> templates) {
        this.templates = templates;
    }

    public List<BabyInfoBean> getBabys() {
        return babys;
    }

    public void setBabys(List<BabyInfoBean> babys) {
        this.babys = babys;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    /**
     * This is a static nested class, so banners are created and serialized without an enclosing
     * EngagementBean instance.
     */
    public static class BannerBean implements Serializable {
        private String bannerImg;
        private String link;
        /**
         * Integer banner type; this class gives its values no meaning.
         */
        private int type;

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
