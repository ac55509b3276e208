package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.f;
import com.dralanor.scratch.core.json.h;

/**
 * Converts between ExpirationPolicy and a JSON object holding the added time under a "safebox"
 * key.
 */
public class SafeboxRequestJson extends com.dralanor.scratch.core.h.f {
    public static c_2 writeToJson(ExpirationPolicy expirationPolicy, h jsonObject) {
        h_2.a(jsonObject);
        // A null policy yields null, so toJsonString would fail on it.
        if (expirationPolicy == null) {
            return null;
        }
        if (expirationPolicy.getExpiration() != null) {
            jsonObject.a("safebox", ExpirationDelayJson.toJsonObject(expirationPolicy.getExpiration()));
        }
        return jsonObject;
    }

    /**
     * Decoding always produces an AddTimeBody, whatever ExpirationPolicy type was encoded.
     */
    public static ExpirationPolicy fromJsonObject(c_2 jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AddTimeBody addTimeBody = new AddTimeBody();
        addTimeBody.setMode(ExpirationDelayJson.fromJsonObject(jsonObject.h("safebox")));
        return addTimeBody;
    }

    public static c_2 toJsonObject(ExpirationPolicy expirationPolicy) {
        return writeToJson(expirationPolicy, com.dralanor.scratch.a_2.a().b());
    }

    public ExpirationPolicy readFrom(f jsonDocument) {
        return fromJsonObject(jsonDocument.a());
    }

    public String toJsonString(ExpirationPolicy expirationPolicy) {
        return toJsonObject(expirationPolicy).toString();
    }

    @Override
    public String a(Object expirationPolicy) {
        return toJsonString((ExpirationPolicy) expirationPolicy);
    }

    @Override
    public Object b(f jsonDocument) {
        return readFrom(jsonDocument);
    }

    public static  class ExpirationDelayJson {
        public static c_2 toJsonObject(ExpirationPolicy.Expiration expirationDelay) {
            return writeToJson(expirationDelay, com.dralanor.scratch.a_2.a().b());
        }

        /**
         * The value is written whenever the delay is non-null; the unit is written by name only
         * when it is set.
         */
        public static c_2 writeToJson(ExpirationPolicy.Expiration expirationDelay, h jsonObject) {
            h_2.a(jsonObject);
            if (expirationDelay == null) {
                return null;
            }
            jsonObject.a("add_time_value", expirationDelay.getValue());
            String  addTimeUnit = null;
            if (expirationDelay.getUnit() != null) {
                // The inner null check repeats the outer one and always takes the first branch.
                addTimeUnit = (expirationDelay.getUnit() != null ? expirationDelay.getUnit().getUnitName() : null);
                jsonObject.a("add_time_unit", addTimeUnit);
            }
            return jsonObject;
        }
        public static ExpirationPolicy.Expiration fromJsonObject(c_2 jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            AddTimeBody.Safebox safebox = new AddTimeBody.Safebox();
            safebox.setAddTimeValue(jsonObject.c("add_time_value"));
            // The unit name is matched against the TimeUnit2 values, and null is the fallback when
            // the key is missing or matches no value.
            safebox.setAddTimeUnit(com.dralanor.scratch.core.e.b_2.a(jsonObject.a("add_time_unit"), TimeUnit2.values(), null));
            return safebox;
        }
    }
}
