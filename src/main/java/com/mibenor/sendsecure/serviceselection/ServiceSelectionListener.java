package com.mibenor.sendsecure.serviceselection;

/**
 * Callbacks for closing the service selection view and for a saved selection.
 */
public interface ServiceSelectionListener {
    void onClose();
    void onSelectionSaved();
}
