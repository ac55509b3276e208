/*
 * Declares the sixteen bindable keys of ParticipantsViewModel and hands them, as one fixed list,
 * to the attribute base class together with the model and its enabled and visible flags. Each key
 * gives the property name twice, the name of its setter and the class of its value. Headers use
 * LabelState, buttons use BaseViewModel, input fields use TextFieldViewModel and every collection
 * uses the raw List class.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionBase;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ParticipantsViewProperties extends com.dralanor.scratch.binding.AbstractAttributes<ParticipantsViewModel> {

	/**
	 * The keys are built with the raw ServiceKey constructor, so assigning them to parameterized
	 * fields is an unchecked conversion the compiler does not verify.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<LabelState> header = new com.dralanor.scratch.store.ServiceKey(
			"header", "header", "setHeader", LabelState.class);

	/**
	 * Four button keys (add, create, choose participant and add participant) share the broad
	 * BaseViewModel class.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> addButton = new com.dralanor.scratch.store.ServiceKey(
			"addButton", "addButton", "setAddButton",
			BaseViewModel.class);

	public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> createButton = new com.dralanor.scratch.store.ServiceKey(
			"createButton", "createButton", "setCreateButton",
			BaseViewModel.class);

	/**
	 * Current and pending participants each have their own header key and list key, so the two
	 * groups bind separately.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<LabelState> currentParticipantsSectionHeader = new com.dralanor.scratch.store.ServiceKey(
			"currentParticipantsSectionHeader", "currentParticipantsSectionHeader", "setCurrentParticipantsSectionHeader", LabelState.class);

	public static final com.dralanor.scratch.store.ServiceKey<LabelState> pendingParticipantsSectionHeader = new com.dralanor.scratch.store.ServiceKey(
			"pendingParticipantsSectionHeader", "pendingParticipantsSectionHeader", "setPendingParticipantsSectionHeader", LabelState.class);

	/**
	 * Because the value class is List, the element type ParticipantViewModelBase exists only in
	 * the field's generic parameter and is not checked at runtime.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<List<ParticipantViewModelBase>> currentParticipantViewModels = new com.dralanor.scratch.store.ServiceKey(
			"currentParticipantViewModels", "currentParticipantViewModels",
            "setCurrentParticipantViewModels", List.class);

	public static final com.dralanor.scratch.store.ServiceKey<List<ParticipantViewModelBase>> pendingParticipantViewModels = new com.dralanor.scratch.store.ServiceKey(
			"pendingParticipantViewModels", "pendingParticipantViewModels",
            "setPendingParticipantViewModels", List.class);

	public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> chooseParticipantButton = new com.dralanor.scratch.store.ServiceKey(
			"chooseParticipantButton", "chooseParticipantButton", "setChooseParticipantButton",
			BaseViewModel.class);

	/**
	 * A third participant list, separate from the current and pending ones, with the same element
	 * type.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<List<ParticipantViewModelBase>> participantViewModels = new com.dralanor.scratch.store.ServiceKey(
			"participantViewModels", "participantViewModels",
            "setParticipantViewModels", List.class);

	public static final com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> participantEmailTextField = new com.dralanor.scratch.store.ServiceKey(
			"participantEmailTextField", "participantEmailTextField", "setParticipantEmailTextField",
            TextFieldViewModel.class);

	/**
	 * Suggestions for the email field are a list of ParticipantSuggestionBase, also registered
	 * under raw List.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<List<ParticipantSuggestionBase>> participantEmailSuggestions = new com.dralanor.scratch.store.ServiceKey(
			"participantEmailSuggestions", "participantEmailSuggestions", "setParticipantEmailSuggestions",
            List.class);

	public static final com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> participantPhoneTextField = new com.dralanor.scratch.store.ServiceKey(
			"participantPhoneTextField", "participantPhoneTextField", "setParticipantPhoneTextField",
            TextFieldViewModel.class);

	public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> addParticipantButton = new com.dralanor.scratch.store.ServiceKey(
			"addParticipantButton", "addParticipantButton", "setAddParticipantButton",
			BaseViewModel.class);

	/**
	 * This key and duplicateParticipants hold model objects rather than view models.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<List<AutomaticallyAddedParticipant>> automaticallyAddedParticipants = new com.dralanor.scratch.store.ServiceKey(
			"automaticallyAddedParticipants", "automaticallyAddedParticipants",
            "setAutomaticallyAddedParticipants", List.class);

	public static final com.dralanor.scratch.store.ServiceKey<List<Participant>> duplicateParticipants = new com.dralanor.scratch.store.ServiceKey(
			"duplicateParticipants", "duplicateParticipants", "setDuplicateParticipants",
            List.class);

	/**
	 * A fourth list of ParticipantViewModelBase, bound independently of the other three.
	 */
	public static final com.dralanor.scratch.store.ServiceKey<List<ParticipantViewModelBase>> uneditableParticipantViewModels = new com.dralanor.scratch.store.ServiceKey(
			"uneditableParticipantViewModels", "uneditableParticipantViewModels",
            "setUneditableParticipantViewModels", List.class);

	/**
	 * Follows declaration order. A key declared above but missing from this list never reaches the
	 * base class, and the list is unmodifiable, so add or remove throws
	 * UnsupportedOperationException.
	 */
	public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
			header
			, addButton
			, createButton
			, currentParticipantsSectionHeader
			, pendingParticipantsSectionHeader
			, currentParticipantViewModels
			, pendingParticipantViewModels
			, chooseParticipantButton
			, participantViewModels
			, participantEmailTextField
			, participantEmailSuggestions
			, participantPhoneTextField
			, addParticipantButton
			, automaticallyAddedParticipants
			, duplicateParticipants
			, uneditableParticipantViewModels
	));

	/**
	 * Passes the shared static key list, so every instance registers the same sixteen keys.
	 */
	public ParticipantsViewProperties(ParticipantsViewModel model, boolean enabled, boolean visible) {
		super(model, enabled, visible, allProperties);
	}
}
