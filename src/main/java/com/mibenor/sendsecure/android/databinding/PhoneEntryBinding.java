/*
 * Binds a PhoneFieldViewModel to a phone row. setPhoneEntry stores the model under local field 0.
 * executeBindings reads the model's numberField, registers it as field 1 and hands it, with the
 * phoneNumber EditText, to BindingAdapters.bindTextFieldViewModel. A property-id-0 change from
 * either object reaches onFieldChange and sets bit 0x1 or 0x2. Each pass takes and clears the bits
 * under the instance lock.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.mibenor.sendsecure.R;

public class PhoneEntryBinding extends PhoneEntryBindingBase  {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUT = null;

    /**
     * Slots 2 and 3 are filled by view id rather than by layout tag; the constructor clears tags
     * only on the tagged slots 0 and 1.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.phoneRemove, 2);
        VIEWS_WITH_IDS.put(R.id.phoneTypeSpinner, 3);
    }
    private final android.widget.LinearLayout container;

    public PhoneEntryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUT, VIEWS_WITH_IDS));
    }
    private PhoneEntryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes phoneNumber, slot 2 (R.id.phoneRemove) becomes removeButton and slot 3
        // (R.id.phoneTypeSpinner) becomes phoneTypeSpinner in the base; a localFieldCount of 2
        // covers registration ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x7 mask, so the first pass after construction binds
                // phoneNumber.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 27 is handled; any other id returns false.
        if (variableId == 27) {
            setPhoneEntry((com.mibenor.sendsecure.safebox.participants.PhoneFieldViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPhoneEntry(com.mibenor.sendsecure.safebox.participants.PhoneFieldViewModel PhoneEntry) {
        // Local field 0 routes the model's own change events to onChangePhoneEntry, which sets the
        // same bit 0x1.
        updateRegistration(0, PhoneEntry);
        this.mPhoneEntry = PhoneEntry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneEntry((com.mibenor.sendsecure.safebox.participants.PhoneFieldViewModel) object, fieldId);
            case 1 :
                return onChangePhoneType((com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneEntry(com.mibenor.sendsecure.safebox.participants.PhoneFieldViewModel PhoneEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneType(com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel PhoneType, int fieldId) {
        // Field 1 is the numberField object registered in executeBindings; its id-0 change sets
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel phoneTypePhoneEntry = null;
        com.mibenor.sendsecure.safebox.participants.PhoneFieldViewModel phoneEntry = mPhoneEntry;

        // 0x7 covers all three bits, so a model change, a numberField change or invalidate-all
        // each re-reads numberField and rebinds the EditText.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (phoneEntry != null) {
                        // read phoneEntry.numberField
                        phoneTypePhoneEntry = phoneEntry.getNumberField();
                    }
                    // Re-registering keeps field 1 attached to the numberField now returned; with
                    // a null model, the adapter receives null.
                    updateRegistration(1, phoneTypePhoneEntry);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindTextFieldViewModel(this.phoneNumber, phoneTypePhoneEntry);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneEntry
        flag 1 (0x2L): phoneEntry.numberField
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
