/*
 * Event listener told when the user asks to add an attachment; it also serves as the target passed
 * to error reporting.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.mibenor.sendsecure.b.k.events.EventListener;

public interface ManageAttachmentsNavigator extends EventListener {
    void onAddAttachment();
}
