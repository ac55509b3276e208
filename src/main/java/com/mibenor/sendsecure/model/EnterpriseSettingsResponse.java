/*
 * A mutable bean that EnterpriseSettingsSerializer.readFrom fills, one setter per JSON key, and
 * returns as an EnterpriseSettings. The interface exposes only getters, so the setters can be
 * reached only through this concrete type. Equality, hashing and toString cover all thirteen
 * fields. ExtensionFilterImpl is the matching concrete ExtensionFilter, which the serializer
 * creates for the nested extension_filter object.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class EnterpriseSettingsResponse implements EnterpriseSettings
{
    /**
     * The Date fields are nullable, and the serializer writes them only when non-null. The getters
     * return the stored Date object itself, so changes a caller makes to that Date show up here.
     */
    Date createdAt;

    Date updatedAt;

    /**
     * A primitive, so it defaults to 0 and the serializer always writes it; it cannot be marked
     * absent.
     */
    int defaultSecurityProfileId;

    /**
     * Nullable; the serializer reads it with getNullableString and leaves it out on write when
     * null.
     */
    String pdfLanguage;

    boolean usePdfaAuditRecords;

    String internationalDialingPlan;

    /**
     * Nullable; when set, it is written as a nested JSON object and compared through the filter's
     * own equals.
     */
    ExtensionFilter extensionFilter;

    boolean virusScanEnabled;

    /**
     * Held as a String, not a number, so no parsing or range check happens here; maxFileSizeUnit
     * is also a plain String.
     */
    String maxFileSizeValue;

    String maxFileSizeUnit;

    /**
     * The primitive boolean flags default to false and are always written; in hashCode each one
     * adds 1 for true and 0 for false.
     */
    boolean includeUsersInAutocomplete;

    boolean includeFavoritesInAutocomplete;

    boolean usersPublicUrl;

    @Override
    public Date getCreatedAt()
    {
        return createdAt;
    }

    @Override
    public Date getUpdatedAt()
    {
        return updatedAt;
    }

    @Override
    public int getDefaultSecurityProfileId()
    {
        return defaultSecurityProfileId;
    }

    @Override
    public String getPdfLanguage()
    {
        return pdfLanguage;
    }

    @Override
    public boolean isUsePdfaAuditRecords()
    {
        return usePdfaAuditRecords;
    }

    @Override
    public String getInternationalDialingPlan()
    {
        return internationalDialingPlan;
    }

    @Override
    public ExtensionFilter getExtensionFilter()
    {
        return extensionFilter;
    }

    @Override
    public boolean isVirusScanEnabled()
    {
        return virusScanEnabled;
    }

    @Override
    public String getMaxFileSizeValue()
    {
        return maxFileSizeValue;
    }

    @Override
    public String getMaxFileSizeUnit()
    {
        return maxFileSizeUnit;
    }

    @Override
    public boolean isIncludeUsersInAutocomplete()
    {
        return includeUsersInAutocomplete;
    }

    @Override
    public boolean isIncludeFavoritesInAutocomplete()
    {
        return includeFavoritesInAutocomplete;
    }

    @Override
    public boolean isUsersPublicUrl()
    {
        return usersPublicUrl;
    }


    /**
     * Each setter stores its argument as given, with no validation or copying, and a null clears a
     * reference field.
     */
    public void setCreatedAt(Date createdAt)
    {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(Date updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    public void setDefaultSecurityProfileId(int defaultSecurityProfileId)
    {
        this.defaultSecurityProfileId = defaultSecurityProfileId;
    }

    public void setPdfLanguage(String pdfLanguage)
    {
        this.pdfLanguage = pdfLanguage;
    }

    public void setUsePdfaAuditRecords(boolean usePdfaAuditRecords)
    {
        this.usePdfaAuditRecords = usePdfaAuditRecords;
    }

    public void setInternationalDialingPlan(String internationalDialingPlan)
    {
        this.internationalDialingPlan = internationalDialingPlan;
    }

    public void setExtensionFilter(ExtensionFilter extensionFilter)
    {
        this.extensionFilter = extensionFilter;
    }

    public void setVirusScanEnabled(boolean virusScanEnabled)
    {
        this.virusScanEnabled = virusScanEnabled;
    }

    public void setMaxFileSizeValue(String maxFileSizeValue)
    {
        this.maxFileSizeValue = maxFileSizeValue;
    }

    public void setMaxFileSizeUnit(String maxFileSizeUnit)
    {
        this.maxFileSizeUnit = maxFileSizeUnit;
    }

    public void setIncludeUsersInAutocomplete(boolean includeUsersInAutocomplete)
    {
        this.includeUsersInAutocomplete = includeUsersInAutocomplete;
    }

    public void setIncludeFavoritesInAutocomplete(boolean includeFavoritesInAutocomplete)
    {
        this.includeFavoritesInAutocomplete = includeFavoritesInAutocomplete;
    }

    public void setUsersPublicUrl(boolean usersPublicUrl)
    {
        this.usersPublicUrl = usersPublicUrl;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. Reference
     * fields use a null-safe equals and primitives use !=. Because of the getClass test, another
     * EnterpriseSettings implementation is never equal, even when it holds the same values.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final EnterpriseSettings other = (EnterpriseSettings)o;

        {
            if (getCreatedAt() != null ? !getCreatedAt().equals(other.getCreatedAt()) : other.getCreatedAt() != null) return false;
            if (getUpdatedAt() != null ? !getUpdatedAt().equals(other.getUpdatedAt()) : other.getUpdatedAt() != null) return false;
            if (getDefaultSecurityProfileId() != other.getDefaultSecurityProfileId()) return false;
            if (getPdfLanguage() != null ? !getPdfLanguage().equals(other.getPdfLanguage()) : other.getPdfLanguage() != null) return false;
            if (isUsePdfaAuditRecords() != other.isUsePdfaAuditRecords()) return false;
            if (getInternationalDialingPlan() != null ? !getInternationalDialingPlan().equals(other.getInternationalDialingPlan()) : other.getInternationalDialingPlan() != null) return false;
            if (getExtensionFilter() != null ? !getExtensionFilter().equals(other.getExtensionFilter()) : other.getExtensionFilter() != null) return false;
            if (isVirusScanEnabled() != other.isVirusScanEnabled()) return false;
            if (getMaxFileSizeValue() != null ? !getMaxFileSizeValue().equals(other.getMaxFileSizeValue()) : other.getMaxFileSizeValue() != null) return false;
            if (getMaxFileSizeUnit() != null ? !getMaxFileSizeUnit().equals(other.getMaxFileSizeUnit()) : other.getMaxFileSizeUnit() != null) return false;
            if (isIncludeUsersInAutocomplete() != other.isIncludeUsersInAutocomplete()) return false;
            if (isIncludeFavoritesInAutocomplete() != other.isIncludeFavoritesInAutocomplete()) return false;
            if (isUsersPublicUrl() != other.isUsersPublicUrl()) return false;
        }
        return true;

    }

    @Override
    public int hashCode()
    {
        int result = 0;
        // Worked example: when every field is null, 0 or false, each step adds 0 and the hash is
        // 0; setting only usersPublicUrl to true makes the last step 0*31+1 = 1.
        result = (((result * 31) + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0)));
        result = (((result * 31) + (getUpdatedAt() != null ? getUpdatedAt().hashCode() : 0)));
        // The profile id is added as its raw int value, and the multiplications that follow may
        // overflow and wrap, which is harmless for hashing.
        result = (((result * 31) + getDefaultSecurityProfileId()));
        result = (((result * 31) + (getPdfLanguage() != null ? getPdfLanguage().hashCode() : 0)));
        result = (((result * 31) + (isUsePdfaAuditRecords() ? 1 : 0)));
        result = (((result * 31) + (getInternationalDialingPlan() != null ? getInternationalDialingPlan().hashCode() : 0)));
        result = (((result * 31) + (getExtensionFilter() != null ? getExtensionFilter().hashCode() : 0)));
        result = (((result * 31) + (isVirusScanEnabled() ? 1 : 0)));
        result = (((result * 31) + (getMaxFileSizeValue() != null ? getMaxFileSizeValue().hashCode() : 0)));
        result = (((result * 31) + (getMaxFileSizeUnit() != null ? getMaxFileSizeUnit().hashCode() : 0)));
        result = (((result * 31) + (isIncludeUsersInAutocomplete() ? 1 : 0)));
        result = (((result * 31) + (isIncludeFavoritesInAutocomplete() ? 1 : 0)));
        result = (((result * 31) + (isUsersPublicUrl() ? 1 : 0)));
        return result;
    }

    @Override
    public String toString()
    {
        // Each field is printed through its own toString, so dates use Date's default format, the
        // filter appears as ExtensionFilter{...}, and null fields print as null.
        return "EnterpriseSettingsResponse"
             + '{'
             + "createdAt="
             + createdAt
             + ", updatedAt="
             + updatedAt
             + ", defaultSecurityProfileId="
             + defaultSecurityProfileId
             + ", pdfLanguage="
             + pdfLanguage
             + ", usePdfaAuditRecords="
             + usePdfaAuditRecords
             + ", internationalDialingPlan="
             + internationalDialingPlan
             + ", extensionFilter="
             + extensionFilter
             + ", virusScanEnabled="
             + virusScanEnabled
             + ", maxFileSizeValue="
             + maxFileSizeValue
             + ", maxFileSizeUnit="
             + maxFileSizeUnit
             + ", includeUsersInAutocomplete="
             + includeUsersInAutocomplete
             + ", includeFavoritesInAutocomplete="
             + includeFavoritesInAutocomplete
             + ", usersPublicUrl="
             + usersPublicUrl
             + '}';

    }

    /**
     * Declared Serializable itself because ExtensionFilter does not extend Serializable, while
     * EnterpriseSettings does and keeps a filter in a field. Without this, Java serialization of a
     * response holding a filter would throw NotSerializableException.
     */
    public static class ExtensionFilterImpl implements ExtensionFilter, Serializable
    {
        FilterMode mode;
        /**
         * Stored by reference. The serializer fills it from JsonArrayConverter.toList, and a null
         * list is allowed and skipped on write.
         */
        List<String> list;

        @Override
        public FilterMode getMode()
        {
            return mode;
        }

        public void setMode(FilterMode mode)
        {
            this.mode = mode;
        }

        public void setList(List<String> list)
        {
            this.list = list;
        }

        @Override
        public List<String> getList()
        {
            return list;
        }

        /**
         * List.equals is order-sensitive, so the same entries in a different order make two
         * filters unequal.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ExtensionFilter other = (ExtensionFilter)o;

            {
                if (getMode() != null ? !getMode().equals(other.getMode()) : other.getMode() != null) return false;
                if (getList() != null ? !getList().equals(other.getList()) : other.getList() != null) return false;
            }
            return true;

        }

        @Override
        public int hashCode()
        {
            int result = 0;
            // FilterMode is an enum, so its hashCode is the identity hash and can differ between
            // JVM runs; the list part follows List.hashCode.
            result = (((result * 31) + (getMode() != null ? getMode().hashCode() : 0)));
            result = (((result * 31) + (getList() != null ? getList().hashCode() : 0)));
            return result;
        }

        @Override
        public String toString()
        {
            // The label is the interface name ExtensionFilter, not the concrete class name.
            return "ExtensionFilter"
                 + '{'
                 + "mode="
                 + mode
                 + ", list="
                 + list
                 + '}';

        }
    }
}
