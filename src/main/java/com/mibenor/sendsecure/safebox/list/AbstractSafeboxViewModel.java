/*
 * Declares what one safebox row exposes for display: labels, images, a status and a guid, all
 * through getters. It implements Observable, SettingsProvider and Store over itself, so data
 * binding and the scratch store can both use it. SafeboxViewModel supplies the fields and setters
 * behind these getters.
 */
package com.mibenor.sendsecure.safebox.list;

import android.databinding.Observable;

import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class AbstractSafeboxViewModel implements Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<AbstractSafeboxViewModel> {

    public abstract LabelState getSubject() ;

    public abstract Safebox.SafeboxStatus getStatus() ;
    
    public abstract LabelState getParticipants() ;

    public abstract LabelState getParticipantsOverflowLabel() ;

    public abstract ImageViewModelContract getParticipantsOverflowImage() ;

    public abstract ImageViewModelContract getStatusIcon() ;

    public abstract LabelState getLatestActivityDate() ;

    public abstract LabelState getUnreadCount() ;

    public abstract ImageViewModelContract getFollowedImage() ;

    public abstract ImageViewModelContract getCloudImage() ;

    public abstract ImageViewModelContract getRoleImage() ;

    public abstract String getGuid() ;

	/**
	 * Does nothing here; SafeboxItemViewModel overrides it to pass itself to its
	 * SafeboxViewModelListener.
	 */
	public void notifyUpdate() { }
}
