package com.mibenor.sendsecure.safebox.text;

import com.dralanor.scratch.core.g_2;

/**
 * Utility class to produce common markdown structure.
 */
public class Markdown {
    /**
     * Text is wrapped only when g_2.a accepts it; otherwise it is returned unchanged.
     */
    public static String bold(String text) {
        return g_2.a(text) ? "**" + text + "**" : text;
    }
    /**
     * Same rule as bold, using single backticks for inline code.
     */
    public static String code(String text) {
        return g_2.a(text) ? "`" + text + "`" : text;
    }
}
