/*
 * Read contract for one attachment row: seven getters for its displayed values, plus data-binding
 * observability, a settings source and a store of itself. dispose() does nothing here;
 * UploadAttachmentViewModel overrides it to cancel its subscriptions.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ProgressState;

public abstract class BaseAttachmentViewModel implements android.databinding.Observable, SettingsProvider, Store<BaseAttachmentViewModel> {
    public abstract LabelState getFileName();

    public abstract LabelState getDetailLabel();

    public abstract BaseViewModel getRemoveButton();

    public abstract ImageViewModelContract getErrorImage();

    public abstract boolean isError();

    public abstract BaseViewModel getCancelButton();

    public abstract ProgressState getUploadProgress();

    /**
     * An empty default, so ManageAttachmentsViewModelImpl can call dispose on every row in its
     * list without checking each row's type.
     */
    public void dispose(){

    }
}
