/*
 * Binds an ExtendDurationViewModelBase to the extend-duration layout by following the path from
 * view model to duration picker, and from there to the header label and the duration value field.
 * Each object on that path is observed. In mDirtyFlags, bits 0x1, 0x2, 0x4 and 0x8 belong to the
 * header, the view model, the picker and the duration value, and 0x10 means refresh everything.
 * executeBindings re-reads the picker whenever any bit is set. It then refreshes the title only
 * when the header side may have changed, and the value field and its hint only when the value side
 * may have changed.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.safebox.extend.ExtendDurationViewModelBase;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class SafeboxExtendDurationBindingImpl extends SafeboxExtendDurationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The app bar, toolbar and unit spinner have ids but no binding expressions, so they take
        // indices 4 to 6, after the bound views 0 to 3. The spinner is not filled by this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.safeboxExtendDurationAppBar, 4);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxExtendDurationToolbar, 5);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.extendDurationUnitSpinner, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final TextInputLayout mboundView2;

    public SafeboxExtendDurationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots = four bound views (root, title, value holder, value field) plus the three
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SafeboxExtendDurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots are 0 header label, 1 view model, 2 picker and 3 duration value,
        // matching the onFieldChange cases.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[3]
            , (Spinner) bindings[6]
            , (AppBarLayout) bindings[4]
            , (Toolbar) bindings[5]
            );
        this.safeboxExtendDurationTextTitle.setTag(null);
        this.safeboxExtendDurationTextValue.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, including the all-ones starting value, with 0x10, which is
                // part of every mask below.
                mDirtyFlags = 0x10L;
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
        // Only variable id 32 is accepted and routed to setViewModel; any other id returns false.
        if (variableId == 32) {
            setViewModel((ExtendDurationViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ExtendDurationViewModelBase ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both the header mask 0x17 and the value mask 0x1e, so a new view model
            // refreshes both sides.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n. Only whole-object notifications (field id 0) are acted on; other
        // field ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDurationLabel((LabelState) object, fieldId);
            case 1 :
                return onChangeViewModel((ExtendDurationViewModelBase) object, fieldId);
            case 2 :
                return onChangeDurationDetails((DurationPickerState) object, fieldId);
            case 3 :
                return onChangeDurationHint((TextFieldViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDurationLabel(LabelState DurationLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ExtendDurationViewModelBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDurationDetails(DurationPickerState DurationDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDurationHint(TextFieldViewModel DurationHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        ExtendDurationViewModelBase viewModel = mViewModel;
        java.lang.String viewModelDurationDetailsDurationValueTextHint = null;
        java.lang.String viewModelDurationDetailsHeaderText = null;
        LabelState viewModelDurationDetailsHeader = null;
        TextFieldViewModel viewModelDurationDetailsDurationValue = null;
        DurationPickerState viewModelDurationDetails = null;

        // Any bit causes the picker to be read and slot 2 to be re-registered, because both
        // branches below start from it.
        if ((dirtyFlags & 0x1fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationDetails
                        viewModelDurationDetails = viewModel.getDurationPicker();
                    }
                    updateRegistration(2, viewModelDurationDetails);


                    // 0x17 = 0x10 | 0x4 | 0x2 | 0x1, leaving out the value bit 0x8. For example, a
                    // duration value notification sets only 0x8, so this block is skipped and the
                    // title keeps its text, while the 0x1e block below runs.
                    if ((dirtyFlags & 0x17L) != 0) {

                            if (viewModelDurationDetails != null) {
                                // read viewModel.durationDetails.header
                                viewModelDurationDetailsHeader = viewModelDurationDetails.getHeader();
                            }
                            updateRegistration(0, viewModelDurationDetailsHeader);

                            if (viewModelDurationDetailsHeader != null) {
                                // read viewModel.durationDetails.header.text
                                viewModelDurationDetailsHeaderText = viewModelDurationDetailsHeader.getText();
                            }
                    }


                    // 0x1e = 0x10 | 0x8 | 0x4 | 0x2, leaving out the header bit 0x1, so a
                    // header-only change leaves the value field and its hint untouched.
                    if ((dirtyFlags & 0x1eL) != 0) {

                            if (viewModelDurationDetails != null) {
                                // read viewModel.durationDetails.durationValue
                                viewModelDurationDetailsDurationValue = viewModelDurationDetails.getDurationValue();
                            }
                            updateRegistration(3, viewModelDurationDetailsDurationValue);

                            // The value field's placeholder text becomes the hint on the
                            // surrounding TextInputLayout mboundView2.
                            if (viewModelDurationDetailsDurationValue != null) {
                                // read viewModel.durationDetails.durationValue.textHint
                                viewModelDurationDetailsDurationValueTextHint = viewModelDurationDetailsDurationValue.getPlaceholderText();
                            }
                    }
        }
        // With a null view model, picker or header, the title is set to null text.
        if ((dirtyFlags & 0x17L) != 0) {

            TextViewBindingAdapter.setText(this.safeboxExtendDurationTextTitle, viewModelDurationDetailsHeaderText);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The field and its hint are written together because both depend only on the duration
            // value object read above.
            BindingAdapters.bindTextFieldViewModel(this.safeboxExtendDurationTextValue, viewModelDurationDetailsDurationValue);
            this.mboundView2.setHint(viewModelDurationDetailsDurationValueTextHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
