/*
 * Abstract contract for a bindable document list. Subclasses supply the documents, their count,
 * the title, subtitle, footer and icon, and whether the list is editable or selectable.
 */
package com.mibenor.sendsecure.message.viewmodel;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public abstract class DocumentListViewModelBase implements android.databinding.Observable, SettingsProvider, Store<DocumentListViewModelBase> {
    /**
     * Both lifecycle hooks do nothing by default, so a subclass overrides them only when it needs
     * them.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public abstract List<DocumentViewModelBase> getDocuments();

    public abstract int getCount();

    public abstract LabelState getFooter();

    public abstract LabelState getTitle();

    public abstract ImageViewModelContract getIcon();

    public abstract LabelState getSubtitle();

    public abstract boolean isEditable();

    public abstract boolean isSelectable();
}
