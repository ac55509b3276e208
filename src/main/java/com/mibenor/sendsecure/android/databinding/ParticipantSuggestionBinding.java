/*
 * Declares the views and variable of a participant suggestion row and inflates its layout. A
 * concrete subclass supplies setSuggestion and the view updates, while callers either use the
 * public views directly or pass in a suggestion.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionBase;

public abstract class ParticipantSuggestionBinding extends ViewDataBinding {

    /**
     * Exposed as public final fields so callers reach the icon and both text views without
     * lookups.
     */
    public final ImageView iconView;
    public final TextView textPrimary;
    public final TextView textSecondary;
    /**
     * Current suggestion, assigned by the subclass's setSuggestion.
     */
    protected ParticipantSuggestionBase mSuggestion;

    protected ParticipantSuggestionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView textPrimary, TextView textSecondary, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.iconView = iconView;
    }
    public abstract void setSuggestion(ParticipantSuggestionBase suggestion);

    public static ParticipantSuggestionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component for binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ParticipantSuggestionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_participant_suggestion and returns the binding made for
        // it; the cast relies on that layout producing this type.
        return (ParticipantSuggestionBinding)DataBindingUtil.inflate(inflater, R.layout.item_participant_suggestion, root,
                attachToRoot, bindingComponent);
    }
}
