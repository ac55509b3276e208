/*
 * Callback through which a message item reports read-state toggles, with the message id as a
 * string.
 */
package com.mibenor.sendsecure.message.viewmodel;

public interface MessageStatusListener {
    void onMarkedUnread(String messageId);
    void onMarkedRead(String messageId);
}
