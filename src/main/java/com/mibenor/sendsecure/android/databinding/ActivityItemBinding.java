/*
 * Binds a download view model to a three-view row. setViewModel stores the model and marks bit
 * 0x4. executeBindings reads the model's downloadState and fileName LabelStates and writes their
 * text into contactName and label. Those two LabelStates are registered as local fields 0 and 1
 * and the model as field 2, so a change to any of them sets the matching dirty bit through
 * onFieldChange and schedules another pass. All dirty-bit access happens under the instance lock.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ActivityItemBinding extends ContactRowBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUT = null;

    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    private final android.widget.LinearLayout container;
    private final android.widget.TextView label;

    public ActivityItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the layout's tags: slot 0 is the LinearLayout
        // root, slot 1 the label, and slot 2 the TextView passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUT, VIEWS_WITH_IDS));
    }
    private ActivityItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 3 matches the registration ids 0–2 used in setViewModel and
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            );
        this.contactName.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single bit 0x8 and requests the first pass,
        // which then updates both TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask executeBindings tests (0xf, 0xd, 0xe), so this bit
                // alone forces a full re-read.
                mDirtyFlags = 0x8L;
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
        // Variable id 31 is the only one accepted; any other id returns false.
        if (variableId == 31) {
            setViewModel((com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadViewModelBase ViewModel) {
        // Registering under field 2 routes the model's own change events to onChangeActivity,
        // which sets the same bit 0x4 as this setter.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityTitle((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 1 :
                return onChangeActivitySubtitle((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 2 :
                return onChangeActivity((com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityTitle(com.mibenor.sendsecure.b.k.viewmodel.LabelState ActivityTitle, int fieldId) {
        // Only property id 0 of the observed LabelState sets 0x1; other property ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivitySubtitle(com.mibenor.sendsecure.b.k.viewmodel.LabelState ActivitySubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivity(com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadViewModelBase Activity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change that arrives
        // mid-pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityTitleText = null;
        java.lang.String activitySubtitleText = null;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState activityTitle = null;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState activitySubtitle = null;
        com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadViewModelBase activity = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: a downloadState change, a new model or invalidate-all. For
            // example, when only downloadState's text changes the flags are 0x1, which passes 0xd
            // but not 0xe, so only contactName is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (activity != null) {
                        // read activity.downloadState
                        activityTitle = activity.getDownloadState();
                    }
                    // Re-registering on every pass moves the field-0 listener to whichever
                    // LabelState the model now returns; with no model, both the state and its text
                    // stay null.
                    updateRegistration(0, activityTitle);


                    if (activityTitle != null) {
                        // read activity.downloadState.text
                        activityTitleText = activityTitle.getText();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (activity != null) {
                        // read activity.fileName
                        activitySubtitle = activity.getFileName();
                    }
                    updateRegistration(1, activitySubtitle);


                    if (activitySubtitle != null) {
                        // read activity.fileName.text
                        activitySubtitleText = activitySubtitle.getText();
                    }
            }
        }
        // Each setter uses the same mask that assigned its local, so a text left null by a skipped
        // branch is never written.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactName, activityTitleText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, activitySubtitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.downloadState
        flag 1 (0x2L): activity.fileName
        flag 2 (0x4L): activity
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
