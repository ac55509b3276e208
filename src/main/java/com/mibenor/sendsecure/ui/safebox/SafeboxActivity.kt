/*
 * Shows one safebox's details and actions, keyed by safeboxGuid. onCreate builds a
 * SafeboxDetailState through ComponentFactory, binds it to the phone view and sets up the toolbar.
 * The menu is kept from onCreateOptionsMenu and rebuilt in onPrepareOptionsMenu, where the follow
 * item is set from the state's actions; isFollowed holds the state that item shows, and menuAction
 * reads it when an item is tapped. The navigation delegate callbacks turn into intent launches,
 * clipboard copies, dialogs or calls on the phone view. A file left in pickedFile by the base
 * picker is handed to the state in onStart.
 */
package com.mibenor.sendsecure.ui.safebox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.mibenor.sendsecure.Henson
import com.mibenor.sendsecure.R
import com.mibenor.sendsecure.model.Participant as SafeboxParticipant
import com.mibenor.sendsecure.model.SafeboxSecurityOptions
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel as ButtonViewModel
import com.mibenor.sendsecure.b.k.events.Severity
import com.mibenor.sendsecure.b.k.viewmodel.DialogState
import com.mibenor.sendsecure.icon.Icon
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailView as SafeboxDetailNavigationDelegate
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailState as SafeboxDetailViewModel
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity
import com.mibenor.sendsecure.ui.safebox.extend.ExtendDurationHelper
import com.mibenor.sendsecure.ui.safebox.participants.ManageParticipantsHelper
import com.mibenor.sendsecure.ui.safeboxes.SafeboxesActivity
import com.mibenor.sendsecure.util.ClipboardHelper
import com.mibenor.sendsecure.util.DeviceType
import com.mibenor.sendsecure.util.FileIntentHelper
import com.mibenor.sendsecure.ui.login.EventDialogs
import android.support.v7.widget.Toolbar

class SafeboxActivity : BaseFilePickerActivity(), SafeboxDetailNavigationDelegate, SafeboxView.Listener {
    companion object {
        private val TAG = SafeboxesActivity::class.java.simpleName

        /**
         * The detail action a menu_safebox item refreshes, here and in the tablet list's toolbar;
         * null for an unmapped id.
         */
        @JvmStatic
        fun menuAction(itemId: Int, safeboxDetailViewModel: SafeboxDetailViewModel, isFollowed: Boolean?): ButtonViewModel? = when (itemId) {
            R.id.safebox_more                       -> safeboxDetailViewModel.sendAction
            R.id.safebox_mark_as_read               -> safeboxDetailViewModel.downloadAction
            R.id.safebox_mark_as_unread             -> safeboxDetailViewModel.deleteAction
            R.id.safebox_close                      -> safeboxDetailViewModel.shareAction
            R.id.safebox_extends_duration           -> safeboxDetailViewModel.editAction
            R.id.safebox_manage_participants        -> safeboxDetailViewModel.copyAction
            R.id.safebox_delete_content             -> safeboxDetailViewModel.exportAction
            R.id.safebox_activity_details           -> safeboxDetailViewModel.previewAction
            R.id.safebox_audit_record               -> safeboxDetailViewModel.revokeAction
            // A null follow state maps the follow item to no action, so a tap before a follow or
            // unfollow button has been seen refreshes nothing; true picks moreAction and false
            // picks archiveAction.
            R.id.safebox_follow_or_unfollow         -> isFollowed?.let {
                if (it) safeboxDetailViewModel.moreAction else safeboxDetailViewModel.archiveAction
            }
            else                                    -> null
        }

        /**
         * Sets the menu's follow item from the buttons and returns the follow state it shows, here
         * and in the tablet list's toolbar.
         */
        @JvmStatic
        fun showFollowItem(menu: Menu?, buttonViewModels: List<ButtonViewModel>, context: Context, followed: Boolean?): Boolean? {
            // Starts from the caller's state, so the value comes back unchanged when the menu is
            // null, the item is missing or no button carries a follow or unfollow icon.
            var isFollowed = followed
            // The follow/unfollow menu item reflects the last follow or unfollow button in the list
            menu?.findItem(R.id.safebox_follow_or_unfollow)?.apply {
                // return@apply leaves only the apply block, so the item keeps its current icon and
                // title.
                val actionShare = buttonViewModels.lastOrNull { it.action == Icon.SAFEBOX_FOLLOW || it.action == Icon.SAFEBOX_UNFOLLOW } ?: return@apply

                // Example: with buttons [FOLLOW, UNFOLLOW] the last match is UNFOLLOW, giving the
                // unfollow icon and true; a lone FOLLOW button gives the follow icon and false.
                isFollowed =
                    if (actionShare.action == Icon.SAFEBOX_FOLLOW) {
                        icon = context.resources.getDrawable(R.drawable.ic_follow)
                        false
                    } else {
                        icon = context.resources.getDrawable(R.drawable.ic_unfollow)
                        true
                    }

                // The item's title is taken from the chosen button's text.
                title = actionShare.text
            }
            return isFollowed
        }
    }

    /**
     * Set from the intent extras by the extra injector; because it is lateinit, reading it before
     * then throws.
     */
    lateinit var safeboxGuid: String
    @JvmField
    var redirectToManageParticipants: Boolean? = null
    @JvmField
    var fromNotification: Boolean? = null

