/*
 * Holds JSON source as either text or a Reader and parses it again on each getRoot call, wrapping
 * the top-level object in a JsonObjectImpl. When a reader is set it takes precedence over text,
 * and getRoot closes it afterwards, whether the parse succeeded or failed, so a reader-backed
 * document is meant to be parsed once. Blank text gives a root with a null backing object, whose
 * getters return their defaults. Parse and read failures surface as JsonException, and obtain lets
 * callers reuse an instance from a small shared pool.
 */
package com.dralanor.scratch.core.json.impl;

import com.eclipsesource.json.ParseException;
import com.dralanor.scratch.core.ObjectPools;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonException;
import com.dralanor.scratch.core.json.JsonObject;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class JsonDocumentImpl implements JsonDocument {
    private String text;
    private Reader reader;
    private List<JsonObject> objects = new ArrayList<>(500);
    private static final ObjectPools.SynchronizedPool<JsonDocumentImpl> POOL = new ObjectPools.SynchronizedPool<>(4);

    public JsonDocumentImpl(Reader reader) {
        this.reader = reader;
    }

    public JsonDocumentImpl(String text) {
        this.text = text;
    }


    /**
     * A pooled instance only gets its reader replaced; any text it held stays, but parseObject
     * reads the reader first, so that text is not used.
     */
    public static JsonDocumentImpl obtain(Reader reader) {
        final JsonDocumentImpl acquire = POOL.acquire();
        if (acquire != null) {
            acquire.reader = reader;
        } else {
            return new JsonDocumentImpl(reader);
        }

        return acquire;
    }

    /**
     * Close failures are swallowed so that they cannot hide the parse result or the exception
     * getRoot is already throwing.
     */
    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    private com.eclipsesource.json.JsonObject parseObject() throws IOException {

        try {
            // The reader is checked first, so if both sources are set the text is ignored.
            if (reader != null) {
                return com.eclipsesource.json.JsonObject.readFrom(reader);
            } else if (!StringUtils.isBlank(text)) {
                return com.eclipsesource.json.JsonObject.readFrom(text);
            }

            // Reached for null or blank text; getRoot wraps this null, giving a JsonObjectImpl
            // whose keys() is empty and whose getters return defaults.
            return null;
        } catch (UnsupportedOperationException | ParseException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public JsonObject getRoot() {
        try {
            // Nothing is cached: each call parses and builds a new wrapper.
            return new JsonObjectImpl(parseObject());
        } catch (UnsupportedOperationException | IOException | ParseException e) {
            throw new JsonException(e);
        } finally {
            // Runs after every attempt, including failed ones; closeQuietly ignores a null reader,
            // which is the case for text-backed documents.
            closeQuietly(reader);
        }
    }
}
