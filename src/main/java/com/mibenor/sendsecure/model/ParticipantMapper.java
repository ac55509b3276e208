package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.mibenor.sendsecure.model.date.NullableIntStringReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts participants to and from JSON. Null input gives null output throughout rather than an
 * empty value.
 */
public class ParticipantMapper extends com.dralanor.scratch.core.h.f {

    /**
     * Used for both "id" and "user_id"; the name and email fields use plain string reads instead.
     */
    private static NullableIntStringReader idSerializer = new NullableIntStringReader();

    /**
     * A null list gives null and an empty list gives an empty array. Each element goes through
     * serializeParticipant in list order.
     */
    public static com.dralanor.scratch.core.i.a_2 serializeList(final List<Participant> list) {
        if (list == null) {
            return null;
        }
        final com.dralanor.scratch.core.i.g jsonArray = com.dralanor.scratch.a_2.a().a();
        for (final Participant object : list) {
            jsonArray.a(serializeParticipant(object));
        }
        return jsonArray;
    }

    /**
     * Null strings, enums and nested objects are left out rather than written as null. The
     * primitive counts and flags are always written, so a default false or 0 still appears.
     */
    public static com.dralanor.scratch.core.i.c_2 writeParticipant(final Participant object, final com.dralanor.scratch.core.i.h jsonObject) {
        h_2.a(jsonObject);
        if (object == null) {
            return null;
        }
        if (object.getId() != null) {
            jsonObject.a("id", object.getId());
        }
        if (object.getFirstName() != null) {
            jsonObject.a("first_name", object.getFirstName());
        }
        if (object.getLastName() != null) {
            jsonObject.a("last_name", object.getLastName());
        }
        jsonObject.a("message_read_count", object.getMessageReadCount());
        jsonObject.a("message_total_count", object.getMessageTotalCount());
        if (object.getEmail() != null) {
            jsonObject.a("email", object.getEmail());
        }
        if (object.getType() != null) {
            jsonObject.a("type", object.getType() != null ? object.getType().a() : null);
        }
        if (object.getRole() != null) {
            jsonObject.a("role", object.getRole() != null ? object.getRole().a() : null);
        }
        if (object.getGuestOptions() != null) {
            jsonObject.a("guest_options", GuestOptionsSerializer.serializeGuestOptions(object.getGuestOptions()));
        }
        jsonObject.a("pending", object.isPending());
        // Written only when set, so a null favorited is absent from the output rather than false.
        if (object.getFavorited() != null) {
            jsonObject.a("is_favorited", object.getFavorited());
        }
        jsonObject.a("privileged", object.isPrivileged());
        jsonObject.a("always_promote", object.isAlwaysPromote());
        jsonObject.a("sendsecure_user", object.isSendSecureUser());
        jsonObject.a("locked", object.isLocked());
        if (object.getCompanyName() != null) {
            jsonObject.a("company_name", object.getCompanyName());
        }
        if (object.getContactMethods() != null) {
            jsonObject.a("contact_methods", ContactMethodConverter.toJsonArray(object.getContactMethods()));
        }
        if (object.getUserId() != null) {
            jsonObject.a("user_id", object.getUserId());
        }
        return jsonObject;
    }

