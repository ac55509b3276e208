/*
 * Applies a SafeboxDetailState to a safebox options menu, showing or hiding nine menu items and
 * setting their titles. Each item is tied to one action of the state: its visibility is the
 * negation of that action's hidden flag, and its title is the action's text. A null menu makes
 * every lookup null, so nothing changes; a null state hides five items and leaves the rest as they
 * were.
 */
package com.mibenor.sendsecure.ui.safebox;


import android.view.Menu;
import android.view.MenuItem;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailState;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public final class SafeboxHelper {
    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    public static final SafeboxHelper INSTANCE = new SafeboxHelper();

    private SafeboxHelper() {
    }

    /**
     * Each item is fetched once up front and every later step is guarded on null, so a menu that
     * lacks some of these ids is still configured for the ones it has.
     */
    public final void configureSafeboxMenu(Menu menu, SafeboxDetailState safeboxDetailViewModel) {
        MenuItem menuItem = null;
        MenuItem findItem = menu != null ? menu.findItem(R.id.safebox_activity_details) : null;
        MenuItem findItem2 = menu != null ? menu.findItem(R.id.safebox_delete_content) : null;
        MenuItem findItem3 = menu != null ? menu.findItem(R.id.safebox_close) : null;
        MenuItem findItem4 = menu != null ? menu.findItem(R.id.safebox_audit_record) : null;
        MenuItem findItem5 = menu != null ? menu.findItem(R.id.safebox_more) : null;
        MenuItem findItem6 = menu != null ? menu.findItem(R.id.safebox_extends_duration) : null;
        MenuItem findItem7 = menu != null ? menu.findItem(R.id.safebox_manage_participants) : null;
        MenuItem findItem8 = menu != null ? menu.findItem(R.id.safebox_mark_as_read) : null;
        if (menu != null) {
            menuItem = menu.findItem(R.id.safebox_mark_as_unread);
        }
        // Without a view model only the main entries are hidden
        if (safeboxDetailViewModel == null) {
            // With a null state, safebox_extends_duration, safebox_manage_participants,
            // safebox_mark_as_read and safebox_mark_as_unread keep whatever visibility they
            // already had.
            if (findItem5 != null) {
                findItem5.setVisible(false);
            }
            if (findItem4 != null) {
                findItem4.setVisible(false);
            }
            if (findItem3 != null) {
                findItem3.setVisible(false);
            }
            if (findItem2 != null) {
                findItem2.setVisible(false);
            }
            if (findItem != null) {
                findItem.setVisible(false);
            }
        }
        // Item-to-action pairing as coded: activity_details takes preview, delete_content takes
        // export, close takes share, audit_record takes revoke, more takes send, extends_duration
        // takes edit, manage_participants takes copy, mark_as_read takes download and
        // mark_as_unread takes delete.
        if (safeboxDetailViewModel != null) {
            if (findItem != null) {
                // true ^ isHidden() is the negation of isHidden(): an action with isHidden() true
                // gives true ^ true = false, so the item is hidden.
                findItem.setVisible(true ^ safeboxDetailViewModel.getPreviewAction().isHidden());
            }
            if (findItem != null) {
                findItem.setTitle((CharSequence) safeboxDetailViewModel.getPreviewAction().getText());
            }
            if (findItem2 != null) {
                findItem2.setVisible(true ^ safeboxDetailViewModel.getExportAction().isHidden());
            }
            if (findItem2 != null) {
                findItem2.setTitle((CharSequence) safeboxDetailViewModel.getExportAction().getText());
            }
            if (findItem3 != null) {
                findItem3.setVisible(true ^ safeboxDetailViewModel.getShareAction().isHidden());
            }
            if (findItem3 != null) {
                findItem3.setTitle((CharSequence) safeboxDetailViewModel.getShareAction().getText());
            }
            if (findItem4 != null) {
                findItem4.setVisible(true ^ safeboxDetailViewModel.getRevokeAction().isHidden());
            }
            if (findItem4 != null) {
                findItem4.setTitle((CharSequence) safeboxDetailViewModel.getRevokeAction().getText());
            }
            if (findItem5 != null) {
                findItem5.setVisible(true ^ safeboxDetailViewModel.getSendAction().isHidden());
            }
            if (findItem5 != null) {
                findItem5.setTitle((CharSequence) safeboxDetailViewModel.getSendAction().getText());
                // Only the safebox_more item also gets an icon, produced by
                // BindingAdapters.drawableOf from the send action's getAction() value.
                findItem5.setIcon(BindingAdapters.drawableOf(safeboxDetailViewModel.getSendAction().getAction()));
            }
            if (findItem6 != null) {
                findItem6.setVisible(true ^ safeboxDetailViewModel.getEditAction().isHidden());
            }
            if (findItem6 != null) {
                findItem6.setTitle((CharSequence) safeboxDetailViewModel.getEditAction().getText());
            }
            if (findItem7 != null) {
                findItem7.setVisible(true ^ safeboxDetailViewModel.getCopyAction().isHidden());
            }
            if (findItem7 != null) {
                findItem7.setTitle((CharSequence) safeboxDetailViewModel.getCopyAction().getText());
            }
            if (findItem8 != null) {
                findItem8.setVisible(true ^ safeboxDetailViewModel.getDownloadAction().isHidden());
            }
            if (findItem8 != null) {
                findItem8.setTitle((CharSequence) safeboxDetailViewModel.getDownloadAction().getText());
            }
            if (menuItem != null) {
                menuItem.setVisible(true ^ safeboxDetailViewModel.getDeleteAction().isHidden());
            }
            if (menuItem != null) {
                menuItem.setTitle((CharSequence) safeboxDetailViewModel.getDeleteAction().getText());
            }
        }
    }
}
