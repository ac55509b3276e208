/*
 * Unchecked exception built only from a message string.
 */
package com.dralanor.scratch.core.observable;

public class ScratchException extends RuntimeException {

    public ScratchException(String msg) {
        super(msg);
    }
}
