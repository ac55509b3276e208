/*
 * Drives the screen that creates a new safebox participant or edits an existing one; a null
 * participant means create mode. The constructor fills each field from the participant, wires the
 * button, email and toggle events, then validates the email once so the add button starts in the
 * right enabled state. Phone rows are never changed in place: each add or remove builds a new
 * list, sets it, and then calls rebindFields so the field chain covers the current rows. On save,
 * buildParticipant copies the edited values into a new FavoriteParticipant, adds delete entries
 * for removed phones, and hands it to the listener.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.model.ContactMethod;
import com.mibenor.sendsecure.model.ContactMethodImpl;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ReturnKeyType;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldChain;
import com.mibenor.sendsecure.b.k.viewmodel.ToggleSwitchViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Creates or edits a safebox participant.
 */
public class ParticipantEditViewModel extends SafeboxParticipantDetailViewModel implements PhoneFieldListener
{
    /**
     * Created with empty text; setupFields gives it the add label and hides it when editing. It
     * also serves as the save button, and validateEmail enables it only while the email matches
     * emailPattern.
     */
    private ObservableButtonViewModel addButton = ViewModelFactory.createButton("");
    /**
     * Pressing this button appends one empty phone row through addEmptyPhoneField.
     */
    private ObservableButtonViewModel addPhoneButton2 = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_ADD_PHONE), Icon.ADD_ROW_ICON);
    private ObservableTextFieldViewModel firstNameField;
    private ObservableTextFieldViewModel lastNameField;
    /**
     * Unlike the other three text fields, this one is built at field initialization with only a
     * placeholder. setupFields later sets its text and disabled state, and it gets no explicit
     * return key type.
     */
    private ObservableTextFieldViewModel emailField = ViewModelFactory.createTextField(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_EMAIL));
    private ObservableTextFieldViewModel companyField;

    /**
     * Holds the event subscriptions made in bindEvents; onInitialized cancels it.
     */
    private TaskQueue subscriptions = new TaskQueue();
    /**
     * Holds the chain subscriptions for the text fields; rebindFields cancels it and replaces it
     * on every rebind.
     */
    private TaskQueue phoneSubscriptions = new TaskQueue();
    private Pattern emailPattern = Pattern.compile("^.+@.+\\..+$"); // ^.+@.+\..+$

    /**
     * The four fixed text fields in chain order; rebindFields always puts them before the phone
     * number fields.
     */
    private List<ObservableTextFieldViewModel> baseFields = new ArrayList<>();

    private final ToggleSwitchViewModel favoriteToggle =
            ViewModelFactory.createToggle(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_ADD_TO_FAVORITES), false);
    private final ToggleSwitchViewModel alwaysPromoteToggle =
            ViewModelFactory.createToggle(StringResources.getString(StringKey.SAFEBOX_PARTICIPANT_ALWAYS_PROMOTE), false);

    /**
     * Server ids of removed phone rows; rows removed without an id are not recorded.
     * buildParticipant turns each id into a destroy entry.
     */
    private List<Integer> removedPhoneIds = new ArrayList<>();

    private final Participant participant;
    /**
     * allowFavorite decides whether the favorite toggle is shown and whether favorited is written
     * on save. canPromote and isOwner only affect whether the always-promote toggle is visible.
     */
    private final boolean allowFavorite;
    private final boolean canPromote;
    private final boolean isOwner;

    /**
     * May be null, in which case notifySave and onPhoneTypeRequested do nothing.
     */
    private ParticipantListListener listener;

    public ParticipantEditViewModel(Participant participant, ParticipantListListener listener, boolean allowFavorite, boolean canPromote,
                                    boolean isOwner)
    {
        this.participant = participant;
        this.allowFavorite = allowFavorite;
        this.listener = listener;
        this.canPromote = canPromote;
        this.isOwner = isOwner;

        setupFields();
        bindEvents();

        // Runs after setupFields has filled the email text, so an existing valid address enables
        // the add button from the start; later edits reach validateEmail through the textChanges
        // subscription.
        validateEmail();
    }

    /**
     * Builds a new FavoriteParticipant copied from the edited participant, or a blank one in
     * create mode, and overwrites it with the screen's current values. It never changes the
     * participant it was constructed with, and notifySave passes both to the listener when
     * replacing.
     */
    private Participant buildParticipant()
    {
        FavoriteParticipant localParticipant;
        FavoriteParticipant.ParticipantRequestBuilder favoriteBuilder;

        if(participant != null)
        {
            //Copy the participant data
            localParticipant = new FavoriteParticipant(participant);
            // Seeds the builder from the participant's existing guest options; only the company
            // name and contact methods are set on it below.
            if (participant.getGuestOptions() != null) {
                favoriteBuilder = new FavoriteParticipant.ParticipantRequestBuilder(participant.getGuestOptions());
            }
            else {
                favoriteBuilder = new FavoriteParticipant.ParticipantRequestBuilder();
            }
        }
        else
        {
            localParticipant = new FavoriteParticipant();
            favoriteBuilder = new FavoriteParticipant.ParticipantRequestBuilder();
        }

        //Set the local fields
        localParticipant.setFirstName(firstNameField.getText());
        localParticipant.setLastName(lastNameField.getText());
        localParticipant.setEmail(emailField.getText());
        localParticipant.setCompanyName(companyField.getText());

        //set the backing builder
        favoriteBuilder.setCompanyName(companyField.getText());

        //Generate the contact methods list
        List<ContactMethod> contactMethods = new ArrayList<>();
        for(PhoneFieldViewModel phoneFieldViewModel : getPhoneFields())
        {
            // A row whose number text is empty is skipped, so a row added but left blank produces
            // no contact method. A new row passes its null id through.
            if(StringUtils.isNotEmpty(phoneFieldViewModel.getNumberField().getText())) {
                contactMethods.add(ContactMethodImpl.builder()
                        .withId(phoneFieldViewModel.getId())
                        .withDestination(phoneFieldViewModel.getNumberField().getText())
                        .withDestinationType(phoneFieldViewModel.getPhoneType()).build());
            }
        }

        //Remove any deleted phone numbers
        for(Integer id : removedPhoneIds)
        {
            // Each removed id becomes an entry carrying only the id and a destroy value of "1",
            // appended after the live numbers. The same list then goes to both the builder and the
            // participant.
            contactMethods.add(ContactMethodImpl.builder().withId(id).withDestroy("1").build());
        }

        favoriteBuilder.setContactMethods(contactMethods);

        localParticipant.setGuestOptions(favoriteBuilder);
        localParticipant.setContactMethods(contactMethods);

        if(allowFavorite)
        {
            localParticipant.setFavorited(favoriteToggle.isOn());
        }
        else
        {
            // Without favorite support, favorited is written as null rather than false.
            localParticipant.setFavorited(null);
        }

        // A participant in create mode is never privileged; the switch counts only for an existing
        // SendSecure user.
        localParticipant.setPrivileged(participant != null && participant.isSendSecureUser() && alwaysPromoteUserSwitch.isOn());

        return localParticipant;
    }

    private void setupFields()
    {
        // Picks one of three title strings: create when participant is null, edit-favorite when it
        // is a favorite, otherwise plain edit.
        setTitle(ViewModelFactory.createLabel(StringResources.getString(participant == null ?
                StringKey.SAFEBOX_MANAGE_PARTICIPANT_CREATE_TITLE :
                participant.isFavorite() ?
                        StringKey.SAFEBOX_MANAGE_PARTICIPANT_EDIT_FAVORITE_TITLE :
                        StringKey.SAFEBOX_MANAGE_PARTICIPANT_EDIT_TITLE)));
        addButton.setText(StringResources.getString(StringKey.GENERIC_BUTTON_ADD));
        // In edit mode the add button is hidden and shouldPerformSaveOnBack is true; in create
        // mode the button shows and the flag is false.
        addButton.setHidden(participant != null);

        setSaveButton(addButton);
        setShouldPerformSaveOnBack(participant != null);

        firstNameField = ViewModelFactory.createTextField(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_FIRST_NAME),
                participant != null ? participant.getFirstName() : null,
                ReturnKeyType.NEXT);
        setFirstNameLabel(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_FIRST_NAME)));
        setFirstNameTextField(firstNameField);

        lastNameField = ViewModelFactory.createTextField(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_LAST_NAME), participant != null ? participant.getLastName() : null, ReturnKeyType.NEXT);
        setLastNameLabel(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_LAST_NAME)));
        setLastNameTextField(lastNameField);

        setEmailLabel(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_EMAIL)));
        emailField.setText(participant != null ? participant.getEmail() : null);
        // The email cannot be edited for a participant whose userId is not blank.
        emailField.setDisabled(participant != null && StringUtils.isNotBlank(participant.getUserId()));
        setEmailTextField(emailField);

        companyField = ViewModelFactory.createTextField(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_COMPANY), participant != null ? participant.getCompanyName() : null, ReturnKeyType.NEXT);
        setCompanyLabel(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_COMPANY)));
        setCompanyTextField(companyField);

        List<PhoneFieldViewModel> phoneFieldViewModels = new ArrayList<>();
        if(participant != null)
        {
            // Rows come from the guest options' contact methods when guest options exist,
            // otherwise from the participant's own. Entries with a destroy value set are skipped,
            // so deletions already pending do not reappear as rows.
            List<ContactMethod> methods = (participant.getGuestOptions() != null ? participant.getGuestOptions().getContactMethods() : participant.getContactMethods());
            if(CollectionUtils.isNotEmpty(methods))
            {
                for(ContactMethod contactMethod : methods)
                {
                    if(contactMethod.getDestroy() == null)
                    {
                        phoneFieldViewModels.add(ComponentFactory.createParticipantPhoneViewModel(contactMethod, this));
                    }
                }
            }
        }
        // Always set, even to an empty list when creating or when the participant has no methods,
        // so getPhoneFields is usable in rebindFields.
        setPhoneFields(phoneFieldViewModels);

        setAddPhoneButton(addPhoneButton2);

        baseFields.add(firstNameField);
        baseFields.add(lastNameField);
        baseFields.add(emailField);
        baseFields.add(companyField);

        // Must follow both the baseFields fill and setPhoneFields, since the chain is built from
        // both.
        rebindFields();

        boolean participantFavorite = participant != null && participant.isFavorite();
        // True when the participant's favorited flag is true or it is already a favorite; this
        // sets the toggle's starting state. For example, favorited null and isFavorite false
        // leaves the toggle off.
        boolean favoriteReadOnly = participant != null && participant.getFavorited() != null && participant.getFavorited() || participantFavorite;
        // The toggle shows only when favorites are allowed and the participant is not already a
        // favorite.
        boolean showFavoriteToggle = allowFavorite && !participantFavorite;
        favoriteToggle.setIsOn(favoriteReadOnly);
        favoriteToggle.setHidden(!showFavoriteToggle);
        setFavoriteSwitch(favoriteToggle);

        // Visible only for an existing SendSecure user when canPromote holds and the viewer is the
        // owner or the participant is not yet a favorite. For example, an existing favorite seen
        // by a non-owner keeps it hidden.
        boolean canShowAlwaysPromote = participant != null && participant.isSendSecureUser() && canPromote &&
                (isOwner || !participantFavorite);
        alwaysPromoteToggle.setHidden(!canShowAlwaysPromote);

        alwaysPromoteToggle.setIsOn(participant != null && participant.isAlwaysPromote());
        // Runs after the stored value is applied and can override it. For example, a non-favorite
        // whose isAlwaysPromote is true starts with the favorite toggle off, so the promote toggle
        // ends disabled and off.
        updateFavoriteState();
        setAlwaysPromoteUserSwitch(alwaysPromoteToggle);
    }

    /**
     * Rebuilds the next-field chain over the four base fields followed by each phone row's number
     * field, so added or removed rows join or leave the chain. The cast requires every phone row
     * to be a ParticipantPhoneViewModel.
     */
    private void rebindFields()
    {
        //Clear existing bindings
        phoneSubscriptions.cancel();
        // A fresh queue replaces the cancelled one so the new chain's subscriptions are kept apart
        // from the old ones.
        phoneSubscriptions = new TaskQueue();

        //Bind again
        List<ObservableTextFieldViewModel> textFieldViewModels = new ArrayList<>();
        textFieldViewModels.addAll(baseFields);
        for(PhoneFieldViewModel m : getPhoneFields())
        {
            textFieldViewModels.add(((ParticipantPhoneViewModel)m).getNumberTextField());
        }

        TextFieldChain.chainWithDefault(textFieldViewModels, phoneSubscriptions);
    }

    private void bindEvents()
    {
        // Each handler is given the subscriptions queue and this view model and is scheduled on
        // the current session; the pressed value itself is ignored.
        addButton.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, ParticipantEditViewModel>(subscriptions, this)
        {
            @Override
            protected void deliverTo(Boolean value, ParticipantEditViewModel viewModel)
            {
                viewModel.notifySave();
            }
        }, SessionProvider.getSession());

        addPhoneButton2.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, ParticipantEditViewModel>(subscriptions, this)
        {
            @Override
            protected void deliverTo(Boolean value, ParticipantEditViewModel viewModel)
            {
                viewModel.addEmptyPhoneField();
            }
        }, SessionProvider.getSession());

        // Every email text change reruns validateEmail, keeping the add button's enabled state in
        // step with the pattern.
        emailField.textChanges.subscribeWithScheduler(new ParentedHandler<String, ParticipantEditViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(String value, ParticipantEditViewModel viewModel)
            {
                viewModel.validateEmail();
            }
        }, SessionProvider.getSession());

        // This subscription is added to the subscriptions queue directly; each change of the
        // favorite toggle reruns updateFavoriteState.
        subscriptions.enqueue(favoriteToggle.isOnProperty.observeOn(SessionProvider.getSession()).subscribe(new com.dralanor.scratch.core.observable.Observable.SafeConsumer<Boolean, ParticipantEditViewModel>(this) {
            @Override
            protected void accept(com.dralanor.scratch.core.observable.Observable.Subscription subscription, Boolean value, ParticipantEditViewModel viewModel) {
                viewModel.updateFavoriteState();
            }
        }));
    }

    /**
     * The promote toggle is enabled only while the favorite toggle is on. Turning favorite off
     * also switches promote off, and turning favorite back on does not switch it on again.
     */
    private void updateFavoriteState() {
        alwaysPromoteToggle.setEnabled(favoriteToggle.isOn());
        if (!favoriteToggle.isOn()) {
            alwaysPromoteToggle.setIsOn(false);
        }
    }

    private void addEmptyPhoneField()
    {
        // A null contact method gives a row with no id, so removing it later records nothing in
        // removedPhoneIds.
        PhoneFieldViewModel phoneField = ComponentFactory.createParticipantPhoneViewModel(null, this);
        List<PhoneFieldViewModel> models = new ArrayList<>(getPhoneFields());
        models.add(phoneField);

        setPhoneFields(models);
        rebindFields();
    }

    /**
     * Does nothing without a listener. In create mode it reports an addition; in edit mode it
     * passes both the original and the rebuilt participant.
     */
    private void notifySave()
    {
        if(listener != null) {
            Participant newParticipant = buildParticipant();
            if(participant == null) {
                listener.onParticipantAdded(newParticipant);
            }
            else {
                listener.onParticipantReplaced(participant, newParticipant);
            }
        }
    }

    private void validateEmail()
    {
        String emailText = emailField.getText();
        // Null text counts as invalid and disables the add button, as does any text that does not
        // match.
        boolean valid = emailText != null ? this.emailPattern.matcher(emailText).matches() : false;

        addButton.setEnabled(valid);
    }

    @Override
    public void onPhoneRemoved(PhoneFieldViewModel phoneFieldViewModel)
    {
        int index = getPhoneFields().indexOf(phoneFieldViewModel);
        // A row not found (index -1) is ignored. Otherwise a copy of the list without the row
        // replaces the old one and the chain is rebuilt.
        if(index > -1)
        {
            final List<PhoneFieldViewModel> models = new ArrayList<>(getPhoneFields());
            PhoneFieldViewModel phoneViewModel = models.remove(index);

            Integer id = phoneViewModel.getId();
            // Only rows that carry a server id need a delete entry; a row added in this session
            // simply disappears.
            if(id != null)
            {
                removedPhoneIds.add(id);
            }

            setPhoneFields(models);
            rebindFields();
        }
    }

    @Override
    public void onPhoneTypeRequested(PhoneFieldViewModel phoneFieldViewModel)
    {
        if(listener != null)
        {
            //Make sure the phoneField still is present
            int index = phoneFields.indexOf(phoneFieldViewModel);
            if(index > -1)
            {
                // Reports the row's position in the phone list together with its type picker.
                listener.onItemInserted(index, phoneFieldViewModel.getTypePicker());
            }
        }
    }

    @Override
    public void onInitialized()
    {
        super.onInitialized();

        // Cancels the bindEvents subscriptions and disposes each current phone row after the
        // superclass step.
        subscriptions.cancel();

        for(PhoneFieldViewModel m : getPhoneFields())
        {
            m.dispose();
        }
    }
}
