/*
 * Converts between Java string lists and JSON arrays, using the factory from ScratchConfiguration
 * to create new arrays.
 */
package com.dralanor.scratch.core.json.list;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.json.JsonArray;
import com.dralanor.scratch.core.json.MutableJsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class JsonArrayConverter<T> {
    private static final int[] EMPTY_INTS = {};

    /**
     * A null list yields an empty array, never null; elements are appended in list order.
     */
    public static JsonArray toJsonArray(List<String> strings) {
        final MutableJsonArray jsonArray = ScratchConfiguration.getJsonFactory().createArray();

        if (strings == null) {
            return jsonArray;
        }

        for (String str : strings) {
            jsonArray.addString(str);
        }

        return jsonArray;
    }

    /**
     * A null array yields an empty immutable list; otherwise each element is read with getString,
     * so a non-string or null element becomes "" and the list keeps the array's length.
     */
    public static List<String> toList(JsonArray jsonArray) {
        if (jsonArray == null) {
            return Collections.emptyList();
        }

        final List<String> strings = new ArrayList<>(jsonArray.size());

        for (int i = 0; i < jsonArray.size(); i++) {
            strings.add(jsonArray.getString(i));
        }

        return strings;
    }

}
