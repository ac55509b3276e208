package com.dralanor.gokillswitch.internal.dralanor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionNumberSanitizer {

    /**
     * Keeps the leading dotted number of a version name: "2.3.1-debug" gives "2.3.1". A name
     * without one is returned as it is.
     */
    public static String sanitize(String versionName) {
        if (versionName == null) {
            return null;
        }
        // The name is trimmed first, so " 2.3 " gives "2.3". A name like "beta" comes back
        // untrimmed.
        Matcher matcher = Pattern.compile("^\\d+(\\.\\d+)*").matcher(versionName.trim());
        return matcher.find() ? matcher.group() : versionName;
    }
}
