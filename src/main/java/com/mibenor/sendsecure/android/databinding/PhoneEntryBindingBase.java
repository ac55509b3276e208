/*
 * Abstract base that keeps the phone row's EditText, remove ImageView and type Spinner as public
 * final fields, set once by the subclass constructor, along with the protected mPhoneEntry model
 * slot that PhoneEntryBinding.setPhoneEntry fills and executeBindings reads.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PhoneEntryBindingBase extends ViewDataBinding {
    public final android.widget.EditText phoneNumber;
    public final android.widget.ImageView removeButton;
    public final android.widget.Spinner phoneTypeSpinner;
    protected com.mibenor.sendsecure.safebox.participants.PhoneFieldViewModel mPhoneEntry;

    protected PhoneEntryBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText phoneNumber
        , android.widget.ImageView removeButton
        , android.widget.Spinner phoneTypeSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.phoneNumber = phoneNumber;
        this.removeButton = removeButton;
        this.phoneTypeSpinner = phoneTypeSpinner;
    }
    public abstract void setPhoneEntry(com.mibenor.sendsecure.safebox.participants.PhoneFieldViewModel PhoneEntry);
}
