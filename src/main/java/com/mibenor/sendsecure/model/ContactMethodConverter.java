/*
 * Maps contact methods to and from single JSON objects and arrays. Writing runs toJsonObject or
 * toJsonArray into writeJson, which copies only non-null fields, so missing values are left out
 * rather than written as JSON null. Reading runs deserialize or readJsonArray into readJson, which
 * fills a new ContactMethodImpl key by key. The two static date helpers are shared by every call
 * and handle created_at and updated_at in both directions.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.naming.Names;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonArray;
import com.dralanor.scratch.core.json.MutableJsonObject;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.model.date.DateWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactMethodConverter extends com.dralanor.scratch.core.http.BodyEncoder<ContactMethod> {
    private static IsoDateParser dateTimeDeserializer = new IsoDateParser();
    private static DateWriter dateTimeSerializer = new DateWriter();

    /**
     * A null list gives null and an empty list gives an empty array; each element goes through
     * toJsonObject in list order.
     */
    public static com.dralanor.scratch.core.json.JsonArray toJsonArray(List<ContactMethod> list) {
        if (list == null) {
            return null;
        }
        MutableJsonArray array = com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createArray();
        for (ContactMethod contactMethod : list) {
            array.addObject(toJsonObject(contactMethod));
        }
        return array;
    }

    /**
     * Validate.notNull runs before the null test, so root is needed even when contactMethod is
     * null; a null contact method then returns null, not root. Otherwise root itself is filled and
     * returned, so a caller can pass an object that already holds other keys.
     */
    public static JsonObject writeJson(ContactMethod contactMethod, MutableJsonObject root) {
        Validate.notNull(root);
        if (contactMethod == null) {
            return null;
        }

        if (contactMethod.getId() != null){
            root.putNullableInt("id", contactMethod.getId());
        }

        if (contactMethod.getDestination() != null){
            root.putString("destination", contactMethod.getDestination());
        }

        if (contactMethod.getDestinationType() != null){
            root.putString("destination_type", contactMethod.getDestinationType() != null ? contactMethod.getDestinationType().getName() : null);
        }

        if (contactMethod.getVerified() != null){
            root.putNullableBoolean("verified", contactMethod.getVerified());
        }

        // The JSON key keeps its leading underscore, _destroy, while the Java property is destroy.
        if (contactMethod.getDestroy() != null){
            root.putString("_destroy", contactMethod.getDestroy());
        }

        if (contactMethod.getCreatedAt() != null){
            dateTimeSerializer.write(root, "created_at", contactMethod.getCreatedAt());
        }

        if (contactMethod.getUpdatedAt() != null){
            dateTimeSerializer.write(root, "updated_at", contactMethod.getUpdatedAt());
        }

        return root;
    }

    public static ContactMethod readJson(JsonObject object) {
        if (object == null) {
            return null;
        }
        ContactMethodImpl contactMethod = new ContactMethodImpl();
        contactMethod.setId(object.getNullableInt("id"));
        contactMethod.setDestination(object.getNullableString("destination"));
        // The raw destination_type string goes to Names.findByNameOrDefault along with every
        // DestinationType and a null default, so the getName strings such as cell_phone are the
        // values to match.
        contactMethod.setDestinationType(Names.findByNameOrDefault(object.getString("destination_type"), ContactMethod.DestinationType.values(), null));
        contactMethod.setVerified(object.getNullableBoolean("verified"));
        contactMethod.setDestroy(object.getNullableString("_destroy"));
        contactMethod.setCreatedAt(dateTimeDeserializer.parseDate(object, "created_at"));
        contactMethod.setUpdatedAt(dateTimeDeserializer.parseDate(object, "updated_at"));

        return contactMethod;
    }

    /**
     * A null array gives null. Elements are read by index in order, and the list is wrapped as
     * unmodifiable, so callers that need to add or remove must copy it first.
     */
    public static List<ContactMethod> readJsonArray(com.dralanor.scratch.core.json.JsonArray array) {
        if (array == null) {
            return null;
        }

        List<ContactMethod> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(readJson(array.getObject(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static JsonObject toJsonObject(ContactMethod contactMethod) {
        return writeJson(contactMethod, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    /**
     * Reads the document's root as one object, so the root must be a single contact method, not an
     * array.
     */
    @Override
    public ContactMethod deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readJson(jsonDocument.getRoot());
    }

    @Override
    public String encode(ContactMethod contactMethod) {
        return toJsonObject(contactMethod).toString();
    }
}
