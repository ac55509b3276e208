package com.mibenor.sendsecure.ui.safeboxes;

import android.view.ViewGroup;

import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SafeboxSecurityOptions;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailState;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailView;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;
import com.mibenor.sendsecure.ui.login.EventDialogs;
import com.mibenor.sendsecure.ui.safebox.ActionOverflowHelper;
import com.mibenor.sendsecure.ui.safebox.SafeboxView;
import com.mibenor.sendsecure.ui.safebox.extend.ExtendDurationHelper;
import com.mibenor.sendsecure.ui.safebox.participants.ManageParticipantsHelper;
import com.mibenor.sendsecure.util.ClipboardHelper;
import com.mibenor.sendsecure.util.FileIntentHelper;

import java.util.List;

/**
 * On a tablet, the safebox opened from the list, beside it: a SafeboxView bound to the safebox's
 * detail state, going on to the same screens as the safebox detail screen does. It has no menu
 * of its own.
 */
final class SafeboxDetailPane implements SafeboxDetailView, SafeboxView.Listener {

    private final BaseFilePickerActivity activity;
    private final SafeboxView view;
    private final SafeboxDetailState detailState;

    SafeboxDetailPane(BaseFilePickerActivity activity, ViewGroup container, String safeboxGuid) {
        this.activity = activity;
        view = new SafeboxView(activity, null);
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The third argument opens the participants screen after the fetch; a tapped row does not.
        detailState = ComponentFactory.createSafeboxDetailState(this, safeboxGuid, false);
        view.bind(detailState, this);
        onStart();
    }

    /**
     * A file picked while the list was stopped goes to the draft once.
     */
    void onStart() {
        view.onStart();
        if (activity.getPickedFile() != null) {
            detailState.onSafeboxChanged(activity.getPickedFile());
            activity.setPickedFile(null);
        }
    }

    void onStop() {
        view.onStop();
    }

    void onDestroy() {
        view.onStop();
        detailState.onStop();
        view.onDestroy();
    }

    @Override
    public void showLoading() {
        activity.openFilePicker();
    }

    @Override
    public void showError(String errorMessage) {
        EventDialogs.showMessage(activity, null, errorMessage);
    }

    @Override
    public void showMessage(Severity severity, String title, String content) {
        EventDialogs.showMessage(activity, title, content);
    }

    @Override
    public void handleEvent(DialogState dialog) {
        EventDialogs.show(activity, dialog);
    }

    @Override
    public void showParticipants(String safeboxGuid, List<Participant> participants, SafeboxSecurityOptions securityOptions) {
        ManageParticipantsHelper.INSTANCE.startManageParticipantsActivity(activity, safeboxGuid, participants, securityOptions);
    }

    /**
     * On the detail screen this, hideLoading and onInvalidateOptionsMenu keep its menu in step;
     * the pane has none.
     */
    @Override
    public void showAttachments(List<BaseViewModel> buttonViewModels) {
    }

    @Override
    public void showAttachmentsAt(List<BaseViewModel> actionButtons, int index) {
        ActionOverflowHelper.show(activity, actionButtons);
    }

    /**
     * The subject shows in the pane's header row.
     */
    @Override
    public void showTitle(String title) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onInvalidateOptionsMenu() {
    }

    @Override
    public void hideContent() {
        view.navigateBack();
    }

    @Override
    public void onDecryptionKeyRejected() {
        view.hideContent();
    }

    @Override
    public void showCloseLabel(String label) {
        ClipboardHelper.copyText(activity, label);
    }

    @Override
    public void navigateBack() {
        ExtendDurationHelper.INSTANCE.startExtendDurationActivity(activity);
    }

    @Override
    public void showAttachments(String safeboxGuid) {
        activity.startActivity(Henson.with(activity).safeboxAttachementsIntent().safeboxGuid(safeboxGuid).build());
    }

    @Override
    public void showDownloadError(String safeboxGuid) {
        activity.startActivity(Henson.with(activity).safeboxActivityDetailsIntent().safeboxGuid(safeboxGuid).build());
    }

    @Override
    public void openDocument(String filePath, int index) {
        FileIntentHelper.launchOpenFileIntent(filePath, activity);
    }
}
