/*
 * Callback through which an activity row reports text to show.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

public interface ActivityItemListener {
    void setActivityText(ActivityViewModel activityViewModel, String text);
}
