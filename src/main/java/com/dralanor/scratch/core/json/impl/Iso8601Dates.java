package com.dralanor.scratch.core.json.impl;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Writes and reads ISO 8601 timestamps, working in the Zulu zone by default.
 */
public class Iso8601Dates {
    public static final TimeZone ZULU = TimeZone.getTimeZone("Zulu");

    /**
     * Formats a Date into a date/time string in Zulu time.
     *
     * @param date the time value to be formatted into a time string.
     * @return the formatted time string in the Zulu TimeZone.
     */
    public static String format(Date date)
    {
        // formatInZone already ends in "Z". The regex also turns any sign followed by four digits
        // into "Z".
        return (date == null) ? null : formatInZone(date, ZULU).replaceAll("(-|\\+)[0-9]{4}", "Z");
    }

    private static String formatInZone(final Date date, final TimeZone zone) {
        final Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        // Setting the zone after the time keeps the same instant, so the fields below are read in
        // that zone.
        calendar.setTimeZone(zone);

        // 24 characters fits "yyyy-MM-ddTHH:mm:ss.SSSZ" for a four-digit year.
        final StringBuilder sb = new StringBuilder(24);

        sb.append(calendar.get(Calendar.YEAR)).append("-");
        appendPadded(sb, 2, calendar.get(Calendar.MONTH) + 1);
        sb.append("-");
        appendPadded(sb, 2, calendar.get(Calendar.DAY_OF_MONTH));
        sb.append("T");
        appendPadded(sb, 2, calendar.get(Calendar.HOUR_OF_DAY));
        sb.append(":");
        appendPadded(sb, 2, calendar.get(Calendar.MINUTE));
        sb.append(":");
        appendPadded(sb, 2, calendar.get(Calendar.SECOND));
        sb.append(".");
        appendPadded(sb, 3, calendar.get(Calendar.MILLISECOND));
        sb.append("Z");

        return sb.toString();
    }

    /**
     * Parses an ISO8601 string formatted date in UTC
     * Does not validate the time portion.
     *
     * @param input The ISO8601 string formatted date.
     */
    public static Calendar parse(final String input)
    {
        return parseInZone(input, ZULU);
    }

    /**
     * Parses an ISO8601 string formatted date in a given time zone
     * Does not validate the time portion.
     *
     * @param input The ISO8601 string formatted date.
     * @param zone Time Zone to use.
     */
    public static Calendar parseInZone(final String input, final TimeZone zone)
    {
        final String pattern = "yyyy-MM-dd'T'HH:mm:ssZ";
        return parseWithPattern(input, zone, pattern);
    }

    private static Calendar parseWithPattern(final String input, final TimeZone zone, final String pattern)
    {
        // For the 22-character pattern, two quotes and one Z are counted: 22 - 3 = 19, which keeps
        // "yyyy-MM-ddTHH:mm:ss".
        final int noQuotes = countQuoteChars(pattern);

        // Input shorter than 19 characters throws StringIndexOutOfBoundsException. Any offset in
        // the input is dropped, so the fields are taken in the given zone.
        final String adjacent = input.substring(0, pattern.length() - noQuotes);
        // The result is exactly 20 characters, so toCalendar's millisecond branch never applies on
        // this path.
        final String adjacentZulu = adjacent + "Z";

        return toCalendar(adjacentZulu, zone);
    }

    /**
     * Left-pads with zeros, for example desiredLength 3 and value 7 gives "007". Longer values are
     * not truncated.
     */
    private static void appendPadded(final StringBuilder sb, final int desiredLength, final int value) {
        final String str = Integer.valueOf(value).toString();
        for (int ax = (desiredLength - str.length()); ax > 0; ax--) {
            sb.append("0");
        }
        sb.append(str);
    }

    private static int countQuoteChars(final String input)
    {
        int count = 0;

        for (int ax = 0; ax < input.length(); ax++)
        {
            if ((input.charAt(ax) == '\'') || (input.charAt(ax) == 'Z')) {
                count++;
            }
        }

        return count;
    }

    /**
     * Reads fixed character offsets. A non-digit at any of these offsets throws
     * NumberFormatException.
     */
    private static Calendar toCalendar(final String input, final TimeZone zone)
    {
        // Expects something like: 1957-08-13T07:00:00.000Z
        final int years = Integer.valueOf(input.substring(0, 4));
        final int months = Integer.valueOf(input.substring(5, 7)) - 1; // Java Months are zero based
        final int days = Integer.valueOf(input.substring(8, 10));
        final int hours = Integer.valueOf(input.substring(11, 13));
        final int minutes = Integer.valueOf(input.substring(14, 16));
        final int seconds = Integer.valueOf(input.substring(17, 19));

        Calendar calendar = Calendar.getInstance(zone);
        calendar.set(years, months, days, hours, minutes, seconds);
        calendar.set(Calendar.MILLISECOND, 0);

        // Milliseconds are read from offsets 20 to 22 only when the string is longer than 20
        // characters.
        final int miliseconds = (input.length() > 20) ? Integer.valueOf(input.substring(20, 23)) : 0;
        calendar.set(Calendar.MILLISECOND, miliseconds);

        return calendar;
    }
}
