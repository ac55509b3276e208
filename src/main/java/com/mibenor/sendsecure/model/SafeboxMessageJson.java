/*
 * Converts SafeboxMessage values, one at a time or as lists, to and from the scratch library JSON
 * model. writeJson puts snake_case keys, leaving out null references but always writing id,
 * note_size and read. readJson fills a new SafeboxMessageImpl from the same keys. Documents go
 * through DocumentConverter, and encode and deserialize are the BodyEncoder hooks.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonArray;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.MutableJsonArray;
import com.dralanor.scratch.core.json.MutableJsonObject;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.model.date.StringFieldReader;
import com.mibenor.sendsecure.model.date.DateWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SafeboxMessageJson extends com.dralanor.scratch.core.http.BodyEncoder {
    private static IsoDateParser dateReader = new IsoDateParser();
    private static DateWriter dateWriter = new DateWriter();
    /**
     * author_id is read through this reader rather than through getNullableString, which note
     * uses.
     */
    private static StringFieldReader authorIdReader = new StringFieldReader();
    
    /**
     * A null list yields null; otherwise each message becomes one array entry, in list order.
     */
    public static JsonArray toJsonArray(List<SafeboxMessage> value) {
        if (value == null) {
            return null;
        }
        MutableJsonArray jsonArray = com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createArray();
        for (SafeboxMessage item : value) {
            JsonObject itemWrapper = toJsonObject(item);
            jsonArray.addObject(itemWrapper);
        }
        return jsonArray;
    }
    
    public static JsonObject writeJson(SafeboxMessage value, MutableJsonObject into) {
        // into is validated before value, so a null target fails even for a null message.
        Validate.notNull(into);
        if (value == null) {
            return null;
        }
        into.putInt("id", value.getId());
        // The note and the other reference values are written only when non-null, so an absent
        // value omits its key.
        if (value.getNote() != null) {
            into.putString("note", value.getNote());
        }
        into.putInt("note_size", value.getNoteSize());
        into.putBoolean("read", value.isRead());
        if (value.getAuthorId() != null) {
            into.putString("author_id", value.getAuthorId());
        }
        if (value.getAuthorType() != null) {
            into.putString("author_type", value.getAuthorType() == null ? null : value.getAuthorType().getName());
        }
        if (value.getCreatedAt() != null) {
            dateWriter.write(into, "created_at", value.getCreatedAt());
        }
        if (value.getDocuments() != null) {
            into.putArray("documents", DocumentConverter.toJsonArray(value.getDocuments()));
        }
        return into;
    }
    
    public static SafeboxMessage readJson(JsonObject json) {
        if (json == null) {
            return null;
        }
        SafeboxMessageImpl value = new SafeboxMessageImpl();
        value.setId(json.getInt("id"));
        value.setNote(json.getNullableString("note"));
        value.setNoteSize(json.getInt("note_size"));
        value.setRead(json.getBoolean("read"));
        value.setAuthorId(authorIdReader.readValue(json, "author_id"));
        // An author_type name with no matching constant becomes null instead of failing.
        value.setAuthorType(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(json.getString("author_type"), Participant.AuthorType.values(), null));
        value.setCreatedAt(dateReader.parseDate(json, "created_at"));
        value.setDocuments(DocumentConverter.fromJsonArray(json.getArray("documents")));
        return value;
    }
    
    /**
     * A null array yields null rather than an empty list.
     */
    public static List<SafeboxMessage> readJsonArray(JsonArray json) {
        if (json == null) {
            return null;
        }
        List<SafeboxMessage> target = new ArrayList<>();
        // Entries are read by index so the output order matches the array, each object going
        // through readJson.
        for (int i = 0; i < json.size(); i++) {
            SafeboxMessage value = readJson(json.getObject(i));
            target.add(value);
        }
        // The returned list cannot be modified; Safebox2.copyFrom rebuilds it as a mutable
        // ArrayList when a safebox is copied.
        return Collections.unmodifiableList(target);
    }


    public static JsonObject toJsonObject(SafeboxMessage message) {
        return writeJson(message, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }


    public SafeboxMessage readMessage(JsonDocument document) {
        return readJson(document.getRoot());
    }

    /**
     * A null message makes toJsonObject return null, so value must be non-null here.
     */
    public String toJsonString(SafeboxMessage value) {
        return toJsonObject(value).toString();
    }

    @Override
    public String encode(Object o) {
        // An argument that is not a SafeboxMessage fails with ClassCastException.
        return toJsonString((SafeboxMessage) o);
    }

    @Override
    public Object deserialize(JsonDocument document) {
        // Reads the document's root object through readJson.
        return readMessage(document);
    }
}
