/*
 * Declares the read-only contract for a safebox detail header: getters for the title, active and
 * revoked participant labels, the overflow label and icon, and the close-in label, plus a refresh
 * hook. It is observable, a settings provider and a store of its own type.
 */
package com.mibenor.sendsecure.presentation.safebox;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class SafeboxDetailHeaderBase implements Observable, SettingsProvider, Store<SafeboxDetailHeaderBase> {

    public abstract LabelState getTitle();

    public abstract LabelState getParticipants();

    public abstract LabelState getRevokedParticipants();

    public abstract LabelState getParticipantsOverflowLabel();

    public abstract ImageViewModelContract getParticipantsOverflowImage();

    public abstract LabelState getCloseIn();

    /**
     * Does nothing by default; subclasses may override.
     **/
    public void onRefresh() {

    }

}
