/*
 * Concrete popup model holding a single LabelState. Setting it compares the new label with the
 * current one and stores it. On a change it enables the attribute set and emits a snapshot keyed
 * by sendSecureUserLabelProperty on a Subject that observe() returns and the data-binding binder
 * wraps.
 */
package com.mibenor.sendsecure.safebox.participants;

import android.databinding.Observable;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class SendSecureUserInfoPopupViewModel extends SendSecureUserInfoPopupViewModelBase 
{
	LabelState sendSecureUserLabel;

	private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<SendSecureUserInfoPopupViewModelBase>> listeners;
	private transient com.dralanor.scratch.binding.ObservableBinder<SendSecureUserInfoPopupViewModelBase> observerSupport;
	private final SendSecureUserInfoPopupViewModelProperties properties;
	{
		// listeners must come first because the binder is handed it; properties receives this
		// model.
		listeners = new com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<SendSecureUserInfoPopupViewModelBase>>(false);
		observerSupport = new com.dralanor.scratch.binding.ObservableBinder<SendSecureUserInfoPopupViewModelBase>(listeners);
		properties = new SendSecureUserInfoPopupViewModelProperties(this, true, false);
	}

	@Override
	public com.dralanor.scratch.store.Settings getSettings() {
		return getProperties();
	}

	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener)
	{
		observerSupport.addOnPropertyChangedCallback(listener);
	}


	public void setSendSecureUserLabel(LabelState sendSecureUserLabel_)
	{
		// Null over null is no change; an equal but distinct label is stored without an event.
		boolean changed = (sendSecureUserLabel_ != null ? ! sendSecureUserLabel_.equals(this.sendSecureUserLabel) : this.sendSecureUserLabel != null);
		this.sendSecureUserLabel = sendSecureUserLabel_;

		if(changed)
		{
			properties.enable();
			listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SendSecureUserInfoPopupViewModelProperties.sendSecureUserLabelProperty));
		}
	}


	@Override
	public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<SendSecureUserInfoPopupViewModelBase>> observe()
	{
		// The same Subject the setter publishes to, so Store observers and data-binding callbacks
		// see the same events.
		return listeners;
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener)
	{
		observerSupport.removeOnPropertyChangedCallback(listener);
	}


	@Override
	public LabelState getSendSecureUserLabel() { return sendSecureUserLabel; }

	public SendSecureUserInfoPopupViewModelProperties getProperties() { return properties; }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Because of getClass, a SafeboxParticipantSendSecureUserInfoPopupViewModel never equals a
		// plain instance holding the same label.
		if (o == null || getClass() != o.getClass()) return false;
		SendSecureUserInfoPopupViewModelBase that = (SendSecureUserInfoPopupViewModelBase) o;
		if (getSendSecureUserLabel() != null ? !getSendSecureUserLabel().equals(that.getSendSecureUserLabel()) : that.getSendSecureUserLabel() != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = 0;
		// A null label gives 0; otherwise the result is the label's own hash, since 31 * 0 adds
		// nothing.
		result = 31 * result +(getSendSecureUserLabel() != null ? getSendSecureUserLabel().hashCode() : 0);

		return result;
	}

	@Override
	public String toString() {
		return "SafeboxParticipantSendSecureUserInfoPopupViewModel{" +
		  "isSendSecureUserLabel=" + sendSecureUserLabel +
		"}";
	}
}
