/*
 * Abstract contract for a participant row model. It declares getters for the favorite, swipe,
 * user-status and resend-invite child view models, the title, subtitle and error labels, and eight
 * state flags. It also takes part in Android data binding and in Store observation.
 */
package com.mibenor.sendsecure.safebox.participants;

import android.databinding.Observable;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class ParticipantViewModelBase implements Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<ParticipantViewModelBase> {
	public abstract BaseViewModel getFavoriteButton();
	public abstract LabelState getTitleLabel();
	public abstract LabelState getSubtitleLabel();
	public abstract LabelState getErrorLabel();
	public abstract BaseViewModel getSwipeActionButton();
	public abstract BaseViewModel getIsSendSecureUserButton();
	public abstract BaseViewModel getResendParticipantInviteButton();
	public abstract BaseViewModel getIsPrivilegedUserButton();
	public abstract boolean isRevoked();
	public abstract boolean isInError();
	public abstract boolean isPending();
	public abstract boolean isFavorited();
	public abstract boolean isSendSecureUser();
	public abstract boolean isPrivilegedUser();
	public abstract boolean isEnabled();
	public abstract boolean isDuplicate();

	/**
	 * These are default no-ops; subclasses may override them to react when the row is shown or
	 * hidden.
	 */
	public void onShow() {}
	public void onHide() {}
}
