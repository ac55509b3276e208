/*
 * Converts NewDocumentBody objects to and from the library's JSON tree types. The
 * temporary_document key is written and read as a nested object by the inner
 * TemporaryDocumentSerializer. As a BodyEncoder, it turns a document root into a
 * NewDocumentBodyImpl, or a body into a JSON string via toJsonString, toJson and writeJson.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class NewDocumentBodySerializer extends BodyEncoder {
	public static JsonObject writeJson(NewDocumentBody newDocumentBody, MutableJsonObject json) {
		Validate.notNull(json);
		if (newDocumentBody == null) {
			return null;
		}
		// A null temporary document leaves its key out. multipart is written on every call and the
		// key only when non-null, so a body with just multipart false writes only that flag.
		if (newDocumentBody.getTemporaryDocument() != null) {
			json.putObject("temporary_document", TemporaryDocumentSerializer.toJson(newDocumentBody.getTemporaryDocument()));
		}
		json.putBoolean("multipart", newDocumentBody.isMultipart());
		if (newDocumentBody.getPublicEncryptionKey() != null) {
			json.putString("public_encryption_key", newDocumentBody.getPublicEncryptionKey());
		}
		return json;
	}

	public static NewDocumentBody fromJson(JsonObject object) {
		if (object == null) {
			return null;
		}
		NewDocumentBodyImpl newDocumentBody = new NewDocumentBodyImpl();
		// The nested reader returns null when given no object, which leaves the temporary document
		// null.
		newDocumentBody.setTemporaryDocument(TemporaryDocumentSerializer.fromJson(object.getObject("temporary_document")));
		newDocumentBody.setMultipart(object.getBoolean("multipart"));
		newDocumentBody.setPublicEncryptionKey(object.getNullableString("public_encryption_key"));
		return newDocumentBody;
	}

	public static JsonObject toJson(NewDocumentBody newDocumentBody) {
		return writeJson(newDocumentBody, ScratchConfiguration.getJsonFactory().createObject());
	}

	@Override
	public NewDocumentBody deserialize(JsonDocument document) {
		return fromJson(document.getRoot());
	}

	@Override
	public String encode(Object body) {
		// Casts to NewDocumentBody, so other types throw ClassCastException.
		return toJsonString((NewDocumentBody) body);
	}

	public String toJsonString(NewDocumentBody newDocumentBody) {
		return toJson(newDocumentBody).toString();
	}

	public static class TemporaryDocumentSerializer {
		public static JsonObject toJson(NewDocumentBody.TemporaryDocument temporaryDocument) {
			return writeJson(temporaryDocument, ScratchConfiguration.getJsonFactory().createObject());
		}

		/**
		 * Fills the caller's json and returns it, or returns null for a null document after
		 * checking that json is non-null. Each string field is written only when set, so an empty
		 * TemporaryDocumentImpl writes an empty object.
		 */
		public static JsonObject writeJson(NewDocumentBody.TemporaryDocument temporaryDocument, MutableJsonObject json) {
			Validate.notNull(json);
			if (temporaryDocument == null) {
				return null;
			}
			if (temporaryDocument.getDocumentFileSize() != null) {
				json.putString("document_file_size", temporaryDocument.getDocumentFileSize());
			}
			if (temporaryDocument.getOrigin() != null) {
				json.putString("origin", temporaryDocument.getOrigin());
			}
			return json;
		}

		public static NewDocumentBody.TemporaryDocument fromJson(JsonObject object) {
			if (object == null) {
				return null;
			}
			NewDocumentBodyImpl.TemporaryDocumentImpl temporaryDocument = new NewDocumentBodyImpl.TemporaryDocumentImpl();
			temporaryDocument.setDocumentFileSize(object.getNullableString("document_file_size"));
			temporaryDocument.setOrigin(object.getNullableString("origin"));
			return temporaryDocument;
		}
	}
}
