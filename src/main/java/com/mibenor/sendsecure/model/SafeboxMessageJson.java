package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.a_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.f;
import com.dralanor.scratch.core.json.g;
import com.dralanor.scratch.core.json.h;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.model.date.StringFieldReader;
import com.mibenor.sendsecure.core.model.datetime.DateWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes SafeboxMessage as JSON, both for single messages and for arrays.
 */
public class SafeboxMessageJson extends com.dralanor.scratch.core.h.f {
    private static IsoDateParser dateReader = new IsoDateParser();
    private static DateWriter dateWriter = new DateWriter();
    private static StringFieldReader authorIdReader = new StringFieldReader();
    
    public static a_2 toJsonArray(List<SafeboxMessage> value) {
        if (value == null) {
            return null;
        }
        // A null entry in the list produces a null item from toJsonObject, and that null is still
        // added to the array.
        g jsonArray = com.dralanor.scratch.a_2.a().a();
        for (SafeboxMessage item : value) {
            c_2 itemWrapper = toJsonObject(item);
            jsonArray.a(itemWrapper);
        }
        return jsonArray;
    }
    
    public static c_2 writeJson(SafeboxMessage value, h into) {
        h_2.a(into);
        if (value == null) {
            return null;
        }
        // id, note_size and read are always written, so zero and false are emitted explicitly.
        into.a("id", value.getId());
        if (value.getNote() != null) {
            into.a("note", value.getNote());
        }
        into.a("note_size", value.getNoteSize());
        into.a("read", value.isRead());
        if (value.getAuthorId() != null) {
            into.a("author_id", value.getAuthorId());
        }
        if (value.getAuthorType() != null) {
            into.a("author_type", value.getAuthorType() == null ? null : value.getAuthorType().getCode());
        }
        if (value.getCreatedAt() != null) {
            dateWriter.write(into, "created_at", value.getCreatedAt());
        }
        if (value.getDocuments() != null) {
            into.a("documents", DocumentConverter.toJsonArray(value.getDocuments()));
        }
        return into;
    }
    
    public static SafeboxMessage readJson(c_2 json) {
        if (json == null) {
            return null;
        }
        SafeboxMessageImpl value = new SafeboxMessageImpl();
        value.setId(json.c("id"));
        value.setNote(json.b("note"));
        value.setNoteSize(json.c("note_size"));
        value.setRead(json.e("read"));
        // author_id is read through StringFieldReader, unlike note, which uses the plain string
        // read.
        value.setAuthorId(authorIdReader.readValue(json, "author_id"));
        // author_type is resolved against Participant.AuthorType.values(), with null passed as the
        // last argument.
        value.setAuthorType(com.dralanor.scratch.core.e.b_2.a(json.a("author_type"), Participant.AuthorType.values(), null));
        value.setCreatedAt(dateReader.parseDate(json, "created_at"));
        value.setDocuments(DocumentConverter.fromJsonArray(json.i("documents")));
        return value;
    }
    
    public static List<SafeboxMessage> readJsonArray(a_2 json) {
        if (json == null) {
            return null;
        }
        List<SafeboxMessage> target = new ArrayList<>();
        // Array order is preserved, and a null element read from the array gives a null entry in
        // the list.
        for (int i = 0; i < json.a(); i++) {
            SafeboxMessage value = readJson(json.b(i));
            target.add(value);
        }
        // The returned list cannot be modified. SafeboxMessageImpl.copyFrom does not copy the
        // outer list, but Safebox2.copyFrom rebuilds it into a mutable ArrayList.
        return Collections.unmodifiableList(target);
    }


    public static c_2 toJsonObject(SafeboxMessage message) {
        return writeJson(message, com.dralanor.scratch.a_2.a().b());
    }


    public SafeboxMessage readMessage(f document) {
        return readJson(document.a());
    }

    public String toJsonString(SafeboxMessage value) {
        // A null message makes toJsonObject return null, so this throws NullPointerException.
        return toJsonObject(value).toString();
    }

    @Override
    public String a(Object o) {
        // A value that is not a SafeboxMessage throws ClassCastException.
        return toJsonString((SafeboxMessage) o);
    }

    @Override
    public Object b(f document) {
        return readMessage(document);
    }
}
