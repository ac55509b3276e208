package com.mibenor.sendsecure.model;

import com.dralanor.scratch.a_2;
import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.f;
import com.dralanor.scratch.core.json.h;

/**
 * Maps a DatedStatus to the keys "result", "message" and "expiration".
 */
public class ResultAdapter extends com.dralanor.scratch.core.h.f {
	private static DateTimeDeserializer.IsoDateParser dateAdapter = new DateTimeDeserializer.IsoDateParser();
	private static DateTimeSerializer.DateWriter isoDateAdapter = new DateTimeSerializer.DateWriter();
	public static c_2 serialize(final DatedStatus datedStatus, final h output) {
		h_2.a(output);
		if (datedStatus == null) {
			return null;
		}
		// isEnabled goes under "result" and getDescription under "message".
		output.a("result", datedStatus.isEnabled());
		if (datedStatus.getDescription() != null) {
			output.a("message", datedStatus.getDescription());
		}
		if (datedStatus.getDate() != null) {
			// Omitted when the date is null. Otherwise it goes through the shared DateWriter.
			isoDateAdapter.write(output, "expiration", datedStatus.getDate());
		}
		return output;
	}

	public static DatedStatus deserialize(final c_2 json) {
		if (json == null) {
			return null;
		}
		// Deserializing always builds an AddTimeResponse, whatever DatedStatus type was
		// serialized.
		final AddTimeResponse addTimeResponse = new AddTimeResponse();
		addTimeResponse.setResult(json.e("result"));
		addTimeResponse.setMessage(json.b("message"));
		addTimeResponse.setExpiration(dateAdapter.parseDate(json, "expiration"));
		return addTimeResponse;
	}

	public static c_2 toTree(final DatedStatus datedStatus) {
		return serialize(datedStatus, a_2.a().b());
	}

	public DatedStatus read(final f document) {
		return deserialize(document.a());
	}

	public String toJson(final DatedStatus datedStatus) {
		return toTree(datedStatus).toString();
	}

	@Override
	public String a(Object o) {
		return toJson((DatedStatus) o);
	}

	@Override
	public Object b(f document) {
		return read(document);
	}
}
