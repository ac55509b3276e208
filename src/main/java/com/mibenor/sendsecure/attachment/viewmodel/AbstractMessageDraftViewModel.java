/*
 * Abstract contract for a message draft view model: it exposes the compose text field, two
 * attachment counts and an uploading flag, and is both data-binding observable and a store of its
 * own snapshots.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.store.SettingsProvider;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

public abstract class AbstractMessageDraftViewModel implements Observable, Store<AbstractMessageDraftViewModel>, SettingsProvider {
	public abstract TextFieldViewModel getComposeTextField();
	
	public abstract Integer getAttachmentsCount();
	
	public abstract Integer getAttachmentsIncludingFailedCount();
	
	public abstract boolean hasAttachmentsUploading();
	
	/**
	 * Set placeholder text in textfield
	 */
	public void setPlaceholder(String placeholder) {}

	public void dispose() {}
}
