/*
 * Enumerates three attachment states, unmodifiable, current and pending, with no behavior
 * attached.
 */
package com.mibenor.sendsecure.attachment.state;

public enum AttachmentState {
    UNMODIFIABLE,
    CURRENT,
    PENDING
}
