/*
 * Converts a dated status result to and from JSON under the keys result, message and expiration,
 * and acts as an HTTP body encoder. Writing maps isEnabled to result, getDescription to message
 * and getDate to expiration. Reading fills an AddTimeResponse through setResult, setMessage and
 * setExpiration. The two date helpers are static and shared by every call.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.MutableJsonObject;
import com.mibenor.sendsecure.model.date.DateWriter;
import com.mibenor.sendsecure.model.date.IsoDateParser;

public class ResultAdapter extends com.dralanor.scratch.core.http.BodyEncoder {
	private static IsoDateParser dateAdapter = new IsoDateParser();
	private static DateWriter isoDateAdapter = new DateWriter();
	public static JsonObject serialize(final DatedStatus datedStatus, final MutableJsonObject output) {
		Validate.notNull(output);
		if (datedStatus == null) {
			return null;
		}
		// result is always written because it is a primitive, while message and expiration appear
		// only when they are non-null.
		output.putBoolean("result", datedStatus.isEnabled());
		if (datedStatus.getDescription() != null) {
			output.putString("message", datedStatus.getDescription());
		}
		if (datedStatus.getDate() != null) {
			isoDateAdapter.write(output, "expiration", datedStatus.getDate());
		}
		return output;
	}

	public static DatedStatus deserialize(final JsonObject json) {
		if (json == null) {
			return null;
		}
		final AddTimeResponse addTimeResponse = new AddTimeResponse();
		addTimeResponse.setResult(json.getBoolean("result"));
		addTimeResponse.setMessage(json.getNullableString("message"));
		// The shared IsoDateParser reads the expiration from the same key that the DateWriter
		// writes.
		addTimeResponse.setExpiration(dateAdapter.parseDate(json, "expiration"));
		return addTimeResponse;
	}

	public static JsonObject toTree(final DatedStatus datedStatus) {
		return serialize(datedStatus, ScratchConfiguration.getJsonFactory().createObject());
	}

	public DatedStatus read(final JsonDocument document) {
		return deserialize(document.getRoot());
	}

	public String toJson(final DatedStatus datedStatus) {
		return toTree(datedStatus).toString();
	}

	@Override
	public String encode(Object o) {
		return toJson((DatedStatus) o);
	}

	@Override
	public Object deserialize(JsonDocument document) {
		return read(document);
	}
}
