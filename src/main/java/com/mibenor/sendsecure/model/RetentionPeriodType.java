/*
 * Retention policies whose getName returns the lowercase wire string, which
 * NewSafeboxRequestMapper writes and then matches back to the constant.
 */
package com.mibenor.sendsecure.model;

public enum RetentionPeriodType implements com.dralanor.scratch.core.naming.Named {
    DO_NOT_DISCARD("do_not_discard"),
    DISCARD_AT_EXPIRATION("discard_at_expiration"),
    RETAIN_AT_EXPIRATION("retain_at_expiration");

    private final String value;

    RetentionPeriodType(String value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return value;
    }
}
