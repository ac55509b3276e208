package com.mibenor.sendsecure.ui.safeboxes;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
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
import com.mibenor.sendsecure.ui.safebox.SafeboxActivity;
import com.mibenor.sendsecure.ui.safebox.SafeboxHelper;
import com.mibenor.sendsecure.ui.safebox.SafeboxView;
import com.mibenor.sendsecure.ui.safebox.extend.ExtendDurationHelper;
import com.mibenor.sendsecure.ui.safebox.participants.ManageParticipantsHelper;
import com.mibenor.sendsecure.util.ClipboardHelper;
import com.mibenor.sendsecure.util.FileIntentHelper;

import java.util.List;

/**
 * On a tablet, the safebox opened from the list, beside it: a SafeboxView bound to the safebox's
 * detail state, going on to the same screens as the safebox detail screen does. Its menu, the
 * detail screen's, sits in the list's toolbar.
 */
final class SafeboxDetailPane implements SafeboxDetailView, SafeboxView.Listener {

    private final BaseFilePickerActivity activity;
    private final SafeboxView view;
    private final SafeboxDetailState detailState;
    private final Menu menu;
    /**
     * Null until the first showAttachments call; from then on it holds what
     * SafeboxActivity.showFollowItem returned, and it is handed back to that method and to
     * menuAction.
     */
    private Boolean isFollowed;

    SafeboxDetailPane(BaseFilePickerActivity activity, ViewGroup container, Menu menu, String safeboxGuid) {
        this.activity = activity;
        this.menu = menu;
        view = new SafeboxView(activity, null);
        // Only one safebox shows at a time: the previous pane's view leaves the container before
        // this one fills it.
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The third argument opens the participants screen after the fetch; a tapped row does not.
        detailState = ComponentFactory.createSafeboxDetailState(this, safeboxGuid, false);
        // The view is bound before onStart runs, so the picked file and the view's start both
        // reach a bound state.
        view.bind(detailState, this);
        // A pane is made while the list is already started, so the list's own onStart won't start
        // it. Start it here.
        onStart();
    }

    /**
     * A file picked while the list was stopped goes to the draft once.
     */
    void onStart() {
        view.onStart();
        if (activity.getPickedFile() != null) {
            detailState.onSafeboxChanged(activity.getPickedFile());
            // Cleared once handed over, so the next onStart doesn't add the same file again.
            activity.setPickedFile(null);
        }
    }

    /**
     * A press on one of the safebox's items in the list's toolbar, as on the detail screen.
     */
    void onMenuItemClick(MenuItem item) {
        BaseViewModel action = SafeboxActivity.menuAction(item.getItemId(), detailState, isFollowed);
        // Ids that menuAction doesn't map give null, and such presses do nothing.
        if (action != null) {
            action.onRefresh();
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helpers start their screens with the list activity, so results arrive there and are
        // passed on here. Every result goes to both helpers.
        ManageParticipantsHelper.INSTANCE.handleOnActivityResultForParticipants(requestCode, resultCode, data, detailState);
        ExtendDurationHelper.INSTANCE.handleOnActivityResultForExtendDuration(requestCode, resultCode, data, detailState);
    }

    void onStop() {
        view.onStop();
    }

    void onDestroy() {
        // Also called when another safebox replaces this one while the list is started, with no
        // onStop before it. So the view is stopped here first, then the state, then the view is
        // destroyed.
        view.onStop();
        detailState.onStop();
        view.onDestroy();
    }

    @Override
    public void showLoading() {
        // Opens the file picker; the chosen file is read back in onStart.
        activity.openFilePicker();
    }

    @Override
    public void showError(String errorMessage) {
        // No title, only the message.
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
     * This, hideLoading and onInvalidateOptionsMenu keep the safebox's menu in step, as on the
     * detail screen.
     */
    @Override
    public void showAttachments(List<BaseViewModel> buttonViewModels) {
        isFollowed = SafeboxActivity.showFollowItem(menu, buttonViewModels, activity, isFollowed);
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
        // The menu is brought in step each time loading ends.
        onInvalidateOptionsMenu();
    }

    @Override
    public void onInvalidateOptionsMenu() {
        SafeboxHelper.INSTANCE.configureSafeboxMenu(menu, detailState);
        showAttachments(detailState.getRevokedParticipantList());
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
        // The label goes to the clipboard rather than to the screen.
        ClipboardHelper.copyText(activity, label);
    }

    @Override
    public void navigateBack() {
        // The extend-duration screen's result comes back through the list activity's
        // onActivityResult to the extend-duration helper.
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
        // Only the path is used; the index plays no part here.
        FileIntentHelper.launchOpenFileIntent(filePath, activity);
    }
}
