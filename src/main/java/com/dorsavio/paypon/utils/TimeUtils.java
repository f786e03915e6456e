/*
 * Turns epoch-millisecond timestamps into text with SimpleDateFormat in the default locale and
 * time zone; the one-argument form uses the "yyyy.MM.dd HH:mm" pattern.
 */
package com.dorsavio.paypon.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

//时间格式类
public class TimeUtils {

    public static String dateFormat_day = "HH:mm";
    public static String dateFormat_month = "MM-dd";

    public static String dateToString(long data) {
        return dateToString(data, "yyyy.MM.dd HH:mm");
    }

    public static String dateToString(long data, String dateFormat) {
        Date date = new Date(data);
        // A new formatter on each call means no SimpleDateFormat state is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        String strDate = sdf.format(date);
        return strDate;
    }
}
