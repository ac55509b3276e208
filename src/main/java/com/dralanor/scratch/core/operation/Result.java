/*
 * Outcome of an operation: a value, a list of errors, or a cancellation, with setters that switch
 * between these states.
 */
package com.dralanor.scratch.core.operation;

import java.util.List;

public interface Result<T> {

    void setErrors(ScratchErrorInfo errorInfo);

    void setErrors(List<ScratchErrorInfo> errors);

    boolean isSuccess();

    boolean hasErrors();

    List<ScratchErrorInfo> getErrors();

    T getResult();

    boolean isCancelled();

    void cancel();

    enum ResultStatus {
        SUCCESS, ERROR
    }
}
