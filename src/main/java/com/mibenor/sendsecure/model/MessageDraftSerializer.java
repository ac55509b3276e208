/*
 * Converts MessageDraft objects and their attachments to and from the library's JSON tree types.
 * As a BodyEncoder, it decodes a document root into a draft or encodes a draft as a JSON string.
 * The outer writeJson writes message and an attachments array. That array is produced by the
 * nested AttachmentSerializer, which maps each attachment to an object with uuid, document_guid,
 * file_name, failed and size. Reading mirrors this, building MessageDraftImpl and AttachmentImpl
 * instances.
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

public class MessageDraftSerializer extends BodyEncoder {
	public static JsonObject writeJson(MessageDraft messageDraft, MutableJsonObject json) {
		Validate.notNull(json);
		// Returns null and writes nothing when the draft is null. json must still be non-null,
		// since Validate runs first.
		if (messageDraft == null) {
			return null;
		}
		if (messageDraft.getMessage() != null) {
			json.putString("message", messageDraft.getMessage());
		}
		// A null message or attachment list leaves its key out, while an empty attachment list
		// writes an empty array.
		if (messageDraft.getAttachments() != null) {
			json.putArray("attachments", AttachmentSerializer.toJsonArray(messageDraft.getAttachments()));
		}
		return json;
	}

	public static MessageDraft fromJson(JsonObject object) {
		if (object == null) {
			return null;
		}
		MessageDraftImpl messageDraft = new MessageDraftImpl();
		messageDraft.setMessage(object.getNullableString("message"));
		// The attachment list read back is unmodifiable, or null when AttachmentSerializer
		// receives no array.
		messageDraft.setAttachments(AttachmentSerializer.fromJsonArray(object.getArray("attachments")));
		return messageDraft;
	}

	public static JsonObject toJson(MessageDraft messageDraft) {
		return writeJson(messageDraft, ScratchConfiguration.getJsonFactory().createObject());
	}

	@Override
	public MessageDraft deserialize(JsonDocument document) {
		return fromJson(document.getRoot());
	}

	@Override
	public String encode(Object body) {
		// Casts to MessageDraft, so other body types throw ClassCastException.
		return toJsonString((MessageDraft) body);
	}

	/**
	 * Needs a non-null draft: toJson returns null for null, and toString would then throw.
	 */
	public String toJsonString(MessageDraft messageDraft) {
		return toJson(messageDraft).toString();
	}

	public static class AttachmentSerializer {
		public static JsonArray toJsonArray(List<MessageDraft.Attachment> attachments) {
			if (attachments == null) {
				return null;
			}
			MutableJsonArray array = ScratchConfiguration.getJsonFactory().createArray();
			for (MessageDraft.Attachment attachment : attachments) {
				array.addObject(toJson(attachment));
			}
			return array;
		}

		public static JsonObject toJson(MessageDraft.Attachment attachment) {
			return writeJson(attachment, ScratchConfiguration.getJsonFactory().createObject());
		}

		public static JsonObject writeJson(MessageDraft.Attachment attachment, MutableJsonObject json) {
			Validate.notNull(json);
			if (attachment == null) {
				return null;
			}
			if (attachment.getUuid() != null) {
				json.putString("uuid", attachment.getUuid());
			}
			if (attachment.getDocumentGuid() != null) {
				json.putString("document_guid", attachment.getDocumentGuid());
			}
			if (attachment.getFileName() != null) {
				json.putString("file_name", attachment.getFileName());
			}
			// failed and size are written on every call. An attachment with only a size of 10
			// becomes an object holding just failed false and size 10.
			json.putBoolean("failed", attachment.isFailed());
			json.putLong("size", attachment.getSize());
			return json;
		}

		public static MessageDraft.Attachment fromJson(JsonObject object) {
			if (object == null) {
				return null;
			}
			MessageDraftImpl.AttachmentImpl attachment = new MessageDraftImpl.AttachmentImpl();
			attachment.setUuid(object.getNullableString("uuid"));
			attachment.setDocumentGuid(object.getNullableString("document_guid"));
			attachment.setFileName(object.getNullableString("file_name"));
			attachment.setFailed(object.getBoolean("failed"));
			// size is read with getLong, matching the long written by putLong.
			attachment.setSize(object.getLong("size"));
			return attachment;
		}

		public static List<MessageDraft.Attachment> fromJsonArray(JsonArray array) {
			if (array == null) {
				return null;
			}
			List<MessageDraft.Attachment> list = new ArrayList<MessageDraft.Attachment>();
			for (int i = 0; i < array.size(); i++) {
				list.add(fromJson(array.getObject(i)));
			}
			// Unmodifiable, and keeps the array's order.
			return Collections.unmodifiableList(list);
		}
	}
}
