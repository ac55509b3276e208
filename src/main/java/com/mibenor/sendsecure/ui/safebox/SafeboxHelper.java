package com.mibenor.sendsecure.ui.safebox;

import a.m;

import android.view.Menu;
import android.view.MenuItem;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.core.viewmodel.safebox.detail.SafeboxDetailViewModel;

@m(a = {1, 1, 13}, b = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\t", c = {"Lcom/mibenor/sendsecure/ui/safebox/SafeboxHelper;", "", "()V", "configureSafeboxMenu", "", "menu", "Landroid/view/Menu;", "safeboxDetailViewModel", "Lcom/mibenor/sendsecure/core/viewmodel/safebox/detail/SafeboxDetailViewModel;", "app_productionRelease"})
public final class SafeboxHelper {
    public static final SafeboxHelper INSTANCE = new SafeboxHelper();

    private SafeboxHelper() {
    }

    public final void configureSafeboxMenu(Menu menu, SafeboxDetailViewModel safeboxDetailViewModel) {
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
        if (safeboxDetailViewModel != null) {
            if (findItem != null) {
                findItem.setVisible(true ^ safeboxDetailViewModel.getActivityDetailsAction().isHidden());
            }
            if (findItem != null) {
                findItem.setTitle((CharSequence) safeboxDetailViewModel.getActivityDetailsAction().getText());
            }
            if (findItem2 != null) {
                findItem2.setVisible(true ^ safeboxDetailViewModel.getDeleteContentAction().isHidden());
            }
            if (findItem2 != null) {
                findItem2.setTitle((CharSequence) safeboxDetailViewModel.getDeleteContentAction().getText());
            }
            if (findItem3 != null) {
                findItem3.setVisible(true ^ safeboxDetailViewModel.getCloseAction().isHidden());
            }
            if (findItem3 != null) {
                findItem3.setTitle((CharSequence) safeboxDetailViewModel.getCloseAction().getText());
            }
            if (findItem4 != null) {
                findItem4.setVisible(true ^ safeboxDetailViewModel.getAuditRecordAction().isHidden());
            }
            if (findItem4 != null) {
                findItem4.setTitle((CharSequence) safeboxDetailViewModel.getAuditRecordAction().getText());
            }
            if (findItem5 != null) {
                findItem5.setVisible(true ^ safeboxDetailViewModel.getMoreAction().isHidden());
            }
            if (findItem5 != null) {
                findItem5.setTitle((CharSequence) safeboxDetailViewModel.getMoreAction().getText());
            }
            if (findItem6 != null) {
                findItem6.setVisible(true ^ safeboxDetailViewModel.getExtendDurationAction().isHidden());
            }
            if (findItem6 != null) {
                findItem6.setTitle((CharSequence) safeboxDetailViewModel.getExtendDurationAction().getText());
            }
            if (findItem7 != null) {
                findItem7.setVisible(true ^ safeboxDetailViewModel.getManageParticipantsAction().isHidden());
            }
            if (findItem7 != null) {
                findItem7.setTitle((CharSequence) safeboxDetailViewModel.getManageParticipantsAction().getText());
            }
            if (findItem8 != null) {
                findItem8.setVisible(true ^ safeboxDetailViewModel.getMarkAsReadAction().isHidden());
            }
            if (findItem8 != null) {
                findItem8.setTitle((CharSequence) safeboxDetailViewModel.getMarkAsReadAction().getText());
            }
            if (menuItem != null) {
                menuItem.setVisible(true ^ safeboxDetailViewModel.getMarkAsUnreadAction().isHidden());
            }
            if (menuItem != null) {
                menuItem.setTitle((CharSequence) safeboxDetailViewModel.getMarkAsUnreadAction().getText());
            }
        }
    }
}
