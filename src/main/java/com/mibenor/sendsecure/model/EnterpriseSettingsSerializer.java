package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.core.model.writer.DateWriter;

/**
 * JSON mapping for enterprise settings, using snake_case keys.
 */
public class EnterpriseSettingsSerializer extends com.dralanor.scratch.core.h.f
{
    /**
     * Dates are parsed by IsoDateParser and written by DateWriter, two separate classes.
     */
    private static IsoDateParser dateSerializer = new IsoDateParser();
    private static DateWriter dateTimeSerializer = new DateWriter();

    public static com.dralanor.scratch.core.i.c_2 writeTo(EnterpriseSettings enterpriseSettings, com.dralanor.scratch.core.i.h jsonObject)
    {
        // The target object is checked first, so a call with null settings still checks it before
        // returning null.
        h_2.a(jsonObject);

        // Null settings give null, not an empty object.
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

        // Primitive fields have no absent state and are always written, false and 0 included.
        jsonObject.a("default_security_profile_id", enterpriseSettings.getDefaultSecurityProfileId());
        if (enterpriseSettings.getPdfLanguage() != null)
        {
            jsonObject.a("pdf_language", enterpriseSettings.getPdfLanguage());
        }
        jsonObject.a("use_pdfa_audit_records", enterpriseSettings.isUsePdfaAuditRecords());
        if (enterpriseSettings.getInternationalDialingPlan() != null)
        {
            jsonObject.a("international_dialing_plan", enterpriseSettings.getInternationalDialingPlan());
        }
        if (enterpriseSettings.getExtensionFilter() != null) {
            // The filter is written into a fresh object, not into the object given.
            jsonObject.a("extension_filter", ExtensionFilterSerializer.serialize(enterpriseSettings.getExtensionFilter()));
        }
        jsonObject.a("virus_scan_enabled", enterpriseSettings.isVirusScanEnabled());
        if (enterpriseSettings.getMaxFileSizeValue() != null)
        {
            jsonObject.a("max_file_size_value", enterpriseSettings.getMaxFileSizeValue());
        }
        if (enterpriseSettings.getMaxFileSizeUnit() != null)
        {
            jsonObject.a("max_file_size_unit", enterpriseSettings.getMaxFileSizeUnit());
        }
        jsonObject.a("include_users_in_autocomplete", enterpriseSettings.isIncludeUsersInAutocomplete());
        jsonObject.a("include_favorites_in_autocomplete", enterpriseSettings.isIncludeFavoritesInAutocomplete());
        jsonObject.a("users_public_url", enterpriseSettings.isUsersPublicUrl());
        return jsonObject;
    }

    public static EnterpriseSettings readFrom(com.dralanor.scratch.core.i.c_2 jsonObject)
    {
        if (jsonObject == null) {
            return null;
        }

        // A field missing from the JSON keeps whatever default the reader method returns for it;
        // defaults are not set here.
        EnterpriseSettingsResponse enterpriseSettings = new EnterpriseSettingsResponse();

        enterpriseSettings.setCreatedAt(dateSerializer.parseDate(jsonObject, "created_at"));
        enterpriseSettings.setUpdatedAt(dateSerializer.parseDate(jsonObject, "updated_at"));
        enterpriseSettings.setDefaultSecurityProfileId(jsonObject.c("default_security_profile_id"));
        enterpriseSettings.setPdfLanguage(jsonObject.b("pdf_language"));
        enterpriseSettings.setUsePdfaAuditRecords(jsonObject.e("use_pdfa_audit_records"));
        enterpriseSettings.setInternationalDialingPlan(jsonObject.b("international_dialing_plan"));
        // A missing "extension_filter" goes on to readFrom as null and gives a null filter.
        enterpriseSettings.setExtensionFilter(ExtensionFilterSerializer.readFrom(jsonObject.h("extension_filter")));
        enterpriseSettings.setVirusScanEnabled(jsonObject.e("virus_scan_enabled"));
        enterpriseSettings.setMaxFileSizeValue(jsonObject.b("max_file_size_value"));
        enterpriseSettings.setMaxFileSizeUnit(jsonObject.b("max_file_size_unit"));
        enterpriseSettings.setIncludeUsersInAutocomplete(jsonObject.e("include_users_in_autocomplete"));
        enterpriseSettings.setIncludeFavoritesInAutocomplete(jsonObject.e("include_favorites_in_autocomplete"));
        enterpriseSettings.setUsersPublicUrl(jsonObject.e("users_public_url"));

        return enterpriseSettings;
    }

    public static com.dralanor.scratch.core.i.c_2 serialize(EnterpriseSettings object)
    {
        // Serializes into a new object from the shared factory.
        return writeTo(object, com.dralanor.scratch.a_2.a().b());
    }

    public EnterpriseSettings readFrom(com.dralanor.scratch.core.i.f jsonDocument)
    {
        return readFrom(jsonDocument.a());
    }

    public String toJsonString(EnterpriseSettings object)
    {
        return serialize(object).toString();
    }

    @Override
    public String a(Object object)
    {
        // The cast throws ClassCastException for anything that is not EnterpriseSettings.
        return toJsonString((EnterpriseSettings)object);
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f document)
    {
        return readFrom(document);
    }

    public static class ExtensionFilterSerializer
    {
        public static com.dralanor.scratch.core.i.c_2 serialize(EnterpriseSettings.ExtensionFilter object)
        {
            return writeTo(object, com.dralanor.scratch.a_2.a().b());
        }

        public static com.dralanor.scratch.core.i.c_2 writeTo(EnterpriseSettings.ExtensionFilter object, com.dralanor.scratch.core.i.h jsonObject)
        {
            h_2.a(jsonObject);

            if (object == null) {
                return null;
            }

            if (object.getMode() != null) {
                // The inner null test repeats the outer one, so "mode" is only written when a mode
                // is set.
                jsonObject.a("mode", (object.getMode() != null ? object.getMode().a() : null));
            }
            if (object.getList() != null)
            {
                // A null list leaves out the "list" key completely; an empty list is still
                // written.
                jsonObject.a("list", com.dralanor.scratch.core.i.a.a_2.a(object.getList()));
            }
            return jsonObject;
        }

        public static EnterpriseSettings.ExtensionFilter readFrom(com.dralanor.scratch.core.i.c_2 jsonObject)
        {
            if (jsonObject == null) {
                return null;
            }

            EnterpriseSettingsResponse.ExtensionFilterImpl extensionFilter = new EnterpriseSettingsResponse.ExtensionFilterImpl();

            // an unrecognised mode falls back to null
            extensionFilter.setMode(com.dralanor.scratch.core.e.b_2.a(jsonObject.a("mode"), EnterpriseSettings.ExtensionFilter.FilterMode.values(), null));
            extensionFilter.setList(com.dralanor.scratch.core.i.a.a_2.a(jsonObject.i("list")));

            return extensionFilter;
        }
    }
}
