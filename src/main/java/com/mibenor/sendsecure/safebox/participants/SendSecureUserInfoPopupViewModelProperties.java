/*
 * Declares the single typed key for the popup's label and builds an attribute set over it for a
 * SendSecureUserInfoPopupViewModel.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SendSecureUserInfoPopupViewModelProperties extends com.dralanor.scratch.binding.AbstractAttributes<SendSecureUserInfoPopupViewModel>
{
	public static final com.dralanor.scratch.store.ServiceKey<LabelState> sendSecureUserLabelProperty = new com.dralanor.scratch.store.ServiceKey<LabelState>("isSendSecureUserLabel","isSendSecureUserLabel","setIsSendSecureUserLabel",LabelState.class);
	public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[]{sendSecureUserLabelProperty}));

	/**
	 * Passes the model, both flags and the one-key list to the base attribute class.
	 */
	public SendSecureUserInfoPopupViewModelProperties(SendSecureUserInfoPopupViewModel _model, boolean _enable, boolean _update)
	{
		super(_model, _enable, _update, allProperties);
	}
}
