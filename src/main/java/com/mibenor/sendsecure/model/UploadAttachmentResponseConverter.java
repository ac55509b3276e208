/*
 * Converts an attachment upload reply to and from JSON, where the reply holds a nested
 * "temporary_document" object with a "document_guid" string. The outer converter hands that nested
 * object to TemporaryDocumentConverter and builds UploadAttachmentResponseData on read. As a
 * BodyEncoder, deserialize reads the document root, and encode casts its argument and goes through
 * toJsonString.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;
import com.mibenor.sendsecure.model.UploadAttachmentResponse.TemporaryDocument;
import com.mibenor.sendsecure.model.UploadAttachmentResponseData.TemporaryDocumentData;

public class UploadAttachmentResponseConverter extends BodyEncoder {
  public static JsonObject toJson(UploadAttachmentResponse parseable, MutableJsonObject json) {
    Validate.notNull(json);

    if (parseable == null) {
      return null;
    }

    if (parseable.getTemporaryDocument() != null) {
      // Omitted when null, so a reply without a document serializes as an empty object.
      json.putObject("temporary_document", TemporaryDocumentConverter.toJson(parseable.getTemporaryDocument()));
    }

    return json;
  }

  public static UploadAttachmentResponse fromJson(JsonObject json) {
    if (json == null) {
      return null;
    }
    UploadAttachmentResponseData parseable = new UploadAttachmentResponseData();

    // The nested converter returns null when getObject does, leaving the temporary document unset.
    parseable.setTemporaryDocument(TemporaryDocumentConverter.fromJson(json.getObject("temporary_document")));

    return parseable;
  }

  public static JsonObject toJsonObject(UploadAttachmentResponse parseable) {
    MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
    return toJson(parseable, json);
  }

  public UploadAttachmentResponse fromJsonElement(JsonDocument json) {
    return fromJson(json.getRoot());
  }

  public String toJsonString(UploadAttachmentResponse parseable) {
    JsonObject json = toJsonObject(parseable);
    // Throws NullPointerException for a null reply, because toJsonObject then returns null.
    return json.toString();
  }

  @Override
  public String encode(Object parseable) {
    // An argument that is not an UploadAttachmentResponse throws ClassCastException.
    return toJsonString((UploadAttachmentResponse) parseable);
  }

  @Override
  public Object deserialize(JsonDocument json) {
    return fromJsonElement(json);
  }

  public static class TemporaryDocumentConverter {
    public static JsonObject toJson(TemporaryDocument parseable) {
      MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
      return toJson(parseable, json);
    }

    public static JsonObject toJson(TemporaryDocument parseable, MutableJsonObject json) {
      Validate.notNull(json);

      if (parseable == null) {
        return null;
      }

      if (parseable.getDocumentGuid() != null) {
        json.putString("document_guid", parseable.getDocumentGuid());
      }

      return json;
    }

    public static TemporaryDocument fromJson(JsonObject json) {
      if (json == null) {
        return null;
      }
      TemporaryDocumentData parseable = new TemporaryDocumentData();

      // Read with getNullableString, matching toJson, which omits a null GUID.
      parseable.setDocumentGuid(json.getNullableString("document_guid"));

      return parseable;
    }
  }
}
