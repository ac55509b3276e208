/*
 * Converts NewDocumentResponse objects to and from JSON objects with temporary_document_guid and
 * upload_url keys. As a BodyEncoder, it decodes a document root into a NewDocumentResponseImpl or
 * encodes a response as a JSON string.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class NewDocumentResponseSerializer extends BodyEncoder {
	public static JsonObject writeJson(NewDocumentResponse newDocumentResponse, MutableJsonObject json) {
		Validate.notNull(json);
		if (newDocumentResponse == null) {
			return null;
		}
		// Each field is written only when non-null, so a response with neither set becomes an
		// empty object.
		if (newDocumentResponse.getTemporaryDocumentGuid() != null) {
			json.putString("temporary_document_guid", newDocumentResponse.getTemporaryDocumentGuid());
		}
		if (newDocumentResponse.getUploadUrl() != null) {
			json.putString("upload_url", newDocumentResponse.getUploadUrl());
		}
		return json;
	}

	public static NewDocumentResponse fromJson(JsonObject object) {
		if (object == null) {
			return null;
		}
		// Both keys are read with getNullableString into the concrete NewDocumentResponseImpl.
		NewDocumentResponseImpl newDocumentResponse = new NewDocumentResponseImpl();
		newDocumentResponse.setTemporaryDocumentGuid(object.getNullableString("temporary_document_guid"));
		newDocumentResponse.setUploadUrl(object.getNullableString("upload_url"));
		return newDocumentResponse;
	}

	public static JsonObject toJson(NewDocumentResponse newDocumentResponse) {
		return writeJson(newDocumentResponse, ScratchConfiguration.getJsonFactory().createObject());
	}

	@Override
	public NewDocumentResponse deserialize(JsonDocument document) {
		return fromJson(document.getRoot());
	}

	@Override
	public String encode(Object body) {
		// Casts to NewDocumentResponse, so any other type throws ClassCastException.
		return toJsonString((NewDocumentResponse) body);
	}

	/**
	 * Expects a non-null response: toJson returns null otherwise, and toString would throw.
	 */
	public String toJsonString(NewDocumentResponse newDocumentResponse) {
		return toJson(newDocumentResponse).toString();
	}
}
