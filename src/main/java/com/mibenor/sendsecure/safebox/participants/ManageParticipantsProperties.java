package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property descriptors for the three fields of ManageParticipantsViewModel.
 */
public class ManageParticipantsProperties extends com.dralanor.scratch.c.a.b_2<ManageParticipantsViewModel> {

	public static final com.dralanor.scratch.c.b_2<LabelState> title = new com.dralanor.scratch.c.b_2("title", "title", "setTitle", LabelState.class);

	public static final com.dralanor.scratch.c.b_2<BaseViewModel> applyButton = new com.dralanor.scratch.c.b_2("applyButton", "applyButton", "setApplyButton", BaseViewModel.class);

	public static final com.dralanor.scratch.c.b_2<BaseParticipantsViewModel> safeboxParticipantsViewModel = new com.dralanor.scratch.c.b_2("safeboxParticipantsViewModel", "safeboxParticipantsViewModel", "setSafeboxParticipantsViewModel", BaseParticipantsViewModel.class);

	/**
	 * Must list every descriptor declared above to be handed to the base class.
	 */
	public static final List<? extends com.dralanor.scratch.c.b_2> allProperties = Collections.unmodifiableList(Arrays.asList(
			title
			, applyButton
			, safeboxParticipantsViewModel
	));

	public ManageParticipantsProperties(ManageParticipantsViewModel model, boolean enabled, boolean visible) {
		super(model, enabled, visible, allProperties);
	}
}
