package com.mibenor.sendsecure.safebox.participants;

/**
 * Callback for user actions (removing, changing type) on a phone field.
 */
public interface PhoneFieldListener {

    /**
     * Handles removing a phone field.
     *
     * @param phoneFieldViewModel Phone field.
     */
    void onPhoneRemoved(PhoneFieldViewModel phoneFieldViewModel);

    /**
     * Handles a user request to change a phone type.
     *
     * @param phoneFieldViewModel Phone field.
     */
    void onPhoneTypeRequested(PhoneFieldViewModel phoneFieldViewModel);
}
