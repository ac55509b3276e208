/*
 * Declares a callback that receives an attachment state, an integer status code and a related view
 * model.
 */
package com.mibenor.sendsecure.attachment.state;

import com.mibenor.sendsecure.safebox.participants.SendSecureUserInfoPopupViewModelBase;

public interface AttachmentStateListener {

	void onStateChanged(AttachmentState state,int statusCode, SendSecureUserInfoPopupViewModelBase safebox);
}
