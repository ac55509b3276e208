package com.mibenor.sendsecure.serviceselection;

/**
 * Callbacks for showing and hiding the service selection view.
 */
public interface ServiceSelectionListener {
    void onShow();
    void onHide();
}
