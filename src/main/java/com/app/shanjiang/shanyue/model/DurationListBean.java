/*
 * Plain holder for one duration option with its price, display name and payment note.
 */
package com.app.shanjiang.shanyue.model;

public class DurationListBean {
    private String duration;
    private String price;
    private String durationName;
    private String payNote;

    public String getPayNote() {
        return payNote;
    }

    public void setPayNote(String payNote) {
        this.payNote = payNote;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPrice() {
        // Prefixes the stored price with "¥", so "200" reads back as "¥200" and a null price as
        // "¥null"; setPrice stores the value without the sign.
        return "¥" + price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDurationName() {
        return durationName;
    }

    public void setDurationName(String durationName) {
        this.durationName = durationName;
    }
}
