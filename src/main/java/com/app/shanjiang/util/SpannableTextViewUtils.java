/*
 * Builds SpannableStringBuilders with parts of a text drawn in one colour. It can colour either
 * the first match of a given substring or every run of digits. The text itself is left unchanged,
 * and only ForegroundColorSpans are added.
 */
package com.app.shanjiang.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Texts with parts drawn in a highlight colour.
 */
public class SpannableTextViewUtils {

    /** Colours the first occurrence of part inside text. */
    public static SpannableStringBuilder getHighlightStyle(String part, String text, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // A null or empty part yields -1, so no span is added. Otherwise only the first match is
        // used, e.g. part "5" in "15元5折" colours index 1 only.
        int start = part == null || part.length() == 0 ? -1 : text.indexOf(part);
        if (start >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncoloured.
            builder.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** Colours every whole number inside text. */
    public static SpannableStringBuilder getIntNumberHighLightStyle(String text, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // \d+ takes whole digit runs, e.g. "买2送10" colours "2" and "10". "3.5" becomes two runs,
        // "3" and "5".
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
