/*
 * Label view model whose package-private constructor copies another label view model.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

public class LabelViewModelCopy extends LabelViewModel {
    LabelViewModelCopy(LabelViewModel other) {
        super(other);
    }
}
