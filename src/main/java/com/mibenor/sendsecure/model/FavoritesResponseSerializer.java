/*
 * Maps a FavoritesResponse to and from a JSON object holding a single favorites array, with each
 * contact handled by ContactSerializer. As a BodyEncoder it decodes a document root or encodes a
 * response as a JSON string.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class FavoritesResponseSerializer extends BodyEncoder {
	public static JsonObject writeJson(FavoritesResponse favoritesResponse, MutableJsonObject json) {
		Validate.notNull(json);
		if (favoritesResponse == null) {
			return null;
		}
		// A null favorites list leaves out the favorites key, while an empty list writes an empty
		// array.
		if (favoritesResponse.getFavorites() != null) {
			json.putArray("favorites", ContactSerializer.toJsonArray(favoritesResponse.getFavorites()));
		}
		return json;
	}

	public static FavoritesResponse fromJson(JsonObject object) {
		if (object == null) {
			return null;
		}
		// Builds the concrete FavoritesResponseImpl. Its list comes from
		// ContactSerializer.fromJsonArray, so it is unmodifiable when present.
		FavoritesResponseImpl favoritesResponse = new FavoritesResponseImpl();
		favoritesResponse.setFavorites(ContactSerializer.fromJsonArray(object.getArray("favorites")));
		return favoritesResponse;
	}

	public static JsonObject toJson(FavoritesResponse favoritesResponse) {
		return writeJson(favoritesResponse, ScratchConfiguration.getJsonFactory().createObject());
	}

	@Override
	public FavoritesResponse deserialize(JsonDocument document) {
		return fromJson(document.getRoot());
	}

	@Override
	public String encode(Object body) {
		return toJsonString((FavoritesResponse) body);
	}

	public String toJsonString(FavoritesResponse favoritesResponse) {
		return toJson(favoritesResponse).toString();
	}
}
