/*
 * Declares the abstract contract for the whole safebox detail screen. It covers lock, revoke and
 * naming state, participant lists, a set of action view models, the status and header sub-models,
 * file rows, draft details, and lifecycle and change hooks. Like the header base, it is
 * observable, a settings provider and a store of its own type, so the screen can be bound and
 * watched through one object.
 */
package com.mibenor.sendsecure.presentation.safebox;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.model.TripleList;
import com.mibenor.sendsecure.message.viewmodel.DocumentListViewModelBase;
import com.mibenor.sendsecure.attachment.viewmodel.AbstractMessageDraftViewModel;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionHeader;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public abstract class SafeboxDetailState implements Observable, SettingsProvider, Store<SafeboxDetailState> {
    public abstract boolean isLocked();
    public abstract String getSafeboxName();
    public abstract String getSafeboxId();
    public abstract boolean isRevoked();
    public abstract LabelState getSubtitle();
    /**
     * Participants and revoked participants are kept as separate lists of generic view models,
     * matching the active and revoked split that the header labels also show.
     */
    public abstract List<BaseViewModel> getParticipantList();
    public abstract List<BaseViewModel> getRevokedParticipantList();
    public abstract BaseViewModel getSendAction();
    public abstract BaseViewModel getDownloadAction();
    public abstract BaseViewModel getDeleteAction();
    public abstract BaseViewModel getShareAction();
    public abstract BaseViewModel getCopyAction();
    public abstract BaseViewModel getEditAction();
    public abstract BaseViewModel getPreviewAction();
    public abstract BaseViewModel getRevokeAction();
    public abstract BaseViewModel getExportAction();
    public abstract BaseViewModel getArchiveAction();
    public abstract BaseViewModel getMoreAction();
    public abstract DoubleEncryptionHeader getSafeboxStatus();
    /**
     * Nests the header contract, so a detail state exposes a header such as the one
     * SafeboxDetailHeaderFromSafebox builds from a Safebox.
     */
    public abstract SafeboxDetailHeaderBase getHeader();
    public abstract List<DocumentListViewModelBase> getFiles();
    public abstract BaseViewModel getFooterAction();
    public abstract AbstractMessageDraftViewModel getDetails();
    public abstract BaseViewModel getCloseAction();

    // The hooks below do nothing by default; subclasses may override them.
    public void onStart() {
    }

    public void onStop() {
    }

    public void onItemChanged(int position, TimeUnit2 item) {}

    public void onSafeboxChanged(FileUpload safeboxModel) {}

    public void onParticipantsChanged(TripleList<Participant> participantsModel) {}
}
