/*
 * Converts a FavoriteBody to and from a JSON object whose one key, favorite, holds the contact as
 * converted by ContactSerializer. The static methods do the work, and encode and deserialize adapt
 * them to the body-encoder interface.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;

public class FavoriteBodySerializer extends com.dralanor.scratch.core.http.BodyEncoder
{
    public static com.dralanor.scratch.core.json.JsonObject writeTo(FavoriteBody favoriteBody, com.dralanor.scratch.core.json.MutableJsonObject jsonObject)
    {
        // The target is validated before the body's null test, so a null target is rejected even
        // for a null body.
        Validate.notNull(jsonObject);

        if (favoriteBody == null) {
            return null;
        }

        // A missing contact leaves the key out rather than writing a JSON null.
        if (favoriteBody.getFavorite() != null) {
            jsonObject.putObject("favorite", ContactSerializer.toJson(favoriteBody.getFavorite()));
        }
        return jsonObject;
    }

    public static FavoriteBody readFrom(com.dralanor.scratch.core.json.JsonObject jsonObject)
    {
        if (jsonObject == null) {
            return null;
        }

        FavoriteBodyImpl favoriteBody = new FavoriteBodyImpl();

        favoriteBody.setFavorite(ContactSerializer.fromJson(jsonObject.getObject("favorite")));
        return favoriteBody;
    }

    public static com.dralanor.scratch.core.json.JsonObject serialize(FavoriteBody object)
    {
        return writeTo(object, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public FavoriteBody readFrom(com.dralanor.scratch.core.json.JsonDocument jsonDocument)
    {
        return readFrom(jsonDocument.getRoot());
    }

    public String toJsonString(FavoriteBody object)
    {
        return serialize(object).toString();
    }

    @Override
    public String encode(Object object)
    {
        // Any argument that is not a FavoriteBody fails this cast with ClassCastException.
        return toJsonString((FavoriteBody)object);
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument document)
    {
        return readFrom(document);
    }
}
