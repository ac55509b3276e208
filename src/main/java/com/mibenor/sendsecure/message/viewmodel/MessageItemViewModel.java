/*
 * Builds the display state of one safebox message: its author, its text or an encrypted
 * placeholder, its document view models, a footer with relative age and read state, and two action
 * buttons. The constructor stores its inputs, gets the session injected, fills the inherited
 * observable properties in initialize, then subscribes the buttons. onStart hands the buttons to
 * the detail view at this item's position. onStop cancels the task queue the button handlers share
 * and stops each document. Pressing the read button updates the read flag and reports to the
 * status listener.
 */
package com.mibenor.sendsecure.message.viewmodel;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.AuthenticationInfo;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SafeboxDocument;
import com.mibenor.sendsecure.model.SafeboxMessage;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailView;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.safebox.text.Participants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageItemViewModel extends MessageViewModel {
    /**
     * Package-private so the injector in this package can assign it; it stays null until AppScope
     * injection runs.
     */
    AuthenticationManager session;

    private SafeboxDetailView detailView;
    private SafeboxMessage safeBoxMessage;
    private Participant sender;
    private ObservableButtonViewModel readToggleAction;
    private ObservableButtonViewModel copyAction;
    private LabelState dateStatusValue;
    private MessageStatusListener statusListener;
    /**
     * Both button handlers are bound to this queue, and onStop cancels it.
     */
    private TaskQueue scheduler = new TaskQueue();
    private final String safeBoxId;
    /**
     * Passed to every document presenter and to showAttachmentsAt, so both refer to the same row.
     */
    private final int position;
    private final boolean doubleEncryptionEnabled;

    public MessageItemViewModel(SafeboxDetailView safeboxDetailView, SafeboxMessage message, Participant sender, String safeBoxId, MessageStatusListener statusListener, int pos, boolean doubleEncryptionEnabled) {
        detailView = safeboxDetailView;
        safeBoxMessage = message;
        this.sender = sender;
        this.statusListener = statusListener;
        this.safeBoxId = safeBoxId;
        this.position = pos;
        this.doubleEncryptionEnabled = doubleEncryptionEnabled;

        // Must run before initialize, which reads session to decide whether the sender is the
        // current user.
        AppScope.init().inject(this);

        initialize();
        // Runs after initialize because it subscribes to the buttons that initialize creates; in
        // the other order, readToggleAction would still be null.
        bindListeners();
    }

    private void initialize() {
        AuthenticationInfo authInfo = session.getAuthInfo();
        // Without auth info no sender counts as the current user.
        final boolean isMe = authInfo != null && Participants.matchesParticipant(sender, authInfo.getUserId());

        setIsMe(isMe);
        setId(safeBoxMessage.getId());
        setIsRead(safeBoxMessage.isRead());

        // The label offers the opposite of the current state, so a read message gets the
        // mark-unread text.
        readToggleAction = ViewModelFactory.createButton(StringResources.getString(safeBoxMessage.isRead()
                ? StringKey.SAFEBOX_MESSAGE_MARK_UNREAD
                : StringKey.SAFEBOX_MESSAGE_MARK_READ));
        copyAction = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_MESSAGE_COPY));

        setReadStatusIcon(ViewModelFactory.createImage(safeBoxMessage.isRead()
                ? Icon.MESSAGE_READ_ICON
                : Icon.MESSAGE_UNREAD_ICON));

        // Author falls back from the "me" text to the display name, then to the email; when none
        // applies, setAuthor is never called and author stays null.
        if (isMe) {
            setAuthor(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_MESSAGE_AUTHOR_ME)));
        } else if (sender != null && StringUtils.isNotEmpty(sender.getDisplayName(false))) {
            setAuthor(ViewModelFactory.createLabel(sender.getDisplayName(false)));
        } else if (sender != null && StringUtils.isNotEmpty(sender.getEmail())) {
            setAuthor(ViewModelFactory.createLabel(sender.getEmail()));
        }

        // A null note shows the encrypted placeholder only when double encryption is on; otherwise
        // the note is passed through as is, null included.
        setMessage(ViewModelFactory.createLabel((doubleEncryptionEnabled && safeBoxMessage.getNote() == null) ? StringResources.getString(StringKey.DOUBLE_ENCRYPTION_ENCRYPTED_MESSAGE) : safeBoxMessage.getNote()));

        loadDocuments();
        
        updateDateStatus();
    }

    private void loadDocuments() {
        List<DocumentViewModelBase> docViewModels = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(safeBoxMessage.getDocuments()))
            for (SafeboxDocument document : safeBoxMessage.getDocuments())
                docViewModels.add(ComponentFactory.createDocumentPresenter(detailView, document, safeBoxId, position, doubleEncryptionEnabled));
        // With no documents the list stays empty, so documents is set to an empty list rather than
        // left unset.
        setDocuments(docViewModels);
    }

    private void updateDateStatus() {
        Date createdDate = safeBoxMessage.getCreatedAt();
        Date current = new Date();

        StringBuilder sb = new StringBuilder();
        StringKey key;

        // Each unit is truncated from the same elapsed milliseconds, so 90 minutes gives mins 90,
        // hours 1 and days 0.
        long mins = TimeUnit.MILLISECONDS.toMinutes(current.getTime() - createdDate.getTime());
        long hours = TimeUnit.MILLISECONDS.toHours(current.getTime() - createdDate.getTime());
        long days = TimeUnit.MILLISECONDS.toDays(current.getTime() - createdDate.getTime());

        // A created date in the future gives a negative difference, which also lands here; this
        // case adds no number.
        if (mins < 1) {
            key = StringKey.SAFEBOX_MESSAGE_JUST_NOW;
        } else if (mins < 60) {
            sb.append(mins).append(" ");
            key = mins > 1? StringKey.SAFEBOX_MESSAGE_MINUTES_PLURAL : StringKey.SAFEBOX_MESSAGE_MINUTES_SINGULAR;
        } else if (hours < 24) {
            sb.append(hours).append(" ");
            key = hours > 1? StringKey.SAFEBOX_MESSAGE_HOURS_PLURAL : StringKey.SAFEBOX_MESSAGE_HOURS_SINGULAR;
        } else {
            sb.append(days).append(" ");
            key = days > 1? StringKey.SAFEBOX_MESSAGE_DAYS_PLURAL : StringKey.SAFEBOX_MESSAGE_DAYS_SINGULAR;
        }

        // The footer reads as count, unit text, " | ", then the read or unread text, for example
        // "3 " plus the plural minutes text.
        sb.append(StringResources.getString(key)).
                append(" | ").
                append(StringResources.getString(safeBoxMessage.isRead() ? StringKey.SAFEBOX_MESSAGE_READ : StringKey.SAFEBOX_MESSAGE_UNREAD));

        dateStatusValue = ViewModelFactory.createLabel(sb.toString());
        setDateAndReadStatus(dateStatusValue);
    }

    private void bindListeners() {
        // The read toggle is subscribed with the current session and the copy button without one;
        // each handler is tied to scheduler and to this item.
        readToggleAction.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, MessageItemViewModel>(scheduler, MessageItemViewModel.this) {
            @Override
            public void deliverTo(Boolean event, MessageItemViewModel target) {
                target.toggleReadStatus();
            }
        }, SessionProvider.getSession());

        copyAction.pressed.subscribeSilently(new ParentedHandler<Boolean, MessageItemViewModel>(scheduler, MessageItemViewModel.this) {
            @Override
            protected void deliverTo(Boolean event, MessageItemViewModel target) {
                String message = target.safeBoxMessage.getNote();
                // Uses the note directly; onStart adds this button only when the note is
                // non-empty.
                target.detailView.showCloseLabel(message);
            }
        });
    }

    private void toggleReadStatus() {
        // The listener receives the numeric id as a string.
        String mailboxId = String.valueOf(safeBoxMessage.getId());
        // Sets the view-model flag to the opposite of the message model's read value.
        setIsRead(!safeBoxMessage.isRead());

        if (safeBoxMessage.isRead()) {
            readToggleAction.setText(StringResources.getString(StringKey.SAFEBOX_MESSAGE_MARK_READ));
            statusListener.onMarkedRead(mailboxId);
        } else {
            readToggleAction.setText(StringResources.getString(StringKey.SAFEBOX_MESSAGE_MARK_UNREAD));
            statusListener.onMarkedUnread(mailboxId);
        }
    }

    @Override
    public void onStart() {
        boolean hasMessage = StringUtils.isNotEmpty(safeBoxMessage.getNote());
        // Capacity two: at most the copy button and the read toggle.
        List<BaseViewModel> actions = new ArrayList<>(2);

        // The copy button appears only for a non-empty note; the read toggle is always added,
        // after it.
        if (hasMessage)
            actions.add(copyAction);
        actions.add(readToggleAction);
        detailView.showAttachmentsAt(actions, position);
    }

    @Override
    public void onStop() {
        // Cancels the queue that both button handlers were bound to, then forwards onStop to every
        // document view model.
        scheduler.cancel();
        if (CollectionUtils.isNotEmpty(getDocuments())) {
            for (DocumentViewModelBase documentViewModel : getDocuments()) {
                documentViewModel.onStop();
            }
        }
    }
}
