/*
 * Orders sort models by their sort letters, with a null letter counted as "#" and every "#" entry
 * after every other; non-"#" letters compare as strings, so "A" comes before "B".
 */
package com.app.shanjiang.sortview;

import java.util.Comparator;

/**
 * 按首字母排序，"#"组排在最后
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String a = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String b = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (a.equals("#") != b.equals("#")) {
            return a.equals("#") ? 1 : -1;
        }
        return a.compareTo(b);
    }
}
