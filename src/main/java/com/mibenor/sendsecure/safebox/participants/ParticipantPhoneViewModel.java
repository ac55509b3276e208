/*
 * Builds the view model for one editable phone row of a participant: a number text field, a delete
 * button, a button showing the chosen phone type, and a picker of four phone types. The
 * constructor fills these from an optional ContactMethod and publishes them through the inherited
 * setters. It then subscribes to button presses and picker selections with the session as
 * scheduler. Delete and type-button presses go to the PhoneFieldListener, while a picker selection
 * rewrites the type button's text so that it tracks the chosen item.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.model.ContactMethod;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;
import com.mibenor.sendsecure.b.k.viewmodel.ReturnKeyType;
import com.mibenor.sendsecure.b.k.viewmodel.SelectablePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.util.Arrays;
import java.util.List;

public class ParticipantPhoneViewModel extends ParticipantPhoneFieldViewModel
{
    /**
     * Each of the three handlers made in bindListeners is constructed with this queue.
     */
    private final com.dralanor.scratch.core.observable.TaskQueue subscriptions;

    private SelectablePickerViewModel phoneTypePicker;
    private final ObservableButtonViewModel deleteButton2;
    /**
     * Button whose text is the display text of the selected phone type; pressing it asks the
     * listener for the type picker.
     */
    private final ObservableButtonViewModel numberValue;
    private ObservableTextFieldViewModel numberTextField;

    /**
     * May be null; both press handlers check it before forwarding, so with a null listener presses
     * do nothing.
     */
    private final PhoneFieldListener listener;

    public ParticipantPhoneViewModel(ContactMethod participant, PhoneFieldListener listener)
    {
        this.subscriptions = new com.dralanor.scratch.core.observable.TaskQueue();
        // Both buttons must exist before setupParticipant runs, because it passes them to the
        // inherited setters.
        this.deleteButton2 = ViewModelFactory.createButton(Icon.REMOVE_ROW_ICON);
        this.numberValue = ViewModelFactory.createButton("");
        this.listener = listener;

        // setupParticipant must run first: bindListeners subscribes to phoneTypePicker, which
        // stays null until setupParticipant creates it.
        setupParticipant(participant);
        bindListeners();
    }

    // Falls back to the first phone type when there is no participant or no matching type.
    private static PickerItem findSelectedPhoneType(List<PickerItem> items, ContactMethod participant)
    {
        if(participant != null)
        {
            for(PickerItem item : items)
            {
                // Matches each choice's value against the participant's destination type name; for
                // example, an OFFICE_PHONE participant selects the second choice, whose value is
                // OFFICE_PHONE's name.
                if(item.getValue().equals(participant.getDestinationType().getName()))
                    return item;
            }
        }

        // Here items is always the four-entry list from setupParticipant, so get(0) exists; an
        // empty list would throw IndexOutOfBoundsException.
        return items.get(0);
    }

    private void setupParticipant(ContactMethod participant)
    {
        // With a participant, its id and current destination go into the row. Without one, the
        // text field starts with no text and setId is not called.
        if(participant != null)
        {
            setId(participant.getId());
            this.numberTextField = ViewModelFactory.createTextField(null, participant.getDestination(), ReturnKeyType.NEXT);
        }
        else
            this.numberTextField = ViewModelFactory.createTextField(null, null, ReturnKeyType.NEXT);


        setNumberTextField(numberTextField);
        setDeleteButton(deleteButton2);

        // The order of these choices sets the fallback: the cell phone choice is first, so it is
        // picked when no type matches.
        List<PickerItem> types = Arrays.asList(
                ViewModelFactory.createChoice(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_PHONE_TYPE_CELL), ContactMethod.DestinationType.CELL_PHONE.getName()),
                ViewModelFactory.createChoice(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_PHONE_TYPE_OFFICE), ContactMethod.DestinationType.OFFICE_PHONE.getName()),
                ViewModelFactory.createChoice(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_PHONE_TYPE_HOME), ContactMethod.DestinationType.HOME_PHONE.getName()),
                ViewModelFactory.createChoice(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_PHONE_TYPE_OTHER), ContactMethod.DestinationType.OTHER_PHONE.getName())
        );

        this.phoneTypePicker = ViewModelFactory.createSelectionList(types, findSelectedPhoneType(types, participant), StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANT_PHONE_PICKER_TITLE));
        setTypePicker(phoneTypePicker);
        // Reads the picker back through the inherited getter and copies the selected item's text
        // onto the type button, so its label is right before any selection event arrives.
        this.numberValue.setText(getTypePicker().getSelectedItem().getDisplayText());
        setTypePickerButton(numberValue);
    }

    private void bindListeners()
    {
        // Each handler receives this view model as parent and reaches its fields through that
        // argument.
        deleteButton2.pressed.subscribeWithScheduler(new com.dralanor.scratch.core.observable.ParentedHandler<Boolean, ParticipantPhoneViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(final Boolean aBoolean, final ParticipantPhoneViewModel parent) {
                // Passes the row itself so the listener knows which phone to remove.
                if(parent.listener != null)
                    parent.listener.onPhoneRemoved(parent);
            }
        }, SessionProvider.getSession());

        numberValue.pressed.subscribeWithScheduler(new com.dralanor.scratch.core.observable.ParentedHandler<Boolean, ParticipantPhoneViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(final Boolean aBoolean, final ParticipantPhoneViewModel parent) {
                if(parent.listener != null)
                    parent.listener.onPhoneTypeRequested(parent);
            }
        }, SessionProvider.getSession());

        phoneTypePicker.selectionEvents.subscribeWithScheduler(new com.dralanor.scratch.core.observable.ParentedHandler<PickerItem, ParticipantPhoneViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(final PickerItem item, final ParticipantPhoneViewModel parent) {
                // Keeps the type button's label in step with later picker selections.
                parent.numberValue.setText(item.getDisplayText());
            }
        }, SessionProvider.getSession());


    }

    public ObservableTextFieldViewModel getNumberTextField()
    {
        return numberTextField;
    }

    /**
     * Identity equality: two rows holding the same number and type are still different objects.
     */
    @Override
    public boolean equals(Object obj)
    {
        return this == obj;
    }
}
