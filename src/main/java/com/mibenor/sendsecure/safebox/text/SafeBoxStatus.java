/*
 * Turns a Safebox into a short status text and answers whether the user's access role is owner or
 * privileged. describeStatus picks one of three cases and, for the two timed ones, hands a date
 * and a prefix text to formatRemaining, which measures the time from now to that date and shows it
 * in minutes, hours or days with a singular or plural suffix.
 */
package com.mibenor.sendsecure.safebox.text;

import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.UserAccess;
import com.mibenor.sendsecure.presentation.StringResources;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SafeBoxStatus {
    public static String describeStatus(Safebox safebox) {
        // This branch wins whenever there is no last-activity date but a modification date exists,
        // even for a closed safebox; only otherwise is the closed-with-download-date case checked,
        // and any other safebox gets the fixed closed text.
        if (safebox.getLastActivityDate() == null && safebox.getModificationDate() != null) {
            return formatRemaining(safebox.getModificationDate(), StringResources.getString(StringKey.SAFEBOX_CLOSE_IN_PREFIX));
        }

        if (safebox.getStatus() == Safebox.SafeboxStatus.CLOSED && safebox.getDownloadDate() != null) {
            return formatRemaining(safebox.getDownloadDate(), StringResources.getString(StringKey.SAFEBOX_DELETE_IN_PREFIX));
        }

        return StringResources.getString(StringKey.SAFEBOX_CLOSED_TEXT);
    }

    private static String formatRemaining(Date remainingDate, String prefix) {
        if (remainingDate == null) {
            return "";
        }

        Date currentDate = new Date();

        StringBuilder stringBuilder = new StringBuilder();

        if (prefix != null) {
            stringBuilder.append(prefix);
        }


        // All three units truncate toward zero from the same difference, and only days add one.
        // Example: 90 minutes ahead gives 90 minutes and 1 hour, so the hour branch prints 1 with
        // the singular suffix; 47 hours ahead gives 1 day plus 1, printed as 2 days plural.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingDate.getTime() - currentDate.getTime());
        long hours = TimeUnit.MILLISECONDS.toHours(remainingDate.getTime() - currentDate.getTime());
        long days = TimeUnit.MILLISECONDS.toDays(remainingDate.getTime() - currentDate.getTime()) + 1; // Add 1 to round up

        StringKey timeSuffix;
        // A past date gives zero or negative minutes, which lands here and takes the singular
        // suffix since it is not greater than 1.
        if (minutes < 60) {
            stringBuilder.append(minutes);
            stringBuilder.append(" ");
            timeSuffix = minutes > 1 ? StringKey.SAFEBOX_MESSAGE_MINUTES_PLURAL : StringKey.SAFEBOX_MESSAGE_MINUTES_SINGULAR;
        } else if (hours < 24) {
            stringBuilder.append(hours);
            stringBuilder.append(" ");
            timeSuffix = hours > 1 ? StringKey.SAFEBOX_MESSAGE_HOURS_PLURAL : StringKey.SAFEBOX_MESSAGE_HOURS_SINGULAR;
        } else {
            stringBuilder.append(days);
            stringBuilder.append(" ");
            timeSuffix = days > 1 ? StringKey.SAFEBOX_MESSAGE_DAYS_PLURAL : StringKey.SAFEBOX_MESSAGE_DAYS_SINGULAR;
        }

        stringBuilder.append(StringResources.getString(timeSuffix));

        return stringBuilder.toString();
    }

    public static boolean hasManagerAccess(Safebox safebox) {
        boolean hasManagerAccess = false;
        // The role is read from the object returned by getExpirationPolicy; a null there means no
        // manager access.
        UserAccess userAccess = safebox.getExpirationPolicy();

        if (userAccess != null) {
            boolean isOwner = userAccess.getRole().equals(UserAccess.Role.OWNER);
            boolean isPrivileged = userAccess.getRole().equals(UserAccess.Role.PRIVILEGED);

            if (isOwner || isPrivileged) {
                hasManagerAccess = true;
            }
        }
        return hasManagerAccess;
    }
}
