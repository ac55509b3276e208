/*
 * Binds a BaseContactsViewModel to the search bar. Changes on the view model or on its search text
 * field set dirty bits, and executeBindings reads the search text field, keeps it observed in slot
 * 1 and pushes its placeholder text and state into searchEditText. Bit 0x1 tracks the view model
 * in slot 0, 0x2 the text field in slot 1 and 0x4 a full rebind; the single mask 0x7 covers all
 * three, so any of them rewrites the field.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.safebox.contact.viewmodel.BaseContactsViewModel;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class SearchBarBindingImpl extends SearchBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactsSearchClose, 2);
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final android.support.constraint.ConstraintLayout mRootView;

    public SearchBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 for the view model, 1 for its search text field.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Only searchEditText and the root are bound, so only their tags are cleared; searchClose
        // is located by its id at index 2.
        this.searchEditText.setTag(null);
        this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind bit. It is enough because the mask 0x7 in executeBindings() includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((BaseContactsViewModel) variable, fieldId);
        case 1 :
            return onChangeTitleState((TextFieldViewModel) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseContactsViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the view model dirty; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleState(TextFieldViewModel TitleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 14 is the only one accepted; others return false.
        if (variableId == 14) {
            setViewModel((BaseContactsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BaseContactsViewModel viewModel) {
        // Slot 0 moves its listener to the new view model before bit 0x1 schedules the text field
        // to be read again.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseContactsViewModel viewModel = mViewModel;
        // Stays null when the view model or its text field is null, so setHint then clears any
        // earlier hint.
        String viewModelSearchTextFieldHint = null;
        long searchTextFieldDirty = dirtyFlags & 0x7L;
        TextFieldViewModel viewModelSearchTextField;

        if (searchTextFieldDirty != 0L) {
                if (viewModel != null) {
                    viewModelSearchTextField = viewModel.getSearchTextField();
                }
                else {
                    viewModelSearchTextField = null;
                }
                // Re-registering moves the slot 1 listener to the text field the view model now
                // returns, so its own changes set bit 0x2.
                updateRegistration(1, viewModelSearchTextField);

                if (viewModelSearchTextField != null) {
                    viewModelSearchTextFieldHint = viewModelSearchTextField.getPlaceholderText();
                }
        }
        else {
            viewModelSearchTextField = null;
        }
        // The same mask guards the writes, so the placeholder text and field state reach
        // searchEditText only in a pass that read them.
        if (searchTextFieldDirty != 0L) {
            this.searchEditText.setHint(viewModelSearchTextFieldHint);
            BindingAdapters.bindTextFieldViewModel(this.searchEditText, viewModelSearchTextField);
        }
    }
}
