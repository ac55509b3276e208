/*
 * Combines event listening with participant save callbacks into the one view type the favorites
 * presenter calls.
 */
package com.mibenor.sendsecure.favorites;

import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.safebox.participants.ParticipantSaveCallback;

public interface FavoritesContract extends EventListener, ParticipantSaveCallback {
}
