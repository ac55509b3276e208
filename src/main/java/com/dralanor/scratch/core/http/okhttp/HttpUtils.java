package com.dralanor.scratch.core.http.okhttp;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for converting headers and params and for cancelling calls by tag.
 */
public final class HttpUtils {

    public static Map<String, String> headersToMap(Headers headers) {
        Map<String, String> map = new HashMap<>();
        for (String key : headers.names()) {
            // Repeated headers are joined into one value with ", ", e.g. two Accept lines give "a,
            // b".
            String valuesStr = StringUtils.join(CollectionUtils.nullToEmpty(headers.values(key)), ", ");
            map.put(key, valuesStr);
        }
        return map;
    }

    /**
     * Turns every param value into a string. Each item of a collection value is its own pair,
     * under the param name followed by "[]".
     *
     * @param paramMap param values mapped to their name
     * @return name and string value pairs
     */
    public static List<Map.Entry<String, String>> flattenParams(Map<String, Object> paramMap) {
        List<Map.Entry<String, String>> flattenedParams = new ArrayList<>(paramMap.size());

        // The name is changed to "name[]" for collections, so the pair's name differs from the
        // original param name.
        for (String name : paramMap.keySet()) {
            Object paramValue = paramMap.get(name);
            if (paramValue instanceof Collection<?>) {
                for (Object item : (Collection<?>) paramValue) {
                    flattenedParams.add(new AbstractMap.SimpleEntry<>(name + "[]", String.valueOf(item)));
                }
            } else {
                // Any other value is turned into text with toString; a null value throws here.
                flattenedParams.add(new AbstractMap.SimpleEntry<>(name, paramValue.toString()));
            }
        }

        return flattenedParams;
    }

    /**
     * Checks both queued and running calls, since a call can be in either list.
     */
    public static void cancelCalls(OkHttpClient client, String tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            // Every call on this client needs a non-null tag, otherwise equals throws.
            if (call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
    }
}
