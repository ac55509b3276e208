/*
 * Holds the state of one participant row: eight child view models or labels and eight boolean
 * flags. Every setter compares the new value with the stored one and then stores it. Only on a
 * change does it call properties.enable() and push a ModelWithListeners naming the matching
 * ParticipantViewProperties key onto the listeners Subject. observe() hands that Subject to Store
 * observers, and Android data-binding callbacks go through an ObservableBinder built on the same
 * Subject, so both kinds of observer see each change. equals and hashCode compare by value over
 * all sixteen fields.
 */
package com.mibenor.sendsecure.safebox.participants;

import android.databinding.Observable;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class SafeboxParticipantViewModel extends ParticipantViewModelBase 
{
	/**
	 * These fields are package-visible; assigning one directly instead of through its setter
	 * stores the value without any change event.
	 */
	BaseViewModel favoriteButton;
	LabelState titleLabel;
	LabelState subtitleLabel;
	LabelState errorLabel;
	BaseViewModel swipeActionButton;
	BaseViewModel isSendSecureUserButton;
	BaseViewModel resendParticipantInviteButton;
	BaseViewModel isPrivilegedUserButton;
	/**
	 * Flags start false, so calling a flag setter with false on a fresh instance counts as no
	 * change and emits nothing.
	 */
	boolean isRevokedFlag;
	boolean isInErrorFlag;
	boolean isPendingFlag;
	boolean isFavoritedFlag;
	boolean isSendSecureUserFlag;
	boolean isPrivilegedUserFlag;
	boolean isEnabledFlag;
	boolean isDuplicateFlag;

	/**
	 * The single event stream for this model: setters push to it, observe() returns it and the
	 * binder wraps it.
	 */
	private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<ParticipantViewModelBase>> listeners;
	/**
	 * transient keeps the binder out of Java serialization.
	 */
	private transient com.dralanor.scratch.binding.ObservableBinder<ParticipantViewModelBase> observerSupport;
	private final ParticipantViewProperties properties;
	{
		// Order matters: listeners is built first because the binder wraps it, and properties
		// receives this while construction is still under way.
		listeners = new com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<ParticipantViewModelBase>>(false);
		observerSupport = new com.dralanor.scratch.binding.ObservableBinder<ParticipantViewModelBase>(listeners);
		properties = new ParticipantViewProperties(this, true, false);
	}

	@Override
	public com.dralanor.scratch.store.Settings getSettings() {
		return getProperties();
	}

	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener)
	{
		// Delegates to the binder, which sits on the same Subject the setters publish to.
		observerSupport.addOnPropertyChangedCallback(listener);
	}


	public void setFavoriteButton(BaseViewModel favoriteButton_)
	{
		// Null-safe comparison: null over null is no change, and a non-null value is checked with
		// its own equals. An equal but distinct button is therefore stored without an event.
		boolean changed = (favoriteButton_ != null ? ! favoriteButton_.equals(this.favoriteButton) : this.favoriteButton != null);
		this.favoriteButton = favoriteButton_;

		if(changed)
		{
			// The field is already assigned when the event goes out, so observers that call
			// getFavoriteButton() see the new value.
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.favoriteButtonProperty));
		}
	}


	public void setTitleLabel(LabelState titleLabel_)
	{
		// Same rule as setFavoriteButton; the event carries titleLabelProperty.
		boolean changed = (titleLabel_ != null ? ! titleLabel_.equals(this.titleLabel) : this.titleLabel != null);
		this.titleLabel = titleLabel_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.titleLabelProperty));
		}
	}


	public void setIsRevoked(boolean isRevoked_)
	{
		// Primitive flags need only !=; for example, true over false emits isRevokedProperty,
		// while true over true emits nothing.
		boolean changed = (isRevoked_ != this.isRevokedFlag);
		this.isRevokedFlag = isRevoked_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.isRevokedProperty));
		}
	}


	@Override
	public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<ParticipantViewModelBase>> observe()
	{
		// Returns the listeners field itself, the same Subject every setter pushes to.
		return listeners;
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener)
	{
		// Delegates to the same binder that addOnPropertyChangedCallback uses.
		observerSupport.removeOnPropertyChangedCallback(listener);
	}


	public void setSwipeActionButton(BaseViewModel swipeActionButton_)
	{
		// The event key is swipeActionButtonProperty; an equal replacement button changes the
		// reference with no event.
		boolean changed = (swipeActionButton_ != null ? ! swipeActionButton_.equals(this.swipeActionButton) : this.swipeActionButton != null);
		this.swipeActionButton = swipeActionButton_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.swipeActionButtonProperty));
		}
	}


	public void setSubtitleLabel(LabelState subtitleLabel_)
	{
		// The event key is subtitleLabelProperty; setting null over null does nothing.
		boolean changed = (subtitleLabel_ != null ? ! subtitleLabel_.equals(this.subtitleLabel) : this.subtitleLabel != null);
		this.subtitleLabel = subtitleLabel_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.subtitleLabelProperty));
		}
	}


	public void setIsInError(boolean isInError_)
	{
		// Emits isInErrorProperty only when the flag flips.
		boolean changed = (isInError_ != this.isInErrorFlag);
		this.isInErrorFlag = isInError_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.isInErrorProperty));
		}
	}


	public void setIsSendSecureUserButton(BaseViewModel isSendSecureUserButton_)
	{
		// Same null-safe rule; the event key is isSendSecureUserButtonProperty.
		boolean changed = (isSendSecureUserButton_ != null ? ! isSendSecureUserButton_.equals(this.isSendSecureUserButton) : this.isSendSecureUserButton != null);
		this.isSendSecureUserButton = isSendSecureUserButton_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.isSendSecureUserButtonProperty));
		}
	}


	public void setErrorLabel(LabelState errorLabel_)
	{
		// The event key is errorLabelProperty; clearing a non-null label to null does count as a
		// change.
		boolean changed = (errorLabel_ != null ? ! errorLabel_.equals(this.errorLabel) : this.errorLabel != null);
		this.errorLabel = errorLabel_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.errorLabelProperty));
		}
	}


	public void setIsPending(boolean isPending_)
	{
		// Emits isPendingProperty only when the flag flips.
		boolean changed = (isPending_ != this.isPendingFlag);
		this.isPendingFlag = isPending_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.isPendingProperty));
		}
	}


	public void setResendParticipantInviteButton(BaseViewModel resendParticipantInviteButton_)
	{
		// Same null-safe rule; the event key is resendParticipantInviteButtonProperty.
		boolean changed = (resendParticipantInviteButton_ != null ? ! resendParticipantInviteButton_.equals(this.resendParticipantInviteButton) : this.resendParticipantInviteButton != null);
		this.resendParticipantInviteButton = resendParticipantInviteButton_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.resendParticipantInviteButtonProperty));
		}
	}


	public void setIsFavorited(boolean isFavorited_)
	{
		// Emits isFavoritedProperty only when the flag flips.
		boolean changed = (isFavorited_ != this.isFavoritedFlag);
		this.isFavoritedFlag = isFavorited_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.isFavoritedProperty));
		}
	}


	public void setIsPrivilegedUserButton(BaseViewModel isPrivilegedUserButton_)
	{
		// Same null-safe rule; the event key is isPrivilegedUserButtonProperty.
		boolean changed = (isPrivilegedUserButton_ != null ? ! isPrivilegedUserButton_.equals(this.isPrivilegedUserButton) : this.isPrivilegedUserButton != null);
		this.isPrivilegedUserButton = isPrivilegedUserButton_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.isPrivilegedUserButtonProperty));
		}
	}


	public void setIsSendSecureUser(boolean isSendSecureUser_)
	{
		// Emits isSendSecureUserProperty only when the flag flips.
		boolean changed = (isSendSecureUser_ != this.isSendSecureUserFlag);
		this.isSendSecureUserFlag = isSendSecureUser_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.isSendSecureUserProperty));
		}
	}


	public void setIsPrivilegedUser(boolean isPrivilegedUser_)
	{
		// Emits isPrivilegedUserProperty only when the flag flips.
		boolean changed = (isPrivilegedUser_ != this.isPrivilegedUserFlag);
		this.isPrivilegedUserFlag = isPrivilegedUser_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.isPrivilegedUserProperty));
		}
	}


	public void setIsEnabled(boolean isEnabled_)
	{
		// Emits isEnabledProperty only when the flag flips; a fresh instance starts disabled.
		boolean changed = (isEnabled_ != this.isEnabledFlag);
		this.isEnabledFlag = isEnabled_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.isEnabledProperty));
		}
	}


	public void setIsDuplicate(boolean isDuplicate_)
	{
		// Emits isDuplicateProperty only when the flag flips.
		boolean changed = (isDuplicate_ != this.isDuplicateFlag);
		this.isDuplicateFlag = isDuplicate_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantViewProperties.isDuplicateProperty));
		}
	}


	/**
	 * Getters return the stored fields as they are; each isX() reads the matching Flag field.
	 */
	@Override public BaseViewModel getFavoriteButton() { return favoriteButton; }
	@Override public LabelState getTitleLabel() { return titleLabel; }
	@Override public LabelState getSubtitleLabel() { return subtitleLabel; }
	@Override public LabelState getErrorLabel() { return errorLabel; }
	@Override public BaseViewModel getSwipeActionButton() { return swipeActionButton; }
	@Override public BaseViewModel getIsSendSecureUserButton() { return isSendSecureUserButton; }
	@Override public BaseViewModel getResendParticipantInviteButton() { return resendParticipantInviteButton; }
	@Override public BaseViewModel getIsPrivilegedUserButton() { return isPrivilegedUserButton; }
	@Override public boolean isRevoked() { return isRevokedFlag; }
	@Override public boolean isInError() { return isInErrorFlag; }
	@Override public boolean isPending() { return isPendingFlag; }
	@Override public boolean isFavorited() { return isFavoritedFlag; }
	@Override public boolean isSendSecureUser() { return isSendSecureUserFlag; }
	@Override public boolean isPrivilegedUser() { return isPrivilegedUserFlag; }
	@Override public boolean isEnabled() { return isEnabledFlag; }
	@Override public boolean isDuplicate() { return isDuplicateFlag; }

	/**
	 * The same instance that getSettings returns.
	 */
	public ParticipantViewProperties getProperties() { return properties; }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain
		// SafeboxParticipantViewModel, even with identical fields.
		if (o == null || getClass() != o.getClass()) return false;
		ParticipantViewModelBase that = (ParticipantViewModelBase) o;
		// Values are compared through getters, so a subclass overriding a getter changes what
		// equality sees. listeners, the binder and properties are not compared.
		if (getFavoriteButton() != null ? !getFavoriteButton().equals(that.getFavoriteButton()) : that.getFavoriteButton() != null) return false;
		if (getTitleLabel() != null ? !getTitleLabel().equals(that.getTitleLabel()) : that.getTitleLabel() != null) return false;
		if (getSubtitleLabel() != null ? !getSubtitleLabel().equals(that.getSubtitleLabel()) : that.getSubtitleLabel() != null) return false;
		if (getErrorLabel() != null ? !getErrorLabel().equals(that.getErrorLabel()) : that.getErrorLabel() != null) return false;
		if (getSwipeActionButton() != null ? !getSwipeActionButton().equals(that.getSwipeActionButton()) : that.getSwipeActionButton() != null) return false;
		if (getIsSendSecureUserButton() != null ? !getIsSendSecureUserButton().equals(that.getIsSendSecureUserButton()) : that.getIsSendSecureUserButton() != null) return false;
		if (getResendParticipantInviteButton() != null ? !getResendParticipantInviteButton().equals(that.getResendParticipantInviteButton()) : that.getResendParticipantInviteButton() != null) return false;
		if (getIsPrivilegedUserButton() != null ? !getIsPrivilegedUserButton().equals(that.getIsPrivilegedUserButton()) : that.getIsPrivilegedUserButton() != null) return false;
		if (isRevoked() != that.isRevoked()) return false;
		if (isInError() != that.isInError()) return false;
		if (isPending() != that.isPending()) return false;
		if (isFavorited() != that.isFavorited()) return false;
		if (isSendSecureUser() != that.isSendSecureUser()) return false;
		if (isPrivilegedUser() != that.isPrivilegedUser()) return false;
		if (isEnabled() != that.isEnabled()) return false;
		if (isDuplicate() != that.isDuplicate()) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the same sixteen values as equals, multiplying by 31 at each step; booleans add 1
		// or 0. For example, all nulls and false give 0, only isDuplicate true gives 1, and only
		// isEnabled true gives 31.
		int result = 0;
		result = 31 * result +(getFavoriteButton() != null ? getFavoriteButton().hashCode() : 0);
		result = 31 * result +(getTitleLabel() != null ? getTitleLabel().hashCode() : 0);
		result = 31 * result +(getSubtitleLabel() != null ? getSubtitleLabel().hashCode() : 0);
		result = 31 * result +(getErrorLabel() != null ? getErrorLabel().hashCode() : 0);
		result = 31 * result +(getSwipeActionButton() != null ? getSwipeActionButton().hashCode() : 0);
		result = 31 * result +(getIsSendSecureUserButton() != null ? getIsSendSecureUserButton().hashCode() : 0);
		result = 31 * result +(getResendParticipantInviteButton() != null ? getResendParticipantInviteButton().hashCode() : 0);
		result = 31 * result +(getIsPrivilegedUserButton() != null ? getIsPrivilegedUserButton().hashCode() : 0);
		result = 31 * result + (isRevoked() ? 1 : 0);
		result = 31 * result + (isInError() ? 1 : 0);
		result = 31 * result + (isPending() ? 1 : 0);
		result = 31 * result + (isFavorited() ? 1 : 0);
		result = 31 * result + (isSendSecureUser() ? 1 : 0);
		result = 31 * result + (isPrivilegedUser() ? 1 : 0);
		result = 31 * result + (isEnabled() ? 1 : 0);
		result = 31 * result + (isDuplicate() ? 1 : 0);

		return result;
	}

	@Override
	public String toString() {
		// Reads the fields directly, not through the getters.
		return "SafeboxParticipantViewModel{" +
		  "favoriteButton=" + favoriteButton +
		  ", titleLabel=" + titleLabel +
		  ", subtitleLabel=" + subtitleLabel +
		  ", errorLabel=" + errorLabel +
		  ", swipeActionButton=" + swipeActionButton +
		  ", isSendSecureUserButton=" + isSendSecureUserButton +
		  ", resendParticipantInviteButton=" + resendParticipantInviteButton +
		  ", isPrivilegedUserButton=" + isPrivilegedUserButton +
		  ", isRevoked=" + isRevokedFlag +
		  ", isInError=" + isInErrorFlag +
		  ", isPending=" + isPendingFlag +
		  ", isFavorited=" + isFavoritedFlag +
		  ", isSendSecureUser=" + isSendSecureUserFlag +
		  ", isPrivilegedUser=" + isPrivilegedUserFlag +
		  ", isEnabled=" + isEnabledFlag +
		  ", isDuplicate=" + isDuplicateFlag +
		  "}";
	}
}
