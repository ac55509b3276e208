package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;

public class FavoriteBodySerializer extends com.dralanor.scratch.core.h.f
{
    /**
     * Null body gives null; a body without a favorite gives an object with no "favorite" key.
     */
    public static com.dralanor.scratch.core.i.c_2 writeTo(FavoriteBody favoriteBody, com.dralanor.scratch.core.i.h jsonObject)
    {
        h_2.a(jsonObject);

        if (favoriteBody == null) {
            return null;
        }

        if (favoriteBody.getFavorite() != null) {
            // The contact goes through ContactSerializer, so its JSON shape is set there.
            jsonObject.a("favorite", ContactSerializer.toJson(favoriteBody.getFavorite()));
        }
        return jsonObject;
    }

    public static FavoriteBody readFrom(com.dralanor.scratch.core.i.c_2 jsonObject)
    {
        if (jsonObject == null) {
            return null;
        }

        FavoriteBodyImpl favoriteBody = new FavoriteBodyImpl();

        // A missing "favorite" key is passed on to ContactSerializer.fromJson as null.
        favoriteBody.setFavorite(ContactSerializer.fromJson(jsonObject.h("favorite")));
        return favoriteBody;
    }

    public static com.dralanor.scratch.core.i.c_2 serialize(FavoriteBody object)
    {
        return writeTo(object, com.dralanor.scratch.a_2.a().b());
    }

    public FavoriteBody readFrom(com.dralanor.scratch.core.i.f jsonDocument)
    {
        return readFrom(jsonDocument.a());
    }

    public String toJsonString(FavoriteBody object)
    {
        return serialize(object).toString();
    }

    @Override
    public String a(Object object)
    {
        // Any argument that is not a FavoriteBody fails the cast.
        return toJsonString((FavoriteBody)object);
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f document)
    {
        return readFrom(document);
    }
}
