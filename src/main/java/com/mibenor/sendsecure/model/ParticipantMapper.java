/*
 * Converts Participant objects to and from the scratch JSON model. It also serves as a BodyEncoder
 * whose encode and deserialize methods route to those conversions. Writing runs serializeList,
 * then serializeParticipant, then writeParticipant, which fills an object obtained from the
 * configured factory. Reading runs deserializeList, then deserializeParticipant, which always
 * builds a FavoriteParticipant through its setters. Guest options follow the same route through
 * the nested GuestOptionsSerializer, and contact methods go through ContactMethodConverter. Each
 * write method and its matching read method use the same key strings, so changing a key on one
 * side needs the same change on the other.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.mibenor.sendsecure.model.date.NullableIntStringReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ParticipantMapper extends com.dralanor.scratch.core.http.BodyEncoder {

    /**
     * A single static reader shared by both the id and user_id fields.
     */
    private static NullableIntStringReader idSerializer = new NullableIntStringReader();

    /**
     * Returns null for a null list rather than an empty array. A null element passes through
     * serializeParticipant, which returns null for it, and that null is handed to addObject.
     */
    public static com.dralanor.scratch.core.json.JsonArray serializeList(final List<Participant> list) {
        if (list == null) {
            return null;
        }
        final com.dralanor.scratch.core.json.MutableJsonArray jsonArray = com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createArray();
        for (final Participant object : list) {
            jsonArray.addObject(serializeParticipant(object));
        }
        return jsonArray;
    }

    /**
     * Writes into the caller's object and returns it. Nullable references are written only when
     * non-null, so an absent key stands for null. Ints and booleans are always written, so a 0 or
     * false is sent explicitly.
     */
    public static com.dralanor.scratch.core.json.JsonObject writeParticipant(final Participant object, final com.dralanor.scratch.core.json.MutableJsonObject jsonObject) {
        // The target is checked before the participant, so a null target is rejected even when the
        // participant is null.
        Validate.notNull(jsonObject);
        if (object == null) {
            return null;
        }
        if (object.getId() != null) {
            jsonObject.putString("id", object.getId());
        }
        if (object.getFirstName() != null) {
            jsonObject.putString("first_name", object.getFirstName());
        }
        if (object.getLastName() != null) {
            jsonObject.putString("last_name", object.getLastName());
        }
        jsonObject.putInt("message_read_count", object.getMessageReadCount());
        jsonObject.putInt("message_total_count", object.getMessageTotalCount());
        if (object.getEmail() != null) {
            jsonObject.putString("email", object.getEmail());
        }
        if (object.getType() != null) {
            jsonObject.putString("type", object.getType() != null ? object.getType().getName() : null);
        }
        if (object.getRole() != null) {
            jsonObject.putString("role", object.getRole() != null ? object.getRole().getName() : null);
        }
        if (object.getGuestOptions() != null) {
            jsonObject.putObject("guest_options", GuestOptionsSerializer.serializeGuestOptions(object.getGuestOptions()));
        }
        jsonObject.putBoolean("pending", object.isPending());
        if (object.getFavorited() != null) {
            // Only a non-null favorited flag is written, which keeps its three states apart from
            // the always-written booleans around it.
            jsonObject.putNullableBoolean("is_favorited", object.getFavorited());
        }
        jsonObject.putBoolean("privileged", object.isPrivileged());
        jsonObject.putBoolean("always_promote", object.isAlwaysPromote());
        jsonObject.putBoolean("sendsecure_user", object.isSendSecureUser());
        jsonObject.putBoolean("locked", object.isLocked());
        if (object.getCompanyName() != null) {
            jsonObject.putString("company_name", object.getCompanyName());
        }
        if (object.getContactMethods() != null) {
            jsonObject.putArray("contact_methods", ContactMethodConverter.toJsonArray(object.getContactMethods()));
        }
        if (object.getUserId() != null) {
            jsonObject.putString("user_id", object.getUserId());
        }
        return jsonObject;
    }

    /**
     * Uses getNullableString and getNullableBoolean for the values writeParticipant may omit. It
     * uses getInt and getBoolean for the counts and flags that writeParticipant always emits.
     */
    public static Participant deserializeParticipant(final com.dralanor.scratch.core.json.JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final FavoriteParticipant object = new FavoriteParticipant();
        object.setId(idSerializer.readValue(jsonObject, "id"));
        object.setFirstName(jsonObject.getNullableString("first_name"));
        object.setLastName(jsonObject.getNullableString("last_name"));
        object.setMessageReadCount(jsonObject.getInt("message_read_count"));
        object.setMessageTotalCount(jsonObject.getInt("message_total_count"));
        object.setEmail(jsonObject.getNullableString("email"));
        // Matches the type by the enum's getName value among ParticipantType.values(), with null
        // given as the default; the role is read the same way on the next line.
        object.setType(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(jsonObject.getString("type"), Participant.ParticipantType.values(), null));
        object.setRole(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(jsonObject.getString("role"), Participant.ParticipantRole.values(), null));
        // deserializeGuestOptions returns null whenever getObject yields null, so a participant
        // can come back with no guest options.
        object.setGuestOptions(GuestOptionsSerializer.deserializeGuestOptions(jsonObject.getObject("guest_options")));
        object.setPending(jsonObject.getBoolean("pending"));
        object.setFavorited(jsonObject.getNullableBoolean("is_favorited"));
        object.setPrivileged(jsonObject.getBoolean("privileged"));
        object.setAlwaysPromote(jsonObject.getBoolean("always_promote"));
        object.setSendSecureUser(jsonObject.getBoolean("sendsecure_user"));
        object.setLocked(jsonObject.getBoolean("locked"));
        object.setCompanyName(jsonObject.getNullableString("company_name"));
        object.setContactMethods(ContactMethodConverter.readJsonArray(jsonObject.getArray("contact_methods")));
        object.setUserId(idSerializer.readValue(jsonObject, "user_id"));
        return object;
    }

    /**
     * Returns null for a null array. Otherwise it returns an unmodifiable list in array order, in
     * which a null entry becomes a null element because deserializeParticipant returns null for
     * it.
     */
    public static List<Participant> deserializeList(final com.dralanor.scratch.core.json.JsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<Participant> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(deserializeParticipant(jsonArray.getObject(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static com.dralanor.scratch.core.json.JsonObject serializeParticipant(final Participant object) {
        // Asks the configured factory for a new object, which writeParticipant then fills and
        // returns.
        return writeParticipant(object, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public Participant readParticipant(final com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return deserializeParticipant(jsonDocument.getRoot());
    }

    public String toJsonString(final Participant object) {
        return serializeParticipant(object).toString();
    }

    @Override
    public String encode(Object object) {
        // The cast makes any argument that is not a Participant fail with ClassCastException.
        return toJsonString((Participant) object);
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readParticipant(jsonDocument);
    }

    /**
     * Has the same shape as the outer mapper but works on GuestOptions: it writes a JSON object
     * and reads one back into a ParticipantRequestBuilder.
     */
    public static class GuestOptionsSerializer {

        public static com.dralanor.scratch.core.json.JsonObject serializeGuestOptions(final Participant.GuestOptions object) {
            return writeGuestOptions(object, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
        }

        /**
         * Only company name, contact methods and consent are optional. locked, bounced_email, the
         * failed-attempts count and verified are always written.
         */
        public static com.dralanor.scratch.core.json.JsonObject writeGuestOptions(final Participant.GuestOptions object, final com.dralanor.scratch.core.json.MutableJsonObject jsonObject) {
            Validate.notNull(jsonObject);
            if (object == null) {
                return null;
            }
            if (object.getCompanyName() != null) {
                jsonObject.putString("company_name", object.getCompanyName());
            }
            jsonObject.putBoolean("locked", object.isLocked());
            jsonObject.putBoolean("bounced_email", object.isBouncedEmail());
            // This key string must stay identical to the one deserializeGuestOptions reads, or the
            // count is lost on a round trip.
            jsonObject.putInt("failed_login_attemps", object.getFailedLoginAttempts());
            jsonObject.putBoolean("verified", object.isVerified());
            if (object.getContactMethods() != null) {
                jsonObject.putArray("contact_methods", ContactMethodConverter.toJsonArray(object.getContactMethods()));
            }
            if (object.getConsent() != null) {
                jsonObject.putNullableBoolean("consent", object.getConsent());
            }
            return jsonObject;
        }

        public static Participant.GuestOptions deserializeGuestOptions(final com.dralanor.scratch.core.json.JsonObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            // Builds the same class that FavoriteParticipant.copyFrom produces. Guest options read
            // from JSON and guest options copied from a participant therefore compare equal when
            // their values match.
            final FavoriteParticipant.ParticipantRequestBuilder object = new FavoriteParticipant.ParticipantRequestBuilder();

            object.setCompanyName(jsonObject.getNullableString("company_name"));
            object.setLocked(jsonObject.getBoolean("locked"));
            object.setBouncedEmail(jsonObject.getBoolean("bounced_email"));
            object.setFailedLoginAttempts(jsonObject.getInt("failed_login_attemps"));
            object.setVerified(jsonObject.getBoolean("verified"));
            object.setContactMethods(ContactMethodConverter.readJsonArray(jsonObject.getArray("contact_methods")));
            object.setConsent(jsonObject.getNullableBoolean("consent"));

            return object;
        }
    }
}
