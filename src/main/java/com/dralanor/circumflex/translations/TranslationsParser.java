/*
 * Converts a two-level JSON object into nested maps: each top-level member name becomes a
 * translation key and the members of its object become language-to-text entries, e.g.
 * {"hi":{"en":"Hi"}} gives {hi={en=Hi}}.
 */
package com.dralanor.circumflex.translations;

import com.dralanor.scratch.core.json.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class TranslationsParser
{
    public Map<String, Map<String, String>> parse(final JsonObject json, final String translationRoot)
    {
        final Map<String, Map<String, String>> result = new HashMap<String, Map<String, String>>();
        for (final String keys : json.keys())
        {
            final Map<String, String> keyMap = new HashMap<String, String>();
            result.put(keys, keyMap);

            final JsonObject jsonObject = json.getObject(keys);
            for (final String key : jsonObject.keys())
            {
                keyMap.put(key, jsonObject.getString(key));
            }
        }
        return result;
    }
}
