/*
 * Abstract contract for the SendSecure-user popup model: one label getter plus Android data
 * binding and Store observation.
 */
package com.mibenor.sendsecure.safebox.participants;

import android.databinding.Observable;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class SendSecureUserInfoPopupViewModelBase implements Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<SendSecureUserInfoPopupViewModelBase> {
	public abstract LabelState getSendSecureUserLabel();
}
