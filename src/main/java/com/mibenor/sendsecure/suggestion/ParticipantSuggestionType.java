/*
 * Kinds of participant suggestion; getIcon maps each one to an icon.
 */
package com.mibenor.sendsecure.suggestion;

public enum ParticipantSuggestionType {
    FAVORITE,
    USER,
    CONTACT
}
