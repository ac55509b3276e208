/*
 * Abstract contract for a bindable document row: name, size, icon, download progress, fingerprint
 * and enabled flag. onStart and onStop do nothing unless a subclass overrides them, as
 * DocumentPresenter does to handle taps and stop its work.
 */
package com.mibenor.sendsecure.message.viewmodel;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ProgressState;

public abstract class DocumentViewModelBase implements android.databinding.Observable, SettingsProvider, Store<DocumentViewModelBase> {
    public void onStop() {
    }

    public void onStart() {
    }

    public abstract LabelState getName();

    public abstract LabelState getSize();

    public abstract ImageViewModelContract getIcon();

    public abstract ProgressState getDownloadProgress();

    public abstract LabelState getFingerprint();

    public abstract boolean isEnabled();
}
