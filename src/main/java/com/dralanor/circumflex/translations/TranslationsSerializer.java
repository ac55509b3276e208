/*
 * Converts between JSON documents and TranslationsSource values and overrides BodyEncoder's encode
 * and deserialize. Reading goes deserialize → fromFile → fromConfig, which wraps the parser's
 * nested map in a new TranslationsData; writing goes encode → toJsonString → toConfig →
 * validateConfig. One static parser is shared by all instances and static calls.
 */
package com.dralanor.circumflex.translations;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class TranslationsSerializer extends BodyEncoder
{
    private static TranslationsParser parser = new TranslationsParser();

    public static TranslationsSource fromConfig(final JsonObject json)
    {
        // A document without a root gives a null source rather than an empty one.
        if (json == null)
        {
            return null;
        }

        final TranslationsData result = new TranslationsData();
        result.setTranslations(parser.parse(json, "map"));
        return result;
    }

    public static JsonObject validateConfig(final TranslationsSource source, final MutableJsonObject config)
    {
        // config is checked before source, so a null config is rejected even when source is null;
        // a null source returns null instead of config.
        Validate.notNull(config);
        if (source == null)
        {
            return null;
        }
        return config;
    }

    public static JsonObject toConfig(final TranslationsSource source)
    {
        return validateConfig(source, ScratchConfiguration.getJsonFactory().createObject());
    }

    public TranslationsSource fromFile(final JsonDocument file)
    {
        return fromConfig(file.getRoot());
    }

    public String toJsonString(final TranslationsSource source)
    {
        return toConfig(source).toString();
    }

    @Override
    public String encode(final Object source)
    {
        return toJsonString((TranslationsSource) source);
    }

    @Override
    public Object deserialize(final JsonDocument file)
    {
        return fromFile(file);
    }
}
