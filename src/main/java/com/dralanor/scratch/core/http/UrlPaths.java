package com.dralanor.scratch.core.http;

import java.util.regex.Pattern;

/**
 * Tells absolute URLs from paths that go after a base URL.
 */
public final class UrlPaths {

    /**
     * Needs a scheme followed by "://". So "mailto:x" and "//host/path" count as relative. DOTALL
     * lets line breaks follow.
     */
    private static final Pattern ABSOLUTE = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://.*", Pattern.DOTALL);

    private UrlPaths() {
    }

    /**
     * True when the path names no scheme and host (e.g. "/api/v2/safeboxes"); a null path counts
     * as relative.
     */
    public static boolean isRelative(String path) {
        return path == null || !ABSOLUTE.matcher(path).matches();
    }
}
