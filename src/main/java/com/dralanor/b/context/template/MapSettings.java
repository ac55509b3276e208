/*
 * Keeps settings in a private copy of a map and fills {key} placeholders in templates from it.
 * resolve reads each key through getValue, so reads and setValue writes all lock on this instance.
 */
package com.dralanor.b.context.template;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PreferenceStore held in a map.
 */
public class MapSettings implements PreferenceStore {

    /**
     * Group 1 is the text between one pair of braces that has no brace inside it, so "{a{b}}" only
     * matches "{b}".
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]+)\\}");

    private final Map<String, Object> values;

    public MapSettings(Map<String, ?> values) {
        // The copy means later changes to the caller's map do not show up here.
        this.values = new HashMap<String, Object>(values);
    }

    public synchronized void setValue(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public synchronized Object getValue(String key) {
        return values.get(key);
    }

    @Override
    public Object get(String key) {
        return getValue(key);
    }

    @Override
    public String resolve(String template) {
        if (template == null) {
            return null;
        }
        final Matcher matcher = PLACEHOLDER.matcher(template);
        final StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            final Object value = getValue(matcher.group(1));
            // quoteReplacement keeps "$" and "\" in values literal; an unknown key puts the
            // matched text back, so "{host}:{port}" with only host=a gives "a:{port}".
            matcher.appendReplacement(result, Matcher.quoteReplacement(value != null ? String.valueOf(value) : matcher.group()));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
