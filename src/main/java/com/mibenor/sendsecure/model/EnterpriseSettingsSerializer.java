/*
 * Converts EnterpriseSettings to and from JSON objects with snake_case keys, and acts as the HTTP
 * body encoder for them. Writing runs serialize, then writeTo into a fresh object from the
 * configured JSON factory, and encode adds toString on top. Reading runs deserialize, then
 * readFrom(JsonDocument), then the static readFrom on the root object, which fills a new
 * EnterpriseSettingsResponse. The nested ExtensionFilterSerializer does the same for
 * extension_filter, and dates pass through the two static helpers in both directions.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.model.date.DateWriter;

public class EnterpriseSettingsSerializer extends com.dralanor.scratch.core.http.BodyEncoder
{
    /**
     * Static and shared by all calls: dateSerializer parses dates on read, and dateTimeSerializer
     * writes them.
     */
    private static IsoDateParser dateSerializer = new IsoDateParser();
    private static DateWriter dateTimeSerializer = new DateWriter();

    public static com.dralanor.scratch.core.json.JsonObject writeTo(EnterpriseSettings enterpriseSettings, com.dralanor.scratch.core.json.MutableJsonObject jsonObject)
    {
        // This check runs before the null test on the settings, so a null target is rejected even
        // when there is nothing to write.
        Validate.notNull(jsonObject);

        // A null settings object returns null rather than the target, and the target is left
        // untouched.
        if (enterpriseSettings == null) {
            return null;
        }

        // optional values are written only when present
        if (enterpriseSettings.getCreatedAt() != null)
        {
            dateTimeSerializer.write(jsonObject, "created_at", enterpriseSettings.getCreatedAt());
        }
        if (enterpriseSettings.getUpdatedAt() != null)
        {
            dateTimeSerializer.write(jsonObject, "updated_at", enterpriseSettings.getUpdatedAt());
        }

        // Primitive ints and booleans are written unconditionally, so 0 and false always appear in
        // the output; only reference-typed fields can be absent.
        jsonObject.putInt("default_security_profile_id", enterpriseSettings.getDefaultSecurityProfileId());
        if (enterpriseSettings.getPdfLanguage() != null)
        {
            jsonObject.putString("pdf_language", enterpriseSettings.getPdfLanguage());
        }
        jsonObject.putBoolean("use_pdfa_audit_records", enterpriseSettings.isUsePdfaAuditRecords());
        if (enterpriseSettings.getInternationalDialingPlan() != null)
        {
            jsonObject.putString("international_dialing_plan", enterpriseSettings.getInternationalDialingPlan());
        }
        if (enterpriseSettings.getExtensionFilter() != null) {
            // The filter is written into its own fresh object, built by
            // ExtensionFilterSerializer.serialize, and that object is then nested under
            // extension_filter.
            jsonObject.putObject("extension_filter", ExtensionFilterSerializer.serialize(enterpriseSettings.getExtensionFilter()));
        }
        jsonObject.putBoolean("virus_scan_enabled", enterpriseSettings.isVirusScanEnabled());
        if (enterpriseSettings.getMaxFileSizeValue() != null)
        {
            jsonObject.putString("max_file_size_value", enterpriseSettings.getMaxFileSizeValue());
        }
        if (enterpriseSettings.getMaxFileSizeUnit() != null)
        {
            jsonObject.putString("max_file_size_unit", enterpriseSettings.getMaxFileSizeUnit());
        }
        jsonObject.putBoolean("include_users_in_autocomplete", enterpriseSettings.isIncludeUsersInAutocomplete());
        jsonObject.putBoolean("include_favorites_in_autocomplete", enterpriseSettings.isIncludeFavoritesInAutocomplete());
        jsonObject.putBoolean("users_public_url", enterpriseSettings.isUsersPublicUrl());
        return jsonObject;
    }

    public static EnterpriseSettings readFrom(com.dralanor.scratch.core.json.JsonObject jsonObject)
    {
        if (jsonObject == null) {
            return null;
        }

        // A new response is built on each call, so a result shares no state with earlier reads;
        // keys are read in the same order the writer emits them.
        EnterpriseSettingsResponse enterpriseSettings = new EnterpriseSettingsResponse();

        enterpriseSettings.setCreatedAt(dateSerializer.parseDate(jsonObject, "created_at"));
        enterpriseSettings.setUpdatedAt(dateSerializer.parseDate(jsonObject, "updated_at"));
        enterpriseSettings.setDefaultSecurityProfileId(jsonObject.getInt("default_security_profile_id"));
        enterpriseSettings.setPdfLanguage(jsonObject.getNullableString("pdf_language"));
        enterpriseSettings.setUsePdfaAuditRecords(jsonObject.getBoolean("use_pdfa_audit_records"));
        enterpriseSettings.setInternationalDialingPlan(jsonObject.getNullableString("international_dialing_plan"));
        // ExtensionFilterSerializer.readFrom returns null for a null object, so when getObject
        // yields null, extensionFilter stays null.
        enterpriseSettings.setExtensionFilter(ExtensionFilterSerializer.readFrom(jsonObject.getObject("extension_filter")));
        enterpriseSettings.setVirusScanEnabled(jsonObject.getBoolean("virus_scan_enabled"));
        enterpriseSettings.setMaxFileSizeValue(jsonObject.getNullableString("max_file_size_value"));
        enterpriseSettings.setMaxFileSizeUnit(jsonObject.getNullableString("max_file_size_unit"));
        enterpriseSettings.setIncludeUsersInAutocomplete(jsonObject.getBoolean("include_users_in_autocomplete"));
        enterpriseSettings.setIncludeFavoritesInAutocomplete(jsonObject.getBoolean("include_favorites_in_autocomplete"));
        enterpriseSettings.setUsersPublicUrl(jsonObject.getBoolean("users_public_url"));

        return enterpriseSettings;
    }

    public static com.dralanor.scratch.core.json.JsonObject serialize(EnterpriseSettings object)
    {
        return writeTo(object, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    /**
     * Instance entry point for a parsed document: it unwraps the root object and delegates to the
     * static readFrom.
     */
    public EnterpriseSettings readFrom(com.dralanor.scratch.core.json.JsonDocument jsonDocument)
    {
        return readFrom(jsonDocument.getRoot());
    }

    public String toJsonString(EnterpriseSettings object)
    {
        return serialize(object).toString();
    }

    @Override
    public String encode(Object object)
    {
        // Any argument that is not an EnterpriseSettings fails this cast with ClassCastException.
        return toJsonString((EnterpriseSettings)object);
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument document)
    {
        return readFrom(document);
    }

    /**
     * Follows the outer serializer's pattern for the extension_filter object: serialize builds a
     * fresh object, writeTo fills it with mode and list, and readFrom builds an
     * ExtensionFilterImpl.
     */
    public static class ExtensionFilterSerializer
    {
        public static com.dralanor.scratch.core.json.JsonObject serialize(EnterpriseSettings.ExtensionFilter object)
        {
            return writeTo(object, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
        }

        public static com.dralanor.scratch.core.json.JsonObject writeTo(EnterpriseSettings.ExtensionFilter object, com.dralanor.scratch.core.json.MutableJsonObject jsonObject)
        {
            Validate.notNull(jsonObject);

            if (object == null) {
                return null;
            }

            if (object.getMode() != null) {
                // The mode is written as its wire name from getName, so FilterMode.FORBID becomes
                // "forbid".
                jsonObject.putString("mode", (object.getMode() != null ? object.getMode().getName() : null));
            }
            if (object.getList() != null)
            {
                // JsonArrayConverter.toJsonArray converts the string list into the JSON array
                // stored under list.
                jsonObject.putArray("list", com.dralanor.scratch.core.json.list.JsonArrayConverter.toJsonArray(object.getList()));
            }
            return jsonObject;
        }

        public static EnterpriseSettings.ExtensionFilter readFrom(com.dralanor.scratch.core.json.JsonObject jsonObject)
        {
            if (jsonObject == null) {
                return null;
            }

            EnterpriseSettingsResponse.ExtensionFilterImpl extensionFilter = new EnterpriseSettingsResponse.ExtensionFilterImpl();

            // an unrecognised mode falls back to null
            extensionFilter.setMode(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(jsonObject.getString("mode"), EnterpriseSettings.ExtensionFilter.FilterMode.values(), null));
            // The list is read with getArray and JsonArrayConverter.toList, the counterpart of the
            // conversion used on write.
            extensionFilter.setList(com.dralanor.scratch.core.json.list.JsonArrayConverter.toList(jsonObject.getArray("list")));

            return extensionFilter;
        }
    }
}