    /**
     * Always builds a FavoriteParticipant; guest options come from deserializeGuestOptions. The
     * keys read here must match those written by writeParticipant, or a round trip loses fields.
     */
    public static Participant deserializeParticipant(final com.dralanor.scratch.core.i.c_2 jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final FavoriteParticipant object = new FavoriteParticipant();
        object.setId(idSerializer.readValue(jsonObject, "id"));
        object.setFirstName(jsonObject.b("first_name"));
        object.setLastName(jsonObject.b("last_name"));
        object.setMessageReadCount(jsonObject.c("message_read_count"));
        object.setMessageTotalCount(jsonObject.c("message_total_count"));
        object.setEmail(jsonObject.b("email"));
        object.setType(com.dralanor.scratch.core.e.b_2.a(jsonObject.a("type"), Participant.ParticipantType.values(), null));
        object.setRole(com.dralanor.scratch.core.e.b_2.a(jsonObject.a("role"), Participant.ParticipantRole.values(), null));
        object.setGuestOptions(GuestOptionsSerializer.deserializeGuestOptions(jsonObject.h("guest_options")));
        object.setPending(jsonObject.e("pending"));
        object.setFavorited(jsonObject.f("is_favorited"));
        object.setPrivileged(jsonObject.e("privileged"));
        object.setAlwaysPromote(jsonObject.e("always_promote"));
        object.setSendSecureUser(jsonObject.e("sendsecure_user"));
        object.setLocked(jsonObject.e("locked"));
        object.setCompanyName(jsonObject.b("company_name"));
        object.setContactMethods(ContactMethodConverter.readJsonArray(jsonObject.i("contact_methods")));
        object.setUserId(idSerializer.readValue(jsonObject, "user_id"));
        return object;
    }

    /**
     * The result is unmodifiable, so callers that need to add or remove entries must copy it. A
     * null array gives null, not an empty list.
     */
    public static List<Participant> deserializeList(final com.dralanor.scratch.core.i.a_2 jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<Participant> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.a(); i++) {
            list.add(deserializeParticipant(jsonArray.b(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static com.dralanor.scratch.core.i.c_2 serializeParticipant(final Participant object) {
        return writeParticipant(object, com.dralanor.scratch.a_2.a().b());
    }

    public Participant readParticipant(final com.dralanor.scratch.core.i.f jsonDocument) {
        return deserializeParticipant(jsonDocument.a());
    }

    /**
     * object must not be null: serializeParticipant would return null and toString() would throw
     * NullPointerException.
     */
    public String toJsonString(final Participant object) {
        return serializeParticipant(object).toString();
    }

    /**
     * Throws ClassCastException for anything that is not a Participant.
     */
    @Override
    public String a(Object object) {
        return toJsonString((Participant) object);
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readParticipant(jsonDocument);
    }

    public static class GuestOptionsSerializer {

        public static com.dralanor.scratch.core.i.c_2 serializeGuestOptions(final Participant.GuestOptions object) {
            return writeGuestOptions(object, com.dralanor.scratch.a_2.a().b());
        }

        public static com.dralanor.scratch.core.i.c_2 writeGuestOptions(final Participant.GuestOptions object, final com.dralanor.scratch.core.i.h jsonObject) {
            h_2.a(jsonObject);
            if (object == null) {
                return null;
            }
            if (object.getCompanyName() != null) {
                jsonObject.a("company_name", object.getCompanyName());
            }
            jsonObject.a("locked", object.isLocked());
            jsonObject.a("bounced_email", object.isBouncedEmail());
            // This key's spelling must stay identical to the one read in deserializeGuestOptions.
            // Changing either alone drops the value on a round trip.
            jsonObject.a("failed_login_attemps", object.getFailedLoginAttempts());
            jsonObject.a("verified", object.isVerified());
            if (object.getContactMethods() != null) {
                jsonObject.a("contact_methods", ContactMethodConverter.toJsonArray(object.getContactMethods()));
            }
            if (object.getConsent() != null) {
                jsonObject.a("consent", object.getConsent());
            }
            return jsonObject;
        }

        /**
         * Always yields a ParticipantRequestBuilder; null input gives null.
         */
        public static Participant.GuestOptions deserializeGuestOptions(final com.dralanor.scratch.core.i.c_2 jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            final FavoriteParticipant.ParticipantRequestBuilder object = new FavoriteParticipant.ParticipantRequestBuilder();

            object.setCompanyName(jsonObject.b("company_name"));
            object.setLocked(jsonObject.e("locked"));
            object.setBouncedEmail(jsonObject.e("bounced_email"));
            object.setFailedLoginAttempts(jsonObject.c("failed_login_attemps"));
            object.setVerified(jsonObject.e("verified"));
            object.setContactMethods(ContactMethodConverter.readJsonArray(jsonObject.i("contact_methods")));
            object.setConsent(jsonObject.f("consent"));

            return object;
        }
    }
}
