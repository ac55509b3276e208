/*
 * Orders Participant objects alphabetically by display name, lowercasing both names before
 * comparing.
 */
package com.mibenor.sendsecure.model.comparators;

import com.mibenor.sendsecure.model.Participant;

import java.util.Comparator;

/**
 * Comparator used for sorting participants by name, ignoring case
 *
 */
public class SortByNameComparator implements Comparator {
    public int compareByName(Participant lhs, Participant rhs) {
        // A null on either side compares as equal to anything.
        if(lhs == null || rhs == null)
            return 0;
        return lhs.getDisplayName(true).toLowerCase().compareTo(rhs.getDisplayName(true).toLowerCase());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw comparator: any argument that is not a Participant fails the cast with
        // ClassCastException.
        return compareByName((Participant) lhs, (Participant) rhs);
    }
}
