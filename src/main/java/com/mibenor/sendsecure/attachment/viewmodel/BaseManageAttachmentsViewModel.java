/*
 * Read contract for the attachment management screen: the row list, the add button, a title and an
 * empty-list placeholder. dispose and uploadFile are no-ops that the implementation overrides.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public abstract class BaseManageAttachmentsViewModel implements android.databinding.Observable, SettingsProvider, Store<BaseManageAttachmentsViewModel> {
	public abstract List<BaseAttachmentViewModel> getAttachments();

	public abstract BaseViewModel getAddAttachmentButton();

	public abstract LabelState getTitle();

	public abstract EmptyListViewModelContract getEmptyPlaceholder();

	public void dispose() {
		//do nothing
	}

    /**
     * No-op by default; ManageAttachmentsViewModelImpl overrides it to validate, record and send
     * the file.
     */
    public void uploadFile(FileUpload file) {
        //do nothing
    }
}
