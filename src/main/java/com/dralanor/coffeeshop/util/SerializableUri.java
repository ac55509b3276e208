/*
 * Holds the parts of an android Uri as plain strings so the value can go through Java
 * serialization, and rebuilds a Uri from them with toUri. The constructor copies six parts once;
 * equals and hashCode use all six, with null matching only null.
 */
package com.dralanor.coffeeshop.util;

import android.net.Uri;

import java.io.Serializable;

public class SerializableUri implements Serializable {
    //region Constructors

    public SerializableUri(Uri uri) {
        // Kept in encoded form because toUri hands it back through encodedOpaquePart or
        // encodedQuery, which take already-encoded text.
        schemeSpecificPart = uri.getEncodedSchemeSpecificPart();
        scheme = uri.getScheme();
        fragment = uri.getFragment();
        // Path and fragment are stored decoded; the builder's path and fragment setters encode
        // them again on rebuild.
        path = uri.getPath();
        authority = uri.getAuthority();
        host = uri.getHost();
    }

    //endregion

    //region Overrides

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SerializableUri that = (SerializableUri) o;

        return (authority != null ? authority.equals(that.authority) : that.authority == null) &&
                (fragment != null ? fragment.equals(that.fragment) : that.fragment == null) &&
                (host != null ? host.equals(that.host) : that.host == null) &&
                (path != null ? path.equals(that.path) : that.path == null) &&
                (scheme != null ? scheme.equals(that.scheme) : that.scheme == null) &&
                (schemeSpecificPart != null ? schemeSpecificPart.equals(that.schemeSpecificPart) : that.schemeSpecificPart == null);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, so equal instances hash equally.
        int result = scheme != null ? scheme.hashCode() : 0;
        result = 31 * result + (schemeSpecificPart != null ? schemeSpecificPart.hashCode() : 0);
        result = 31 * result + (fragment != null ? fragment.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (authority != null ? authority.hashCode() : 0);
        result = 31 * result + (host != null ? host.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SerializableUri{" +
                "scheme='" + scheme + '\'' +
                ", schemeSpecificPart='" + schemeSpecificPart + '\'' +
                ", fragment='" + fragment + '\'' +
                ", path='" + path + '\'' +
                ", authority='" + authority + '\'' +
                ", host='" + host + '\'' +
                '}';
    }

    //endregion

    //region Public methods

    public Uri toUri() {
        // host is not passed to the builder; it is carried by authority. An opaque URI is rebuilt
        // from its scheme-specific part; a hierarchical one takes its query from that part.
        Uri.Builder builder = new Uri.Builder()
                .fragment(fragment)
                .scheme(scheme);
        if (scheme != null && !schemeSpecificPart.startsWith("/")) {
            return builder.encodedOpaquePart(schemeSpecificPart).build();
        }
        // The query is everything after the first '?' in the scheme-specific part, "q=1" in the
        // example above; the fragment is not part of that text.
        int queryStart = schemeSpecificPart.indexOf('?');
        return builder
                .path(path)
                .authority(authority)
                .encodedQuery(queryStart < 0 ? null : schemeSpecificPart.substring(queryStart + 1))
                .build();
    }

    //endregion

    //region Variables

    private String schemeSpecificPart;
    private String scheme;
    private String fragment;
    private String path;
    private String authority;
    private String host;

    //endregion
}
