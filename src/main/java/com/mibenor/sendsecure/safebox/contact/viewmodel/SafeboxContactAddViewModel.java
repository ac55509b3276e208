/*
 * Row model with an add button. The title is the participant's display name, the subtitle is the
 * e-mail, and the button's icon follows the selected flag.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

public class SafeboxContactAddViewModel extends SafeboxContactViewModel {

    /**
     * Starts with the add icon; setIsSelected swaps it between the add and added icons.
     */
    private final ObservableButtonViewModel addRowIcon = ViewModelFactory.createButton(Icon.ADD_ROW_ICON);

    private final TaskQueue subscriptions = new TaskQueue();

    public SafeboxContactAddViewModel(Participant contact) {
        this.contact = contact;
        initialize();
    }

    /**
     * Relies on contact being assigned first by the constructor.
     */
    private void initialize() {
        String title = contact.getDisplayName(false);
        // The e-mail is only shown as a subtitle when it differs from the displayed name
        String subtitle = title.equals(contact.getEmail()) ? null : contact.getEmail();
        setTitleLabel(ViewModelFactory.createLabel(title));
        setSubtitleLabel(ViewModelFactory.createLabel(subtitle));
        // isSelected starts as null, so this call emits a change event and sets the add icon.
        setIsSelected(false);
        setSelectionButton(addRowIcon);
    }

    @Override
    public void setIsSelected(Boolean newIsSelected) {
        super.setIsSelected(newIsSelected);
        addRowIcon.setImageResource(newIsSelected ? Icon.ADDED_ROW_ICON : Icon.ADD_ROW_ICON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.cancel();
    }
}
