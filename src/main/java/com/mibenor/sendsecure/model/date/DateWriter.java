package com.mibenor.sendsecure.model.date;

import com.dralanor.scratch.core.json.MutableJsonObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Responsible of writing dates to JSON in the one format that IsoDateParser reads back.
 *
 */
public class DateWriter {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    private static final ThreadLocal<DateFormat> formatter = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // The 'Z' in the pattern is a literal, so the time must be formatted in UTC or it
            // would carry a false zone mark.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formatter;
        }
    };

    /**
     * A null date leaves the key out.
     */
    public void write(MutableJsonObject object, String key, Date date) {
        // Callers need not check for null first.
        if (date != null) {
            object.putString(key, formatter.get().format(date));
        }
    }
}
