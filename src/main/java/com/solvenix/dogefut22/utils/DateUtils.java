/*
 * Formats the current date and UTC time as strings and computes how long remains until a given UTC
 * hour, as text like "1h:29m".
 */
package com.solvenix.dogefut22.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {
    static final String UTC_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Uses the device's default time zone; month is zero-based in Calendar, hence the +1, and
     * toTwoDigit pads March 7 to 03 and 07.
     */
    public static String getStrToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int month = calendar.get(Calendar.MONTH)+1;
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String str = year + "-" + toTwoDigit(month) + "-" + toTwoDigit(day);
        return str;
    }

    private static String toTwoDigit(int val) {
        if(val < 10) {
            return "0" + val;
        } else {
            return String.valueOf(val);
        }
    }

    public static Date getUTCDateTime() {
        return uclStringToDate(getUTCDateTimeAsString());
    }

    // Current UTC date time in string format
    public static String getUTCDateTimeAsString()
    {
        // Formats now with the zone set to UTC, giving seconds precision with no zone marker in
        // the text.
        final SimpleDateFormat sdf = new SimpleDateFormat(UTC_DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String utcTime = sdf.format(new Date());

        return utcTime;
    }

    /**
     * Parses in the default time zone, so a Date built from a UTC string has local fields equal to
     * the UTC wall clock; a bad string becomes a RuntimeException.
     */
    public static Date uclStringToDate(String strDate){
        SimpleDateFormat dateFormat = new SimpleDateFormat(UTC_DATE_FORMAT);
        try {
            return dateFormat.parse(strDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Counts up to minute 59 of the hour before toHour. For toHour 12 at 10:30 UTC this calls
     * getTimeLeft(11, 59, 10, 30) and returns "1h:29m"; for toHour 2 at 23:10 it wraps past
     * midnight to "2h:49m".
     */
    public static String getUtcTimeLeft(int toHour) {
        Date date = getUTCDateTime();
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        // The Calendar uses the default zone, which matches how getUTCDateTime parsed the string,
        // so these fields are the UTC hour and minute.
        return getTimeLeft(toHour-1, 59, calendar.get(GregorianCalendar.HOUR_OF_DAY), calendar.get(GregorianCalendar.MINUTE));
    }

    public static String getTimeLeft(int toHour, int toMinute, int startHour, int startMinute) {
        int minuteDiff;
        int hourDiff;
        // Borrows an hour when the start minute is past the target minute, for example
        // getTimeLeft(5, 10, 3, 40) gives 30 minutes and 1 hour.
        if(startMinute > toMinute) {
            minuteDiff = 60 + toMinute - startMinute;
            --toHour;
        } else {
            minuteDiff = toMinute - startMinute;
        }
        // A start hour after the target hour means the target is on the next day, so 24 hours are
        // added.
        if(startHour > toHour) {
            hourDiff = 24 + toHour - startHour;
        } else {
            hourDiff = toHour - startHour;
        }
        // Minutes are padded to two digits; hours are not.
        return hourDiff + "h:" + (minuteDiff < 10 ? ("0" + minuteDiff) : minuteDiff) + "m";
    }
}
