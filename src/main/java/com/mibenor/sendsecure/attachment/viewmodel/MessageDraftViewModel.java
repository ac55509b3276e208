/*
 * Concrete draft view model that holds the four draft values in fields and reports each real
 * change to two kinds of listener. It pushes a snapshot into a subject that observe() returns, and
 * data-binding callbacks reach the same change through a binder built over that subject. Every
 * setter compares the old and new values null-safely, and only on a difference enables its
 * properties object and emits a snapshot naming the changed key. equals and hashCode cover the
 * same four values, read through the getters.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

public class MessageDraftViewModel extends AbstractMessageDraftViewModel {

	/**
	 * Single source of change notifications: observe() returns it directly and changeRegistry is
	 * built on it, so one onNext reaches both kinds of listener.
	 */
	private Subject<Store.Snapshot<AbstractMessageDraftViewModel>> changes = new Subject<Store.Snapshot<AbstractMessageDraftViewModel>>(false);

	/**
	 * Transient, so Java serialization leaves it out together with the callbacks registered on it.
	 */
	private transient ObservableBinder<AbstractMessageDraftViewModel> changeRegistry = new ObservableBinder<>(changes);

	TextFieldViewModel composeTextField;
	Integer attachmentsCount;
	Integer attachmentsIncludingFailedCount;
	boolean hasAttachmentsUploading;

	/**
	 * Created visible but not enabled; the first setter call that actually changes a value enables
	 * it.
	 */
	private final MessageDraftViewModelProperties properties = new MessageDraftViewModelProperties(this, true, false);
	
	/*
	 * Settings, for SettingsProvider
	 */
	@Override
	public Settings getSettings() {
		return properties;
	}

	@Override
	public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback listener) {
		this.changeRegistry.addOnPropertyChangedCallback(listener);
	}

	public void setComposeTextField(TextFieldViewModel composeTextField) {
		// Null-safe comparison: null to null or an equal object counts as unchanged, while a value
		// to null or null to a value counts as changed.
		final boolean changed = composeTextField != null ? !composeTextField.equals(this.composeTextField) : this.composeTextField != null;
		this.composeTextField = composeTextField;
		if (changed) {
			// Enabled before the snapshot is emitted, so the properties object is already enabled
			// when listeners receive it.
			properties.enable();
			this.changes.onNext(new ModelWithListeners(this, MessageDraftViewModelProperties.composeTextFieldProperty));
		}
	}

	public void setAttachmentsCount(Integer attachmentsCount) {
		// For example, 3 to 3 emits nothing, while 3 to null or null to 3 emits one
		// attachmentsCountProperty snapshot.
		final boolean changed = attachmentsCount != null ? !attachmentsCount.equals(this.attachmentsCount) : this.attachmentsCount != null;
		this.attachmentsCount = attachmentsCount;
		if (changed) {
			properties.enable();
			this.changes.onNext(new ModelWithListeners(this, MessageDraftViewModelProperties.attachmentsCountProperty));
		}
	}

	public void setHasAttachmentsUploading(boolean hasAttachmentsUploading) {
		// The flag is a primitive, so plain inequality suffices, and setting the same value again
		// emits nothing.
		final boolean changed = hasAttachmentsUploading != this.hasAttachmentsUploading;
		this.hasAttachmentsUploading = hasAttachmentsUploading;
		if (changed) {
			properties.enable();
			this.changes.onNext(new ModelWithListeners(this, MessageDraftViewModelProperties.hasAttachmentsUploadingProperty));
		}
	}

	@Override
	public com.dralanor.scratch.core.observable.Observable<Store.Snapshot<AbstractMessageDraftViewModel>> observe() {
		return this.changes;
	}

	@Override
	public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback listener) {
		this.changeRegistry.removeOnPropertyChangedCallback(listener);
	}

	public void setAttachmentsIncludingFailedCount(Integer attachmentsIncludingFailedCount) {
		final boolean changed = attachmentsIncludingFailedCount != null ? !attachmentsIncludingFailedCount.equals(this.attachmentsIncludingFailedCount) : this.attachmentsIncludingFailedCount != null;
		this.attachmentsIncludingFailedCount = attachmentsIncludingFailedCount;
		if (changed) {
			properties.enable();
			this.changes.onNext(new ModelWithListeners(this, MessageDraftViewModelProperties.attachmentsIncludingFailedCountProperty));
		}
	}

	@Override
	public TextFieldViewModel getComposeTextField() {
		return composeTextField;
	}

	@Override
	public Integer getAttachmentsCount() {
		return attachmentsCount;
	}

	@Override
	public Integer getAttachmentsIncludingFailedCount() {
		return attachmentsIncludingFailedCount;
	}

	@Override
	public boolean hasAttachmentsUploading() {
		return hasAttachmentsUploading;
	}

	public MessageDraftViewModelProperties getProperties() {
		return properties;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires an exact class match, so a SafeBoxMessageDraftViewModel never equals a plain
		// MessageDraftViewModel, even with identical values.
		if (o == null || getClass() != o.getClass()) return false;

		AbstractMessageDraftViewModel that = (AbstractMessageDraftViewModel) o;

		if (getComposeTextField() != null ? !getComposeTextField().equals(that.getComposeTextField()) : that.getComposeTextField() != null) return false;
		if (getAttachmentsCount() != null ? !getAttachmentsCount().equals(that.getAttachmentsCount()) : that.getAttachmentsCount() != null) return false;
		if (getAttachmentsIncludingFailedCount() != null ? !getAttachmentsIncludingFailedCount().equals(that.getAttachmentsIncludingFailedCount()) : that.getAttachmentsIncludingFailedCount() != null) return false;
		return hasAttachmentsUploading() == that.hasAttachmentsUploading();
	}

	@Override
	public int hashCode() {
		// Worked example: a null text field, attachmentsCount 2, a null failed-inclusive count and
		// false give 0, then 2, then 62, then 1922.
		int result = 0;
		result = 31 * result + (getComposeTextField() != null ? getComposeTextField().hashCode() : 0);
		result = 31 * result + (getAttachmentsCount() != null ? getAttachmentsCount().hashCode() : 0);
		result = 31 * result + (getAttachmentsIncludingFailedCount() != null ? getAttachmentsIncludingFailedCount().hashCode() : 0);
		result = 31 * result + (hasAttachmentsUploading() ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "MessageDraftViewModel{" +
				"composeTextField=" + composeTextField +
				", attachmentsCount=" + attachmentsCount +
				", attachmentsIncludingFailedCount=" + attachmentsIncludingFailedCount +
				", hasAttachmentsUploading=" + hasAttachmentsUploading +
				'}';
	}
}
