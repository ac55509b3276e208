/*
 * Converts SecureLinkSettings to and from JSON objects with the keys result, token, user_id,
 * message and code. It plugs into the HTTP layer as a BodyEncoder through encode and deserialize.
 * Reading always builds an AuthenticationResponse. Writing goes through writeTo into a fresh
 * object from the configured JSON factory.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class AuthenticationResponseSerializer extends BodyEncoder {

    public static JsonObject writeTo(SecureLinkSettings authenticationResponse, MutableJsonObject jsonElement) {
        // The target is validated before the input's null test, so that check runs even when
        // nothing will be written.
        Validate.notNull(jsonElement);
        if (authenticationResponse == null) {
            return null;
        }
        jsonElement.putBoolean("result", authenticationResponse.isEnabled());
        // Token and message are left out when null, while the flag and both integers are always
        // written, so zero values still appear in the output.
        if(authenticationResponse.getUrl() != null) {
            jsonElement.putString("token", authenticationResponse.getUrl());
        }

        jsonElement.putInt("user_id", authenticationResponse.getSecurityProfileId());

        if(authenticationResponse.getName()!=null) {
            jsonElement.putString("message", authenticationResponse.getName());
        }

        jsonElement.putInt("code", authenticationResponse.getMaxAge());

        return jsonElement;
    }

    public static SecureLinkSettings readFrom(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AuthenticationResponse authenticationResponse = new AuthenticationResponse();
        authenticationResponse.setResult(jsonObject.getBoolean("result"));
        authenticationResponse.setToken(jsonObject.getNullableString("token"));
        authenticationResponse.setUserId(jsonObject.getInt("user_id"));
        authenticationResponse.setMessage(jsonObject.getNullableString("message"));
        authenticationResponse.setCode(jsonObject.getInt("code"));

        return authenticationResponse;
    }

    public static JsonObject toJsonObject(SecureLinkSettings authenticationResponse) {
        return writeTo(authenticationResponse, ScratchConfiguration.getJsonFactory().createObject());
    }

    public SecureLinkSettings parse(JsonDocument jsonDocument) {
        return readFrom(jsonDocument.getRoot());
    }

    /**
     * A null argument makes toJsonObject return null, so callers must pass a value here or
     * toString throws a NullPointerException.
     */
    public String toJson(SecureLinkSettings authenticationResponse) {
        return toJsonObject(authenticationResponse).toString();
    }

    /**
     * Any object that is not a SecureLinkSettings fails the cast with a ClassCastException.
     */
    @Override
    public String encode(Object object) {
        return toJson((SecureLinkSettings) object);
    }

    @Override
    public Object deserialize(JsonDocument jsonDocument) {
        return parse(jsonDocument);
    }
}
