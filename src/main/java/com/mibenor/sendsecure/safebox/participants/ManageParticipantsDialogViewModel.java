/*
 * Assembles the manage-participants dialog. It creates an apply button and a participants
 * presenter, then installs them into the bindable properties inherited from
 * ManageParticipantsViewModel, together with a title label. It passes itself into the presenter
 * factory as a listener argument, and it implements ApplyEnabledListener by enabling or disabling
 * the apply button. Each press of that button asks the presenter to partition its participants and
 * shows the result on the presenter's view.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SafeboxSecurityOptions;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.util.List;

public class ManageParticipantsDialogViewModel extends ManageParticipantsViewModel implements ApplyEnabledListener {

	private final ObservableButtonViewModel applyButtonViewModel;

	private final SafeboxParticipantsPresenter participantsViewModel;

	/**
	 * Queue handed to the press handler, together with this dialog as the handler's parent.
	 */
	private com.dralanor.scratch.core.observable.TaskQueue applyAction = new com.dralanor.scratch.core.observable.TaskQueue();

	public ManageParticipantsDialogViewModel(String safeboxId, List<Participant> participants,
                                             SafeboxSecurityOptions securityOptions, ParticipantsView view) {
		applyButtonViewModel = ViewModelFactory.createButton(
				StringResources.getString(StringKey.GENERIC_BUTTON_APPLY));

		participantsViewModel = ComponentFactory.createSafeboxParticipantsPresenter(safeboxId, participants, securityOptions, view,
                this, null, true, false);

		// Runs only after both fields are assigned, since the setters and the subscription read
		// them.
		initializeChildren();
		observeApplyClicks();
	}

	private void initializeChildren() {
		setTitle(ViewModelFactory.createLabel(
				StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANTS_TITLE)));
		setSafeboxParticipantsViewModel(participantsViewModel);
		setApplyButton(applyButtonViewModel);

	}

	private void observeApplyClicks() {
		applyButtonViewModel.pressed.subscribe(
                new com.dralanor.scratch.core.observable.ParentedHandler<Boolean, ManageParticipantsDialogViewModel>(applyAction, this) {
					@Override
					protected void deliverTo(Boolean value, ManageParticipantsDialogViewModel parent) {
                        // When no view is attached, a press does nothing.
                        if(parent.participantsViewModel.view != null) {
                            parent.participantsViewModel.view.showParticipants(
                                    parent.participantsViewModel.partitionParticipants());
                        }
					}
				}, SessionProvider.getSession());
	}

	/**
	 * The flag goes straight to the button, so false greys out apply until a later call passes
	 * true.
	 */
	@Override
	public void setApplyEnabled(boolean enabled) {
		applyButtonViewModel.setEnabled(enabled);
	}
}
