/*
 * Computes pixel sizes for mall template images from each item's "width:height" string, scaled so
 * the summed widths of the items sharing a row fill the screen width from MainApp. getTotalWidth
 * picks the items in that row, and getLayoutHeight, getIvWidth and getIvHeight multiply a raw size
 * by screen width / total width. getComImageW and getComImageH choose, per template type and item
 * index, which list and which formula to use. Every method expects each string to contain a colon
 * with numeric parts.
 */
package com.app.shanjiang.view;

import com.app.shanjiang.bean.MallTemplateItemBean;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.List;

public class TemplatesView {

    // 右边多
    public static final int TEMPTYPE = 0;
    // 上 右下
    public static final int TEMPTYPE1 = 1;
    //左下 上
    public static final int TEMPTYPE2 = 2;
    //上 左下
    public static final int TEMPTYPE3 = 3;
    // 右上左下
    public static final int TEMPTYPE4 = 4;
    // 左2右1
    public static final int TEMPTYPE5 = 5;

    /**
     * Example for TEMPTYPE1 on a 1080 px screen with items "300:200", "300:100", "600:100": the
     * total width is 600, so the height is 200 / 600 * 1080, about 360, before Util.floatTransInt.
     * Types 1 to 5 return 0 unless there are more than two items.
     */
    public static int getLayoutHeight(int temptype, List<MallTemplateItemBean> beans) {
        int height = 0;
        if (temptype == TEMPTYPE) {
            MallTemplateItemBean bean = beans.get(0);
            int firsth = 0;
            // Only in TEMPTYPE is a parse failure caught, leaving firsth at 0 and hence a height
            // of 0.
            try {
                firsth = Integer.parseInt(bean.getWh().split(":")[1]);
            } catch (Exception e) {

            }
            height = Util.floatTransInt(Float.valueOf(firsth) / (float) getTotalWidth(beans, temptype) * (float) MainApp.getAppInstance().getScreenWidth());
        } else if (temptype == TEMPTYPE1 || temptype == TEMPTYPE2 || temptype == TEMPTYPE5) {
            if (beans.size() > 2) {
                height = Util.floatTransInt(Integer.parseInt(beans.get(0).getWh().split(":")[1]) / Float.valueOf(getTotalWidth(beans, temptype)) *
                        (float) MainApp.getAppInstance().getScreenWidth());
            }
        } else if (temptype == TEMPTYPE3 || temptype == TEMPTYPE4) {
            if (beans.size() > 2) {
                // TEMPTYPE3 and TEMPTYPE4 take the layout height from the second item, not the
                // first.
                height = Util.floatTransInt(Integer.parseInt(beans.get(1).getWh().split(":")[1]) / Float.valueOf(getTotalWidth(beans, temptype)) *
                        (float) MainApp.getAppInstance().getScreenWidth());
            }
        }


        return height;
    }

    /**
     * Sums the raw widths of the items sharing a row: all items for TEMPTYPE, the first three for
     * TEMPTYPE5 and the first two for every other type, so those types need at least that many
     * items.
     */
    private static int getTotalWidth(List<MallTemplateItemBean> beans, int type) {
        int w = 0;
        if (type == TEMPTYPE) {
            for (int i = 0; i < beans.size(); i++) {
                w += Integer.parseInt(beans.get(i).getWh().split(":")[0]);
            }
        } else if (type == TEMPTYPE5) {
            for (int i = 0; i < 3; i++) {
                w += Integer.parseInt(beans.get(i).getWh().split(":")[0]);
            }
        } else {
            for (int i = 0; i < 2; i++) {
                w += Integer.parseInt(beans.get(i).getWh().split(":")[0]);
            }
        }
        return w;
    }

    public static int getComImageW(int temptype, int index, List<MallTemplateItemBean> beans, MallTemplateItemBean Bean) {
        int w = 0;
        if (temptype == TEMPTYPE2 || temptype == TEMPTYPE4) {// 左右
            if (index < 2) {
                w = getIvWidth(temptype, beans, Bean);
            } else {
                // Items from index 2 onward are sized against the list minus its last two entries.
                w = getIvWidth(temptype, getDoubleItem(beans, 2), Bean);
            }
        } else {
            w = getIvWidth(temptype, beans, Bean);
        }
        return w;
    }

    /**
     * Returns a new list holding the input minus its last count entries, leaving the input
     * unchanged; for four items and count 2 it holds the first two. The list must have at least
     * count items.
     */
    private static List<MallTemplateItemBean> getDoubleItem(List<MallTemplateItemBean> beans, int count) {
        List<MallTemplateItemBean> mbeans = new ArrayList<>();
        mbeans.addAll(beans);
        for (int i = 0; i < count; i++) {
            mbeans.remove(mbeans.size() - 1);
        }
        return mbeans;
    }

    public static int getComImageH(int temptype, int index, List<MallTemplateItemBean> beans, MallTemplateItemBean Bean) {
        int h = 0;
        if (temptype == TEMPTYPE1 && index == 2) {
            // The third cell is given the first item's height minus the second's in raw, unscaled
            // units, for example 200 - 100 = 100.
            h = Integer.parseInt(beans.get(0).getWh().split(":")[1].toString()) - Integer.parseInt(beans.get(1).getWh().split(":")[1].toString());

        } else if (temptype == TEMPTYPE3 && index == 2) {
            h = Integer.parseInt(beans.get(1).getWh().split(":")[1].toString()) - Integer.parseInt(beans.get(0).getWh().split(":")[1].toString());

        } else if (temptype == TEMPTYPE5) {
            h = getIvHeight(TEMPTYPE5, beans, Bean);

        }else {
            // Every remaining type is sized with the TEMPTYPE1 formula, so the total width comes
            // from the first two items.
            h = getIvHeight(TEMPTYPE1, beans, Bean);
        }

        return h;
    }

    /**
     * Only TEMPTYPE, TEMPTYPE1 and TEMPTYPE5 give a nonzero height; any other type returns 0.
     */
    public static int getIvHeight(int temptype, List<MallTemplateItemBean> beans, MallTemplateItemBean Bean) {
        int h = 0;
        int w = getTotalWidth(beans, temptype);
        if (temptype == TEMPTYPE) {
            h = Util.floatTransInt(Float.valueOf(Bean.getWh().split(":")[1]) / w * (float) MainApp.getAppInstance().getScreenWidth());
        } else if (temptype == TEMPTYPE1 || temptype == TEMPTYPE5) {// 上下
            h = Util.floatTransInt(Float.valueOf(Bean.getWh().split(":")[1]) / w * (float) MainApp.getAppInstance().getScreenWidth());
        }

        return h;
    }

    public static int getIvWidth(int temptype, List<MallTemplateItemBean> beans, MallTemplateItemBean Bean) {
        int w = 0;
        int count = beans.size();
        if (temptype == TEMPTYPE) {
            // TEMPTYPE splits the screen evenly by item count, for example 1080 / 3 = 360, so the
            // list must not be empty.
            w = MainApp.getAppInstance().getScreenWidth() / count;
        } else {

            int totalW = getTotalWidth(beans, temptype);
            // Other types scale the item's raw width by screen width / total width, for example
            // 1080 / 600 * 300 = 540.
            w = Util.floatTransInt(Float.valueOf(MainApp.getAppInstance().getScreenWidth()) / Float.valueOf(totalW) * Integer
                    .parseInt(Bean
                            .getWh().split(
                                    ":")[0]));
        }
        return w;
    }

}
