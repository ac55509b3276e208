/*
 * Abstract row model for one contact. Subclasses supply a title and subtitle label, a selection
 * button and a selected flag. onDestroy does nothing unless a subclass overrides it.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

import android.databinding.Observable;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class BaseContactViewModel implements Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<BaseContactViewModel> {

    abstract public void setIsSelected(Boolean newIsSelected);

    public void onDestroy() {
    }

    abstract public LabelState getTitleLabel();

    abstract public LabelState getSubtitleLabel();

    abstract public BaseViewModel getSelectionButton();

    abstract public Boolean getIsSelected();

    /**
     * Public, and assigned directly by subclass constructors. It is read when the row's selection
     * button is pressed.
     */
    public Participant contact;
}
