/*
 * Defines what one activity row exposes to the view: a role icon, a name, a status button and
 * description, and icon-plus-label pairs for downloaded documents and unread messages. It also
 * takes part in data binding and store observation, and refresh does nothing unless a subclass
 * overrides it.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import android.databinding.Observable;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class ActivityViewModel implements Observable, SettingsProvider, Store<ActivityViewModel> {
    public abstract ImageViewModelContract getRoleIcon();

    public abstract LabelState getName();

    public abstract BaseViewModel getStatusButton();

    public abstract LabelState getStatusDescription();

    public abstract ImageViewModelContract getDownloadedDocumentsIcon();

    public abstract LabelState getDownloadedDocuments();

    public abstract ImageViewModelContract getUnreadMessagesIcon();

    public abstract LabelState getUnreadMessages();

    public void refresh(){};
}
