/*
 * Formats and parses dates with SimpleDateFormat patterns in the device's default locale, and
 * builds the current moment, today and the first of this month through dateToString. A new
 * formatter is made on each call, so the methods share no state.
 */
package com.caldetec.iot.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Throws ParseException only when the start of the text cannot be read with the pattern; any
     * text after a successful match is ignored.
     */
    public static Date stringToDate(String time, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
    }

    /**
     * The current moment as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNow() {
        return dateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getTodayDate() {
        return dateToString(new Date(), "yyyy-MM-dd");
    }

    /**
     * The first day of the current month as "yyyy-MM-dd".
     */
    public static String getMonthFirst() {
        Calendar calendar = Calendar.getInstance();
        // Only the day is changed, so the hour, minute and second of now stay in the Date; the
        // "yyyy-MM-dd" pattern then drops them.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return dateToString(calendar.getTime(), "yyyy-MM-dd");
    }
}
