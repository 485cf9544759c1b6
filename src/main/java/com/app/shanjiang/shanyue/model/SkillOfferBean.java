/*
 * A single skill offer: ids, name, note, price, order count, status code and name, a summary,
 * duration options, and whether it belongs to the user's own page. Visibility helpers read status
 * against SkillOfferStatus codes. getFormatPrice joins the price with the unit of the selected
 * duration. getLimitSkillNote trims the note for lists. It is Serializable so it can be passed to
 * edit screens.
 */
package com.app.shanjiang.shanyue.model;

import java.io.Serializable;
import java.util.List;

/**
 * 技能报价
 */
public class SkillOfferBean implements Serializable {
    /**
     * 技能说明最多显示的字数
     */
    private static final int NOTE_LIMIT = 30;
    private String skillId;
    private String skillName;
    private String skillNote;
    private String price;
    private String orderNum;
    /**
     * A raw status code; isApplied and updateBtVisible compare it with SkillOfferStatus codes.
     */
    private String status;
    private String statusName;
    private SummaryBean summary;
    /**
     * Price options. At most one is expected to be selected, but getFormatPrice only uses the
     * first selected one that has a unit.
     */
    private List<DurationsBean> durations;
    /**
     * True when the skill is shown on the user's own page; it gates updateBtVisible.
     */
    private boolean mainPageSkill;

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getSkillNote() {
        return skillNote;
    }

    public void setSkillNote(String skillNote) {
        this.skillNote = skillNote;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public List<DurationsBean> getDurations() {
        return durations;
    }

    public void setDurations(List<DurationsBean> durations) {
        this.durations = durations;
    }

    public boolean isMainPageSkill() {
        return mainPageSkill;
    }

    public void setMainPageSkill(boolean mainPageSkill) {
        this.mainPageSkill = mainPageSkill;
    }

    /**
     * 未申请的技能状态为"0"
     */
    public boolean isApplied() {
        // Only the exact unapplied code gives false. Any other value, including null, counts as
        // applied.
        return !SkillOfferStatus.UNAPPLIED.getStatus().equals(status);
    }

    public boolean priceLableVisible() {
        // Same rule as isApplied: the price label shows for any skill that is not unapplied.
        return isApplied();
    }

    /**
     * 自己主页的技能可申请或修改，审核中的除外
     */
    public boolean updateBtVisible() {
        // For example, with mainPageSkill true, status "1" hides the button, while "0", null or
        // any other code shows it. With mainPageSkill false the button is always hidden.
        return mainPageSkill && !SkillOfferStatus.APPLYING.getStatus().equals(status);
    }

    /**
     * 价格，如“¥100/小时”，单位取选中的时长
     */
    public String getFormatPrice() {
        // Starts with the yuan sign and the price, then adds "/unit" from the first duration that
        // is both selected and has a non-null unit. A selected duration without a unit is skipped
        // and the search goes on. With no match the result is just "¥" plus the price, for example
        // "¥100".
        StringBuilder builder = new StringBuilder("¥").append(price);
        if (durations != null) {
            for (DurationsBean duration : durations) {
                if (duration.isSelected() && duration.getUnit() != null) {
                    builder.append("/").append(duration.getUnit());
                    break;
                }
            }
        }
        return builder.toString();
    }

    public String getLimitSkillNote() {
        // Null or short notes come back unchanged. For example, a 35-character note becomes its
        // first 30 characters plus "...", which is 33 in all. The length counts UTF-16 units, so a
        // surrogate pair at the cut can be split.
        if (skillNote == null || skillNote.length() <= NOTE_LIMIT) {
            return skillNote;
        }
        return skillNote.substring(0, NOTE_LIMIT) + "...";
    }

    /**
     * A single duration option with its code, name, price range, unit and selected flag.
     */
    public static class DurationsBean implements Serializable {
        private String duration;
        private String durationName;
        private String priceRange;
        private String unit;
        /**
         * Read by getFormatPrice to pick the unit.
         */
        private boolean selected;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDurationName() {
            return durationName;
        }

        public void setDurationName(String durationName) {
            this.durationName = durationName;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

    /**
     * Only two status codes are named; any other value is treated as applied and editable by the
     * helpers above.
     */
    public enum SkillOfferStatus {
        UNAPPLIED("0"),
        APPLYING("1");

        private String status;

        SkillOfferStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }
}
