/*
 * Converts an ExpirationPolicy to and from JSON shaped as {"safebox": {"add_time_value": ...,
 * "add_time_unit": ...}}, and implements BodyEncoder's encode and deserialize for it. The outer
 * class handles the safebox wrapper, and the nested ExpirationDelayJson maps the value and the
 * unit. Reading always builds AddTimeBody and AddTimeBody.Safebox instances, whatever types were
 * written. Null at either level yields null.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class SafeboxRequestJson extends com.dralanor.scratch.core.http.BodyEncoder {
    /**
     * The target must be non-null even for a null policy. A policy without an expiration returns
     * the target with no safebox key.
     */
    public static JsonObject writeToJson(ExpirationPolicy expirationPolicy, MutableJsonObject jsonObject) {
        Validate.notNull(jsonObject);
        if (expirationPolicy == null) {
            return null;
        }
        if (expirationPolicy.getExpiration() != null) {
            jsonObject.putObject("safebox", ExpirationDelayJson.toJsonObject(expirationPolicy.getExpiration()));
        }
        return jsonObject;
    }

    /**
     * A non-null object always yields an AddTimeBody, whose safebox is null when the nested reader
     * receives null.
     */
    public static ExpirationPolicy fromJsonObject(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AddTimeBody addTimeBody = new AddTimeBody();
        addTimeBody.setSafebox(ExpirationDelayJson.fromJsonObject(jsonObject.getObject("safebox")));
        return addTimeBody;
    }

    public static JsonObject toJsonObject(ExpirationPolicy expirationPolicy) {
        return writeToJson(expirationPolicy, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public ExpirationPolicy readFrom(JsonDocument jsonDocument) {
        return fromJsonObject(jsonDocument.getRoot());
    }

    /**
     * Needs a non-null policy, because toJsonObject returns null for null and toString is then
     * called on that result.
     */
    public String toJsonString(ExpirationPolicy expirationPolicy) {
        return toJsonObject(expirationPolicy).toString();
    }

    @Override
    public String encode(Object expirationPolicy) {
        return toJsonString((ExpirationPolicy) expirationPolicy);
    }

    @Override
    public Object deserialize(JsonDocument jsonDocument) {
        return readFrom(jsonDocument);
    }

    public static  class ExpirationDelayJson {
        public static JsonObject toJsonObject(ExpirationPolicy.Expiration expirationDelay) {
            return writeToJson(expirationDelay, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
        }

        /**
         * add_time_value is written on every call, but add_time_unit only when a unit is set. The
         * unit is written as its getName string, which is the same name the reader matches
         * against.
         */
        public static JsonObject writeToJson(ExpirationPolicy.Expiration expirationDelay, MutableJsonObject jsonObject) {
            Validate.notNull(jsonObject);
            if (expirationDelay == null) {
                return null;
            }
            jsonObject.putInt("add_time_value", expirationDelay.getValue());
            String  addTimeUnit = null;
            if (expirationDelay.getUnit() != null) {
                addTimeUnit = (expirationDelay.getUnit() != null ? expirationDelay.getUnit().getName() : null);
                jsonObject.putString("add_time_unit", addTimeUnit);
            }
            return jsonObject;
        }
        /**
         * The value comes from getInt. The unit is looked up by name among TimeUnit2.values(),
         * with null passed as the fallback, so the result's unit can be null even when the value
         * is set.
         */
        public static ExpirationPolicy.Expiration fromJsonObject(JsonObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            AddTimeBody.Safebox safebox = new AddTimeBody.Safebox();
            safebox.setAddTimeValue(jsonObject.getInt("add_time_value"));
            safebox.setAddTimeUnit(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(jsonObject.getString("add_time_unit"), TimeUnit2.values(), null));
            return safebox;
        }
    }
}
