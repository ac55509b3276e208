/*
 * A read-only, serializable view of enterprise settings. EnterpriseSettingsResponse implements it
 * and EnterpriseSettingsSerializer reads and writes it. ExtensionFilter pairs a FilterMode with a
 * list of strings.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface EnterpriseSettings extends Serializable
{

    Date getCreatedAt();

    Date getUpdatedAt();

    int getDefaultSecurityProfileId();

    String getPdfLanguage();

    boolean isUsePdfaAuditRecords();

    String getInternationalDialingPlan();

    ExtensionFilter getExtensionFilter();

    boolean isVirusScanEnabled();

    String getMaxFileSizeValue();

    String getMaxFileSizeUnit();

    boolean isIncludeUsersInAutocomplete();

    boolean isIncludeFavoritesInAutocomplete();

    boolean isUsersPublicUrl();

    interface ExtensionFilter
    {
        FilterMode getMode();

        List<String> getList();

        /**
         * getName returns the lower-case wire name; the serializer writes that name for mode and
         * matches it when reading mode back.
         */
        enum FilterMode implements com.dralanor.scratch.core.naming.Named
        {
            ALLOW("allow"),
            FORBID("forbid");

            private final String value;

            FilterMode(String value)
            {
                this.value = value;
            }

            @Override
            public String getName()
            {
                return value;
            }
        }
    }
}
