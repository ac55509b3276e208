/*
 * Abstract binding for a search bar, holding final references to its text field and close icon as
 * handed in by a subclass constructor, plus a contacts view model stored by the subclass's
 * setViewModel and read back by getViewModel.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mibenor.sendsecure.safebox.contact.viewmodel.BaseContactsViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final EditText searchEditText;
    public final ImageView searchClose;

    /**
     * Null until a view model is stored, so getViewModel returns null before the first set.
     */
    protected BaseContactsViewModel mViewModel;

    protected SearchBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText searchEditText
        , ImageView searchClose
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.searchClose = searchClose;
    }

    public abstract void setViewModel(BaseContactsViewModel viewModel);

    public BaseContactsViewModel getViewModel() {
        return mViewModel;
    }

}
