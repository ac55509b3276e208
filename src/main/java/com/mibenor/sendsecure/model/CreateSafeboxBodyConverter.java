package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.h;

/**
 * Wraps the safebox under the key "safebox" and delegates its contents to NewSafeboxRequestMapper.
 */
public class CreateSafeboxBodyConverter extends com.dralanor.scratch.core.h.f<CreateSafeboxBody> {

    public static c_2 writeJson(CreateSafeboxBody safeboxBody, h root) {
        // Runs before the null check, so it applies even when the body is null.
        h_2.a(root);
        if (safeboxBody == null) {
            return null;
        }

        // A null safebox leaves the key out entirely.
        if (safeboxBody.getSafebox() != null){
            root.a("safebox", NewSafeboxRequestMapper.toJson(safeboxBody.getSafebox()));
        }

        return root;
    }

    public static CreateSafeboxBody readJson(c_2 object) {
        if (object == null) {
            return null;
        }
        CreateSafeboxBodyImpl createSafeboxBody = new CreateSafeboxBodyImpl();
        // The nested object goes to the mapper whether or not the key is present.
        createSafeboxBody.setSafebox(NewSafeboxRequestMapper.fromJson(object.h("safebox")));
        return createSafeboxBody;
    }

    public static c_2 toJsonObject(CreateSafeboxBody safeboxBody) {
        return writeJson(safeboxBody, com.dralanor.scratch.a_2.a().b());
    }

    @Override
    public CreateSafeboxBody b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readJson(jsonDocument.a());
    }

    @Override
    public String a(CreateSafeboxBody safeboxBody) {
        // Throws on a null body, since toJsonObject then returns null.
        return toJsonObject(safeboxBody).toString();
    }
}
