package com.mibenor.sendsecure.core.presentation.safebox.draft;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.attachment.viewmodel.BaseAttachmentViewModel;

/**
 * Keys of the events a message draft publishes on its attachment list: an attachment was added to
 * the draft, or removed from it. The event's value is the attachment.
 */
public final class AttachmentListEvents {
    /**
     * The two keys differ only in their first and third arguments. The second argument and the
     * value class are shared.
     */
    public static final ServiceKey<BaseAttachmentViewModel> ADDED = new ServiceKey<>("added", "attachments", "addAttachment", BaseAttachmentViewModel.class);
    public static final ServiceKey<BaseAttachmentViewModel> REMOVED = new ServiceKey<>("removed", "attachments", "removeAttachment", BaseAttachmentViewModel.class);
}
