/*
 * Parses UTC timestamps held in JSON string fields into Date objects, using a millisecond pattern
 * that ends in a literal Z.
 */
package com.mibenor.sendsecure.model.date;

import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.json.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Responsible of parsing string to date
 *
 */
public class IsoDateParser {
    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance through
     * initialValue.
     */
    private static final ThreadLocal<DateFormat> formatter = new ThreadLocal<DateFormat>() {
        protected DateFormat createFormatter() {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formatter;
        }

        @Override
        protected DateFormat initialValue() {
            return createFormatter();
        }
    };

    public Date parseDate(JsonObject object, String key) {
        try {
            // A blank value returns null. A value that is present but cannot be parsed is rethrown
            // as an unchecked RuntimeException wrapping the ParseException.
            if(StringUtils.isNotBlank(object.getString(key))) {
                return formatter.get().parse(object.getString(key));
            }
        } catch (ParseException exception) {
            throw new RuntimeException(exception);
        }

        return null;
    }
}
