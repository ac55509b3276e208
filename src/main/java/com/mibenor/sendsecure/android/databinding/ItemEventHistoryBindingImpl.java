/*
 * Fills a two-line history row from an EventHistoryViewModelBase: the label from getDateValue goes
 * to primaryText and the label from getDetailsValue goes to secondaryText. setEvent and the change
 * handlers only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-reads the marked labels, re-registers observers on them, and copies their text
 * into the TextViews. Bits 0x1 to 0x4 pair with observer slots 0 to 2, and 0x8 forces a full
 * rebind.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.safebox.activity.history.EventHistoryViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class ItemEventHistoryBindingImpl extends ItemEventHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id entry, so mapBindings finds all three views (slots 0 to 2) by their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRoot;
    private final TextView primaryText;
    private final TextView secondaryText;

    public ItemEventHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEventHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xb and 0xd, so both lines of text are rewritten.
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
        // 18 is the event's variable id, the same id setEvent passes to notifyPropertyChanged.
        // Other ids return false.
        if (variableId == 18) {
            setEvent((EventHistoryViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEvent(EventHistoryViewModelBase Event) {
        // Bit 0x1 is in both masks, so a new event refreshes both lines.
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Going by the registrations in executeBindings, slot 1 holds the getDetailsValue label
        // and slot 2 holds the getDateValue label. Bit 0x2 from slot 1 therefore rebinds
        // secondaryText, and bit 0x4 from slot 2 rebinds primaryText.
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((EventHistoryViewModelBase) object, fieldId);
            case 1 :
                return onChangePrimaryText((LabelState) object, fieldId);
            case 2 :
                return onChangeSecondaryText((LabelState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvent(EventHistoryViewModelBase Event, int fieldId) {
        // Only fieldId 0 counts as a change; both label handlers use the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangePrimaryText(LabelState PrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondaryText(LabelState SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so changes that arrive mid-pass are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventHistoryViewModelBase event = mEvent;
        java.lang.String primaryTextText = null;
        LabelState secondaryText = null;
        java.lang.String secondaryTextText = null;
        LabelState primaryText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb means a full rebind (0x8), a change in the slot-1 label (0x2) or a new event
            // (0x1).
            if ((dirtyFlags & 0xbL) != 0) {

                    if (event != null) {
                        // read event.details
                        secondaryText = event.getDetailsValue();
                    }
                    // With a null event, null is registered here, which drops any observer still
                    // attached to the previous label.
                    updateRegistration(1, secondaryText);


                    // Only the label's text is used. With no label the text stays null and is
                    // passed to setText as null.
                    if (secondaryText != null) {
                        // read event.details.text
                        secondaryTextText = secondaryText.getText();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (event != null) {
                        // read event.date
                        primaryText = event.getDateValue();
                    }
                    updateRegistration(2, primaryText);


                    if (primaryText != null) {
                        // read event.date.text
                        primaryTextText = primaryText.getText();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the displayed text already
            // equals the new value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, primaryTextText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryTextText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
