/*
 * Single-method contract for anything that can reload its participant data on request.
 */
package com.mibenor.sendsecure.safebox.participants;

public interface ParticipantsRefreshable {
    void refresh();
}
