/*
 * Abstract model for a contact-picking screen: a title, a source picker, a loading flag, a search
 * field, an empty-list placeholder and the row models to show. SafeboxContactsViewModel stores
 * these values and SafeboxAddParticipantViewModel fills them.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

import android.databinding.Observable;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.List;

public abstract class BaseContactsViewModel implements Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<BaseContactsViewModel> {

    /**
     * Does nothing here; SafeboxAddParticipantViewModel overrides it to cancel its subscriptions.
     */
    public void onDestroy() {}

    abstract public LabelState getTitle();

    abstract public BasePickerViewModel getModePicker();

    abstract public boolean getIsLoadingIndicatorVisible();

    abstract public TextFieldViewModel getSearchTextField();

    abstract public EmptyListViewModelContract getEmptyListViewModel();

    abstract public List<BaseContactViewModel> getContactViewModels();
}
