package com.mibenor.sendsecure.safebox.text;

import com.dralanor.scratch.core.StringUtils;

/**
 * Utility class to produce common markdown structure.
 */
public class Markdown {
    /**
     * Text is wrapped only when StringUtils.isNotEmpty accepts it; otherwise it is returned unchanged.
     */
    public static String bold(String text) {
        return StringUtils.isNotEmpty(text) ? "**" + text + "**" : text;
    }
    /**
     * Same rule as bold, using single backticks for inline code.
     */
    public static String code(String text) {
        return StringUtils.isNotEmpty(text) ? "`" + text + "`" : text;
    }
}
