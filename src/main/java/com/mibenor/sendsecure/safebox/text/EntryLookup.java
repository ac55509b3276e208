/*
 * Picks, from a consent group's messages, the first one whose locale equals the string returned by
 * StringResources.getString(), or returns null.
 */
package com.mibenor.sendsecure.safebox.text;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.model.ConsentGroup;
import com.mibenor.sendsecure.presentation.StringResources;

public class EntryLookup
{
    public static ConsentGroup.ConsentMessage findMatchingEntry(ConsentGroup group)
    {
        if (group != null)
        {
            for (ConsentGroup.ConsentMessage entry : CollectionUtils.asIterable(group.getMessages()))
            {
                // A message with a null locale is compared as an empty string, so it never throws
                // here.
                if (StringUtils.emptyIfNull(entry.getLocale()).equals(StringResources.getString()))
                {
                    return entry;
                }
            }
        }

        // Also reached when the group is null or no message locale matches.
        return null;
    }

}
