/*
 * Mutable Result where setErrors and cancel first clear every flag and the error list, but not the
 * stored value, so the last call decides the state.
 */
package com.dralanor.scratch.core.operation;

import java.util.Collections;
import java.util.List;

public class ResultImpl<T> implements Result<T> {
    protected T result;
    protected boolean done;
    private List<ScratchErrorInfo> errors;
    private boolean resultFlag;
    private boolean cancelled;

    public ResultImpl() {
    }

    public ResultImpl(ScratchErrorInfo errorInfo) {
        this(Collections.singletonList(errorInfo));
    }

    public ResultImpl(T result) {
        this.result = result;
        // Only this constructor sets resultFlag; the error-list constructor stores errors without
        // setting done.
        setResultFlag(true);
    }

    public ResultImpl(List<ScratchErrorInfo> errors) {
        storeErrors(errors);
    }

    public static <T> ResultImpl<T> createCancelled() {
        ResultImpl<T> result = new ResultImpl<>();
        result.cancel();
        return result;
    }

    private void reset() {
        done = false;
        resultFlag = false;
        cancelled = false;
        errors = null;
    }

    @Override
    public void setErrors(ScratchErrorInfo errorInfo) {
        reset();
        errors = Collections.singletonList(errorInfo);
        done = true;
    }

    @Override
    public void setErrors(List<ScratchErrorInfo> errors) {
        reset();
        this.errors = errors;
        done = true;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    @Override
    public boolean isSuccess() {
        // A result with errors or a cancellation is not a success; one set through setErrors(null)
        // has no errors and counts as a success.
        return !hasErrors() && !cancelled;
    }

    protected void storeErrors(List<ScratchErrorInfo> errors) {
        this.errors = errors;
    }

    @Override
    public boolean hasErrors() {
        // Tests for a non-null list, so an empty error list still counts as having errors and
        // isSuccess returns false.
        return null != errors;
    }

    @Override
    public List<ScratchErrorInfo> getErrors() {
        return errors;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        // reset clears errors first, so a cancelled result never also reports errors.
        reset();
        cancelled = true;
        done = true;
    }
}
