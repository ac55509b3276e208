/*
 * Abstract binding for a contact row with a single name TextView, passed in by a subclass
 * constructor, and a protected view model field that a subclass's setViewModel is left to fill; no
 * getter is declared here.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadViewModelBase;

public abstract class ContactRowBinding extends ViewDataBinding {

    public final TextView contactName;

    protected DocumentDownloadViewModelBase mViewModel;

    protected ContactRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView contactName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contactName = contactName;
    }

    public abstract void setViewModel(DocumentDownloadViewModelBase viewModel);

}
