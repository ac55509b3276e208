/*
 * Declares the typed keys for the five bindable properties of a phone field model (id, type
 * picker, type picker button, number text field and delete button) and builds an attribute set
 * over them. Each key pairs two property names with the setter's name and the value's class. The
 * static list gathers the keys in a fixed order, and the constructor hands that list to the base
 * attribute class together with the model it describes.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ParticipantPhoneProperties extends com.dralanor.scratch.binding.AbstractAttributes<ParticipantPhoneFieldViewModel>
{
	public static final com.dralanor.scratch.store.ServiceKey<Integer> idProperty = new com.dralanor.scratch.store.ServiceKey<Integer>("id","id","setId",Integer.class);
	public static final com.dralanor.scratch.store.ServiceKey<BasePickerViewModel> typePickerProperty = new com.dralanor.scratch.store.ServiceKey<BasePickerViewModel>("typePicker","typePicker","setTypePicker",BasePickerViewModel.class);
	public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> typePickerButtonProperty = new com.dralanor.scratch.store.ServiceKey<BaseViewModel>("typePickerButton","typePickerButton","setTypePickerButton",BaseViewModel.class);
	/**
	 * The setter named here, setNumberTextField, is the one ParticipantPhoneViewModel calls.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> numberTextFieldProperty = new com.dralanor.scratch.store.ServiceKey<TextFieldViewModel>("numberTextField","numberTextField","setNumberTextField",TextFieldViewModel.class);
	public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> deleteButtonProperty = new com.dralanor.scratch.store.ServiceKey<BaseViewModel>("deleteButton","deleteButton","setDeleteButton",BaseViewModel.class);
	/**
	 * The list is wrapped as unmodifiable, so any attempt to add or remove a key throws
	 * UnsupportedOperationException; the keys keep their declaration order.
	 */
	public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[]{idProperty,typePickerProperty,typePickerButtonProperty,numberTextFieldProperty,deleteButtonProperty}));

	/**
	 * _model is the phone field these attributes describe; both flags pass straight to the base
	 * class.
	 */
	public ParticipantPhoneProperties(ParticipantPhoneFieldViewModel _model, boolean _enable, boolean _update)
	{
		super(_model, _enable, _update, allProperties);
	}
}
