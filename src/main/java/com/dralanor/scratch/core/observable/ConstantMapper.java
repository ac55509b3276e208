/*
 * Mapper that ignores its input and returns the stored long, which is 0 unless set.
 */
package com.dralanor.scratch.core.observable;

class ConstantMapper implements Mapper {

    long value;

    @Override
    public Long map(Object data) {
        return value;
    }
}
