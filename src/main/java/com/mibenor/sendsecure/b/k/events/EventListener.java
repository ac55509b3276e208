/*
 * Callback contract for receiving a dialog state or a titled message with a severity.
 */
package com.mibenor.sendsecure.b.k.events;

import com.mibenor.sendsecure.b.k.viewmodel.DialogState;

public interface EventListener {
    void handleEvent(DialogState dialog);
    void showMessage(Severity severity, String title, String content);
}
