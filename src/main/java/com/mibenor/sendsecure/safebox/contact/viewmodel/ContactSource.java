/*
 * Contact lists to pick from; each constant's name doubles as a picker item value.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

public enum ContactSource {

    LOCAL_CONTACTS,
    FAVORITES

}
