/*
 * Progress view model whose public constructor copies another progress view model.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

public class ProgressViewModelCopy extends ProgressViewModel {
    public ProgressViewModelCopy(ProgressViewModel other) {
        super(other);
    }
}
