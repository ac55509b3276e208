/*
 * Declares the three bindable keys of ManageParticipantsViewModel, each giving a property name, a
 * setter name and a value class. It passes them as one fixed list to the attribute base class,
 * along with the model and its enabled and visible flags.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ManageParticipantsProperties extends com.dralanor.scratch.binding.AbstractAttributes<ManageParticipantsViewModel> {

	public static final com.dralanor.scratch.store.ServiceKey<LabelState> title = new com.dralanor.scratch.store.ServiceKey("title", "title", "setTitle", LabelState.class);

	public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> applyButton = new com.dralanor.scratch.store.ServiceKey("applyButton", "applyButton", "setApplyButton", BaseViewModel.class);

	public static final com.dralanor.scratch.store.ServiceKey<BaseParticipantsViewModel> safeboxParticipantsViewModel = new com.dralanor.scratch.store.ServiceKey("safeboxParticipantsViewModel", "safeboxParticipantsViewModel", "setSafeboxParticipantsViewModel", BaseParticipantsViewModel.class);

	/**
	 * The list is unmodifiable, so add or remove throws UnsupportedOperationException. A key
	 * declared above but missing here never reaches the base class.
	 */
	public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
			title
			, applyButton
			, safeboxParticipantsViewModel
	));

	public ManageParticipantsProperties(ManageParticipantsViewModel model, boolean enabled, boolean visible) {
		super(model, enabled, visible, allProperties);
	}
}
