/*
 * Serializable marker object reached through one shared instance from getInstance.
 */
package com.dralanor.scratch.core.operation;

import java.io.Serializable;

public class NoOpToken implements Serializable {
    private static final NoOpToken INSTANCE = new NoOpToken();

    public static NoOpToken getInstance() {
        return INSTANCE;
    }
}
