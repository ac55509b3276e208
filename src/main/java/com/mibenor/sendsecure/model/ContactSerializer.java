/*
 * Converts Contact objects to and from the library's JSON tree types. As a BodyEncoder, it also
 * turns a JSON document into a Contact and a Contact into a JSON string. Writing runs from
 * toJsonString through toJson to writeJson, which fills a fresh mutable object taken from the
 * ScratchConfiguration factory. Reading runs from deserialize into fromJson on the document root.
 * The list helpers map each element in order through toJson or fromJson, and contact methods are
 * handed to ContactMethodConverter in both directions.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonArray;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonArray;
import com.dralanor.scratch.core.json.MutableJsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactSerializer extends BodyEncoder {
	public static JsonArray toJsonArray(List<Contact> contacts) {
		// A null list yields null, not an empty array, while an empty list yields an empty array.
		if (contacts == null) {
			return null;
		}
		MutableJsonArray array = ScratchConfiguration.getJsonFactory().createArray();
		for (Contact contact : contacts) {
			array.addObject(toJson(contact));
		}
		return array;
	}

	/**
	 * Fills the caller's json object and returns that same object. For a null contact it returns
	 * null and writes nothing. json must be non-null, because Validate checks it before anything
	 * else.
	 */
	public static JsonObject writeJson(Contact contact, MutableJsonObject json) {
		Validate.notNull(json);
		if (contact == null) {
			return null;
		}
		// Nullable fields are written only when set, so a contact with only an email produces just
		// email, sendsecure_user and always_promote.
		if (contact.getId() != null) {
			json.putInt("id", contact.getId());
		}
		if (contact.getFirstName() != null) {
			json.putString("first_name", contact.getFirstName());
		}
		if (contact.getLastName() != null) {
			json.putString("last_name", contact.getLastName());
		}
		if (contact.getEmail() != null) {
			json.putString("email", contact.getEmail());
		}
		if (contact.getCompanyName() != null) {
			json.putString("company_name", contact.getCompanyName());
		}
		if (contact.getOrderNumber() != null) {
			json.putInt("order_number", contact.getOrderNumber());
		}
		if (contact.getContactMethods() != null) {
			json.putArray("contact_methods", ContactMethodConverter.toJsonArray(contact.getContactMethods()));
		}
		// The two flags are written on every call, with no null check.
		json.putBoolean("sendsecure_user", contact.isSendSecureUser());
		json.putBoolean("always_promote", contact.isAlwaysPromote());
		return json;
	}

	public static Contact fromJson(JsonObject object) {
		if (object == null) {
			return null;
		}
		// The result is a Favorite instance, returned through its Contact type.
		Favorite contact = new Favorite();
		contact.setId(object.getNullableInt("id"));
		contact.setFirstName(object.getNullableString("first_name"));
		contact.setLastName(object.getNullableString("last_name"));
		contact.setEmail(object.getNullableString("email"));
		contact.setCompanyName(object.getNullableString("company_name"));
		contact.setOrderNumber(object.getNullableInt("order_number"));
		contact.setContactMethods(ContactMethodConverter.readJsonArray(object.getArray("contact_methods")));
		contact.setSendSecureUser(object.getBoolean("sendsecure_user"));
		contact.setAlwaysPromote(object.getBoolean("always_promote"));
		return contact;
	}

	public static List<Contact> fromJsonArray(JsonArray array) {
		if (array == null) {
			return null;
		}
		List<Contact> list = new ArrayList<Contact>();
		for (int i = 0; i < array.size(); i++) {
			list.add(fromJson(array.getObject(i)));
		}
		// The returned list is unmodifiable, so callers that need to edit it must copy it first.
		return Collections.unmodifiableList(list);
	}

	public static JsonObject toJson(Contact contact) {
		return writeJson(contact, ScratchConfiguration.getJsonFactory().createObject());
	}

	@Override
	public Contact deserialize(JsonDocument document) {
		return fromJson(document.getRoot());
	}

	/**
	 * Casts body to Contact, so a body of any other type throws ClassCastException.
	 */
	@Override
	public String encode(Object body) {
		return toJsonString((Contact) body);
	}

	/**
	 * Expects a non-null contact: toJson returns null for null input, and calling toString on that
	 * would throw.
	 */
	public String toJsonString(Contact contact) {
		return toJson(contact).toString();
	}
}
