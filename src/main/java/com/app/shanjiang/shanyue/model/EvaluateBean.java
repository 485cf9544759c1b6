/*
 * A single review: who wrote it, their level, an integer score, the text, the date and an
 * anonymous flag. The class only holds data. It does no range check on the score and does no date
 * handling. It is Serializable so it can be passed in an Intent or Bundle.
 */
package com.app.shanjiang.shanyue.model;

import java.io.Serializable;

/**
 * 评价
 */
public class EvaluateBean implements Serializable {
    private String userId;
    private String nickName;
    private String headIcon;
    private String level;
    /**
     * Kept as an int, so it reads 0 until set, which cannot be told apart from a real score of 0.
     */
    private int score;
    private String commentInfo;
    private String commentDate;
    /**
     * Only stored here. Nothing in this class hides nickName or headIcon when the flag is true, so
     * any hiding must happen where it is shown.
     */
    private boolean anonymous;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(String commentInfo) {
        this.commentInfo = commentInfo;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

}
