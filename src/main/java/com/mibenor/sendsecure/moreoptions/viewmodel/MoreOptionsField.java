/*
 * Names the optional controls a view can show, grouped like the getters of
 * AbstractMoreOptionsViewModel, plus SPACING, which has no matching control getter.
 */
package com.mibenor.sendsecure.moreoptions.viewmodel;

public enum MoreOptionsField {
    PARTICIPANTS_CAN_REPLY,
    PARTICIPANTS_CAN_SEE_EACH_OTHER,
    PARTICIPANTS_KEEP_ACCESS_AFTER_CLOSE,

    AUTOCLOSE_MODE,
    AUTOCLOSE_AFTER,
    AUTOCLOSE_ON,
    AUTOCLOSE_AFTER_RETRIEVAL,
    AUTOCLOSE_AFTER_RETRIEVAL_DELAY,

    CONTENT_RETENTION,
    CONTENT_RETENTION_DURATION,

    DELIVERY_METHODS,

    ENCRYPT_ATTACHMENTS,
    ENCRYPT_MESSAGES,
    DOUBLE_ENCRYPTION,

    SPACING,
}
