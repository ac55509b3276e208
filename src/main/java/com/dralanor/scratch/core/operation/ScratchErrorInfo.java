/*
 * Serializable error description that exposes a numeric code.
 */
package com.dralanor.scratch.core.operation;

import java.io.Serializable;

public interface ScratchErrorInfo extends Serializable {
    int getCode();
}
