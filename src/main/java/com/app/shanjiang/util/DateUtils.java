package com.app.shanjiang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates with a given pattern, e.g. "yyyy年MM月dd日".
 */
public class DateUtils {

    public static String formatDate(String pattern, long timeMillis) {
        // Uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * Milliseconds of the date text read with the pattern; 0 when it does not parse.
     */
    public static long getTimeByFormatDate(String pattern, String date) {
        try {
            // parse matches from the start and ignores trailing text. 0 on failure cannot be told
            // apart from the epoch.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
