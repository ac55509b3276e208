/*
 * Builds a tree with JsonFactoryImpl's mutable objects and arrays, turns it to text with toString,
 * parses it back with JsonDocumentFactoryImpl and reads it with typed getters. The assertions fix
 * how the readers behave on missing or mistyped keys: a missing key reads as "" for a string and
 * null for an object, and an array read as an int gives 0. Truncated text must fail with
 * JsonException.
 */
package com.dralanor.scratch.core.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.json.impl.JsonDocumentFactoryImpl;
import com.dralanor.scratch.core.json.impl.JsonFactoryImpl;

import org.junit.Test;

import java.util.Date;

public class JsonFactoryTest {

    @Test
    public void writtenObjectParsesBackWithDefaultsForMissingKeys() {
        JsonFactory factory = new JsonFactoryImpl();
        MutableJsonObject participant = factory.createObject();
        participant.putString("email", "a@example.com");
        // A null value still stores the key, so after parsing contains("id") is true while
        // getNullableInt gives null.
        participant.putNullableInt("id", null);
        participant.putDate("created_at", new Date(0));
        MutableJsonArray emails = factory.createArray();
        emails.addString("b@example.com");
        MutableJsonObject root = factory.createObject();
        root.putInt("count", 2);
        root.putBoolean("open", true);
        root.putObject("participant", participant);
        root.putArray("emails", emails);

        JsonObject parsed = new JsonDocumentFactoryImpl().parse(root.toString()).getRoot();

        assertEquals(2, parsed.getInt("count"));
        assertTrue(parsed.getBoolean("open"));
        assertEquals("a@example.com", parsed.getObject("participant").getString("email"));
        assertNull(parsed.getObject("participant").getNullableInt("id"));
        assertTrue(parsed.getObject("participant").contains("id"));
        assertEquals(new Date(0), parsed.getObject("participant").getDate("created_at"));
        assertEquals(1, parsed.getArray("emails").size());
        assertEquals("b@example.com", parsed.getArray("emails").getString(0));
        assertEquals("", parsed.getString("missing"));
        // "emails" holds an array, and reading it as an int gives 0 rather than an exception.
        assertEquals(0, parsed.getInt("emails"));
        assertFalse(parsed.contains("missing"));
        assertNull(parsed.getObject("missing"));
    }

    @Test(expected = JsonException.class)
    public void malformedTextFailsWithJsonException() {
        // The text stops after the colon with no value. The test passes whether parse or getRoot
        // throws.
        new JsonDocumentFactoryImpl().parse("{\"count\": ").getRoot();
    }
}
