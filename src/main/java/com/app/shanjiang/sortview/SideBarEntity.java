/*
 * Pairs an index letter with a list position; both are set once in the constructor, and there are
 * no setters.
 */
package com.app.shanjiang.sortview;

/**
 * 侧边索引条目：显示的字母及其在列表中的位置
 */
public class SideBarEntity {
    private String letter;
    private int position;

    public SideBarEntity(String letter, int position) {
        this.letter = letter;
        this.position = position;
    }

    public String getLetter() {
        return letter;
    }

    public int getPosition() {
        return position;
    }
}
