/*
 * Abstract contract for a participants section view model. It exposes state flags, titles, buttons
 * and picker states, the participant rows, a status view model and the nested automatically added
 * participants section. The three hooks for a new safebox event, destruction and a file upload are
 * empty defaults that a subclass may override.
 */
package com.mibenor.sendsecure.createsafebox;

import android.databinding.Observable;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.attachment.viewmodel.BaseAttachmentViewModel;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.NewSafeboxInfo;
import com.mibenor.sendsecure.safebox.participants.BaseParticipantsViewModel;

import java.util.List;

public abstract class ParticipantsViewModelBase implements Observable, SettingsProvider, Store<ParticipantsViewModelBase> {

    public abstract boolean isEnabled();
    public abstract boolean isExpanded();
    public abstract LabelState getTitle();
    public abstract BaseViewModel getExpandButton();
    public abstract LabelState getSubtitle();
    public abstract BaseViewModel getSecondButton();
    public abstract List<BaseAttachmentViewModel> getParticipantRows();
    public abstract TextFieldViewModel getFirstIcon();
    public abstract TextFieldViewModel getSecondIcon();
    public abstract BasePickerViewModel getFirstButtonState();
    public abstract LabelState getDescription();
    public abstract BaseViewModel getButton();
    public abstract BasePickerViewModel getSecondButtonState();
    public abstract BaseViewModel getLink();
    public abstract BaseParticipantsViewModel getStatus();
    /**
     * Nests the automatically added participants section inside this section.
     */
    public abstract AutomaticallyAddedParticipantsViewModelBase getParticipantsViewModel();
    public abstract boolean isVisible();

    /**
     * Empty by default, so an incoming NewSafeboxInfo is ignored unless a subclass overrides this.
     */
    public void onEvent(NewSafeboxInfo newSafeboxInfo) {

    }

    public void onDestroy() {

    }

    /**
     * Empty by default, so a FileUpload passed here has no effect unless overridden.
     */
    public void onAction(FileUpload upload) {

    }
}