    /**
     * Created in onCreate; every menu, lifecycle and result callback below reads it after that.
     */
    private lateinit var safeboxDetailViewModel: SafeboxDetailViewModel
    private var menu: Menu? = null
    /**
     * Null until showFollowItem sees a follow or unfollow button, and then updated each time the
     * buttons are shown.
     */
    private var isFollowed: Boolean? = null
    /**
     * Looked up on each access, so it is usable only after setContentView in onCreate.
     */
    private val safeboxPhoneView get() = findCachedViewById(R.id.safeboxPhoneView) as SafeboxView
    private val safeboxToolbar get() = findCachedViewById(R.id.safeboxToolbar) as Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not end onCreate, so the state, layout and toolbar below are still set up
        // for a tablet launch.
        if (DeviceType.isTablet(this) && fromNotification != true) {
            finish()
        }
        safeboxDetailViewModel = ComponentFactory.createSafeboxDetailState(this, safeboxGuid, redirectToManageParticipants ?: false)
        setContentView(R.layout.activity_safebox)
        // Must follow setContentView, because the view is found in the inflated layout.
        safeboxPhoneView.bind(safeboxDetailViewModel, this)
        configureToolbar()
    }

    private fun configureToolbar() {
        setSupportActionBar(safeboxToolbar)
        safeboxToolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title stays empty until showTitle sets one.
        supportActionBar?.title = ""
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_safebox, menu)
        // Kept so showAttachments(buttons), the action overflow, can update the follow item later;
        // it stays null until the menu is first created.
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An unmapped id falls through to the default handling without refreshing any action.
        menuAction(item.itemId, safeboxDetailViewModel, isFollowed)?.onRefresh()
        // After any refresh, the default handling still runs and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs each time the menu is rebuilt, such as after invalidateOptionsMenu from
        // onInvalidateOptionsMenu or hideLoading.
        SafeboxHelper.INSTANCE.configureSafeboxMenu(menu, safeboxDetailViewModel)
        // The rebuilt follow item takes the loaded safebox's follow state from its secondary actions.
        showAttachments(safeboxDetailViewModel.revokedParticipantList)
        return true
    }

    override fun onStart() {
        super.onStart()
        safeboxPhoneView.onStart()

        // The picked file is passed to the state once and then cleared, so a later onStart does
        // not pass it again.
        pickedFile?.let {
            safeboxDetailViewModel.onSafeboxChanged(it)
            pickedFile = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The state is stopped only here, so it keeps running across onStop and onStart while only
        // the view stops.
        safeboxDetailViewModel.onStop()
        safeboxPhoneView.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        safeboxPhoneView.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to both helpers in turn, each given the state to update.
        ManageParticipantsHelper.INSTANCE.handleOnActivityResultForParticipants(requestCode, resultCode, data, safeboxDetailViewModel)
        ExtendDurationHelper.INSTANCE.handleOnActivityResultForExtendDuration(requestCode, resultCode, data, safeboxDetailViewModel)
    }

    /**
     * Passes the guid to the attachments screen through the generated Henson intent builder.
     */
    override fun showAttachments(safeboxGuid: String) = startActivity(Henson.with(this)
        .safeboxAttachementsIntent()
        .safeboxGuid(safeboxGuid)
        .build())

    /**
     * Opens the activity details screen for the given guid.
     */
    override fun showDownloadError(safeboxGuid: String) = startActivity(Henson.with(this)
        .safeboxActivityDetailsIntent()
        .safeboxGuid(safeboxGuid)
        .build())

    override fun showCloseLabel(text: String) = ClipboardHelper.copyText(this, text)

    /**
     * Only the path reaches the open-file intent.
     */
    override fun openDocument(filePath: String, index: Int) = FileIntentHelper.launchOpenFileIntent(filePath, this)

    override fun showParticipants(safeboxGuid: String, participants: MutableList<SafeboxParticipant>, securityOptions: SafeboxSecurityOptions) {
        ManageParticipantsHelper.INSTANCE.startManageParticipantsActivity(this, safeboxGuid, participants, securityOptions)
    }

    override fun onDecryptionKeyRejected() = safeboxPhoneView.hideContent()
    /**
     * Opens the base class's file picker.
     */
    override fun showLoading() = openFilePicker()
    override fun navigateBack() = ExtendDurationHelper.INSTANCE.startExtendDurationActivity(this)
    override fun onInvalidateOptionsMenu() = invalidateOptionsMenu()
    override fun showAttachments(buttonViewModels: MutableList<ButtonViewModel>) {
        // Keeps the returned follow state so menuAction picks the matching action on the next tap.
        isFollowed = showFollowItem(menu, buttonViewModels, baseContext, isFollowed)
    }

    override fun hideContent() = safeboxPhoneView.navigateBack()
    /**
     * The overflow gets the whole button list without the index.
     */
    override fun showAttachmentsAt(actionButtons: List<ButtonViewModel>, index: Int) = ActionOverflowHelper.show(this, actionButtons)
    override fun handleEvent(dialog: DialogState) { EventDialogs.show(this, dialog) }
    /**
     * Only title and content reach the dialog; the severity is not passed on.
     */
    override fun showMessage(severity: Severity, title: String?, content: String?) { EventDialogs.showMessage(this, title, content) }
    override fun showError(errorMessage: String?) { EventDialogs.showMessage(this, null, errorMessage) }
    /**
     * Rebuilds the menu, which runs onPrepareOptionsMenu again.
     */
    override fun hideLoading() = invalidateOptionsMenu()
    override fun showTitle(title: String?) { supportActionBar?.title = title }
}
