/*
 * Abstract contract for a message row: author, date and message labels plus a list of document
 * rows, exposed as an Android data-binding Observable and a Store of its own type.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase;

import java.util.List;

public abstract class ActivityMessageViewModelBase implements Observable, SettingsProvider, Store<ActivityMessageViewModelBase> {

    public abstract LabelState getAuthor();
    public abstract LabelState getDate();
    public abstract LabelState getMessage();
    public abstract List<DocumentViewModelBase> getDocuments();

}
