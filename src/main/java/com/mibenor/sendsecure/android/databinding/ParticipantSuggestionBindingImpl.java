/*
 * Fills a participant suggestion row from one ParticipantSuggestionBase: the display label goes to
 * textPrimary, the email to textSecondary and the icon to iconView. Only the suggestion object is
 * observed. A new suggestion or any change reported by it sets bit 0x1, and a full rebind sets
 * 0x2. executeBindings rewrites all four view properties whenever either bit is present.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionBase;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class ParticipantSuggestionBindingImpl extends ParticipantSuggestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here has a binding expression, so none has to be found by id.
        sViewsWithIds = null;
    }
    private final LinearLayout root;

    public ParticipantSuggestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four view slots: root at 0, icon at 1, primary text at 2, secondary text at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ParticipantSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed slot, the suggestion.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits just above the suggestion bit, and the 0x3 mask in executeBindings
                // catches it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestion((ParticipantSuggestionBase) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestion(ParticipantSuggestionBase oldSuggestion, int fieldId) {
        // Only field id 0 is treated as a change; other ids return false.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 17 belongs to this layout; false tells the caller the variable was not
        // taken.
        if (variableId == 17) {
            setSuggestion((ParticipantSuggestionBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSuggestion(ParticipantSuggestionBase Suggestion) {
        // Slot 0 follows the new suggestion, so change events from the old one no longer reach
        // this binding.
        updateRegistration(0, Suggestion);
        this.mSuggestion = Suggestion;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParticipantSuggestionBase suggestion = mSuggestion;
        java.lang.String suggestionEmail = null;
        Icon suggestionIcon = null;
        boolean suggestionDisplayLabelIsNotEmptyViewVISIBLEViewGONE = false;
        int suggestionDisplayLabelIsNotEmptyViewVISIBLEViewGONE1 = 0;
        java.lang.String suggestionDisplayLabel = null;

        // Every view reads the same object, so one mask covers them all and there is no partial
        // update.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null suggestion leaves email, icon and label null, so the text views get null text
            // and the icon adapter gets null.
            if (suggestion != null) {
                // read suggestion.email
                suggestionEmail = suggestion.getEmail();
                // read suggestion.icon
                suggestionIcon = suggestion.getIcon();
                // read suggestion.displayLabel
                suggestionDisplayLabel = suggestion.getDisplayLabel();
            }


            // read StringUtils.isNotEmpty(suggestion.displayLabel)
            suggestionDisplayLabelIsNotEmptyViewVISIBLEViewGONE = StringUtils.isNotEmpty(suggestionDisplayLabel);
            // Records on the local copy which visibility branch was taken: 0x8 when the label
            // counts as non-empty, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(suggestionDisplayLabelIsNotEmptyViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.isNotEmpty(suggestion.displayLabel) ? View.VISIBLE : View.GONE
                suggestionDisplayLabelIsNotEmptyViewVISIBLEViewGONE1 = ((suggestionDisplayLabelIsNotEmptyViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // textPrimary is VISIBLE when isNotEmpty reports true for the label, otherwise GONE, so it
        // takes no room in the row.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, suggestionDisplayLabel);
            this.textPrimary.setVisibility(suggestionDisplayLabelIsNotEmptyViewVISIBLEViewGONE1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, suggestionEmail);
            // The Icon object is handed to BindingAdapters.bindImageResource, which decides how to
            // put it on the ImageView.
            BindingAdapters.bindImageResource(this.iconView, suggestionIcon);
        }
    }
    // pending-change bits; invalidateAll() sets the bit that forces a full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
