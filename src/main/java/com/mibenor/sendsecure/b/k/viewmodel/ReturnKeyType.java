/*
 * Return-key choices for text fields; TextFieldChain sets NEXT, GO or DEFAULT.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

public enum ReturnKeyType {
    DEFAULT,
    GO,
    SEARCH,
    DONE,
    NEXT;
}
