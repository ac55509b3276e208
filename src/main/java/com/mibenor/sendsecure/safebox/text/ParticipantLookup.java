/*
 * Finds the safebox participant who wrote a given message by comparing each participant's id with
 * the message's author id.
 */
package com.mibenor.sendsecure.safebox.text;

import com.dralanor.scratch.core.CollectionUtils;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxMessage;

public class ParticipantLookup
{
    public static Participant findParticipant(Safebox safebox, SafeboxMessage message)
    {
        if (CollectionUtils.isNotEmpty(safebox.getParticipants()))
        {
            for (Participant participant : safebox.getParticipants())
            {
                // Returns the first match only; participants with a null id are skipped, and a
                // null author id matches nobody.
                if (participant.getId() != null && participant.getId().equals(message.getAuthorId()))
                {
                    return participant;
                }
            }
        }

        return null;
    }
}
