/*
 * Builds the comma-separated text summarizing a list of selected safebox status filters.
 * getFilterSummary copies the list, drops each opposite pair that is fully present, and maps what
 * remains through getFilterLabel to localized labels. If nothing remains, it returns the localized
 * "all" label instead.
 */
package com.mibenor.sendsecure.safebox.text;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.presentation.StringResources;

import java.util.ArrayList;
import java.util.List;

public class SafeBoxFilterLabels
{
    /**
     * Maps each status to its localized label key; statuses outside these cases return null, and a
     * null status throws when the switch evaluates it.
     */
    private static String getFilterLabel(Safebox.SafeboxStatus status)
    {
        StringKey key;

        switch (status)
        {
            case IN_PROGRESS:
                key = StringKey.SAFEBOX_FILTERS_OPEN;
                break;
            case CLOSED:
                key = StringKey.SAFEBOX_FILTERS_CLOSED;
                break;
            case FOLLOWED:
                key = StringKey.SAFEBOX_FILTERS_FOLLOWED;
                break;
            case UNREAD:
                key = StringKey.SAFEBOX_FILTERS_UNREAD;
                break;
            case UNFOLLOWED:
                key = StringKey.SAFEBOX_FILTERS_UNFOLLOWED;
                break;
            case CONTENT_DELETED:
                key = StringKey.SAFEBOX_FILTERS_DELETED;
                break;
            case OWNER:
                key = StringKey.SAFEBOX_FILTERS_OWNER_SHORT;
                break;
            case PARTICIPANT:
                key = StringKey.SAFEBOX_FILTERS_PARTICIPANT_SHORT;
                break;
            case SECURE_LINK:
                key = StringKey.SAFEBOX_FILTERS_SECURE_LINK_SHORT;
                break;
            // A null label returned here is still added to the list that getFilterSummary joins.
            default:
                return null;
        }

        return StringResources.getString(key);
    }

    public static String getFilterSummary(List<Safebox.SafeboxStatus> values)
    {
        // Copying keeps the caller's list unchanged; a null values list throws here.
        List<Safebox.SafeboxStatus> filters = new ArrayList<>(values);
        List<String> filterLabels = new ArrayList<>();

        // Remove redundant filters.
        if (containsFollowedAndUnfollowed(filters))
        {
            // Selecting both FOLLOWED and UNFOLLOWED filters nothing, so both are dropped.
            // Example: [IN_PROGRESS, FOLLOWED, UNFOLLOWED] → the open label only. remove(Object)
            // drops only the first occurrence, so duplicates stay.
            filters.remove(Safebox.SafeboxStatus.FOLLOWED);
            filters.remove(Safebox.SafeboxStatus.UNFOLLOWED);
        }

        if (containsOwnerAndParticipant(filters))
        {
            // OWNER and PARTICIPANT cancel out in the same way; [OWNER, PARTICIPANT] becomes empty
            // and yields the "all" label.
            filters.remove(Safebox.SafeboxStatus.OWNER);
            filters.remove(Safebox.SafeboxStatus.PARTICIPANT);
        }

        // The copied list is never null, so only emptiness matters here, whether the input was
        // empty or every entry was cancelled out above.
        if (CollectionUtils.isNullOrEmpty(filters))
        {
            return StringResources.getString(StringKey.SAFEBOX_FILTERS_ALL);
        }

        for (Safebox.SafeboxStatus filter : filters)
        {
            filterLabels.add(getFilterLabel(filter));
        }

        return StringUtils.join(filterLabels, ", ");
    }

    private static boolean containsFollowedAndUnfollowed(List<Safebox.SafeboxStatus> list)
    {
        return list.contains(Safebox.SafeboxStatus.FOLLOWED) && list.contains(Safebox.SafeboxStatus.UNFOLLOWED);
    }

    private static boolean containsOwnerAndParticipant(List<Safebox.SafeboxStatus> list)
    {
        return list.contains(Safebox.SafeboxStatus.OWNER) && list.contains(Safebox.SafeboxStatus.PARTICIPANT);
    }
}
