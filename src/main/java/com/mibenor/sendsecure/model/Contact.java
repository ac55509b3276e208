package com.mibenor.sendsecure.model;

import java.util.List;

/**
 * A contact saved by the user; Favorite is the one kind there is.
 */
public abstract class Contact
{
    /**
     * Id and order number are boxed Integers, so callers must be ready for null.
     */
    public abstract Integer getId();

    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract String getEmail();

    public abstract String getCompanyName();

    public abstract Integer getOrderNumber();

    public abstract List<ContactMethod> getContactMethods();

    public abstract boolean isSendSecureUser();

    public abstract boolean isAlwaysPromote();
}
