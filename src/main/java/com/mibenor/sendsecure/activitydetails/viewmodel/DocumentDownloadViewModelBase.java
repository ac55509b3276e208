/*
 * Abstract contract for a download row: a file name label, a status label and a status color
 * string, as a data-binding Observable and a Store of its own type.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class DocumentDownloadViewModelBase implements Observable, SettingsProvider, Store<DocumentDownloadViewModelBase> {

    public abstract LabelState getFileName();
    public abstract LabelState getDownloadState();
    public abstract String getDownloadStateColor();

}
