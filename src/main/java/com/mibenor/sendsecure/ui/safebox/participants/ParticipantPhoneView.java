/*
 * Inflates the participants layout into itself and shows three RecyclerViews, for uneditable,
 * current and pending participants, each with its own ParticipantsAdapter fed from a
 * BaseParticipantsViewModel. bind must come before start: bind stores the view model, wires the
 * two icon buttons and draws once, and start subscribes so later snapshots redraw all three lists.
 * The ParticipantsView callbacks close the screen with the changes as its result, open the
 * contacts picker or the participant editor, or turn the view model's dialog states and messages
 * into AlertDialogs.
 */
package com.mibenor.sendsecure.ui.safebox.participants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.RecipientListBinding;
import com.mibenor.sendsecure.attachment.state.AttachmentState;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.TripleList;
import com.mibenor.sendsecure.safebox.participants.BaseParticipantsViewModel;
import com.mibenor.sendsecure.safebox.participants.ParticipantsView;
import com.mibenor.sendsecure.safebox.participants.SafeboxParticipantViewModel;
import com.mibenor.sendsecure.safebox.participants.SendSecureUserInfoPopupViewModelBase;
import com.mibenor.sendsecure.ui.base.BaseView;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

import java.util.List;

/**
 * The content of the manage-participants screen: the uneditable, current and pending participants
 * of a safebox and the field to add one. It is the ParticipantsView the presenter talks to, and
 * hands the screen's results to its activity.
 */
public class ParticipantPhoneView extends BaseView implements ParticipantsView {

    /**
     * Request code under which the activity receives the add-from-contacts result started in
     * clear().
     */
    public static final int REQUEST_CODE_ADD_FROM_CONTACTS = 333;
    /**
     * Key of the TripleList of participant changes returned by showParticipants.
     */
    public static final String EXTRA_CHANGESET = "extra_changeset";

    private final RecipientListBinding binding;
    private final ParticipantsAdapter uneditableAdapter;
    private final ParticipantsAdapter currentAdapter;
    private final ParticipantsAdapter pendingAdapter;
    private BaseParticipantsViewModel viewModel;

    public ParticipantPhoneView(Context context) {
        this(context, null);
    }

    public ParticipantPhoneView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is attached to this view at once, so the three lists below can be taken from
        // the binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_safebox_participants, this, true);
        // The uneditable list gets the two-argument constructor with false and, unlike the other
        // two lists, no swipe handling.
        uneditableAdapter = new ParticipantsAdapter(context, false);
        currentAdapter = new ParticipantsAdapter(context);
        pendingAdapter = new ParticipantsAdapter(context);
        setupList(binding.suggestionsList, uneditableAdapter);
        setupList(binding.recipientListContacts, currentAdapter);
        setupList(binding.selectedContactsList, pendingAdapter);
        currentAdapter.setupSwipe(binding.recipientListContacts);
        pendingAdapter.setupSwipe(binding.selectedContactsList);
    }

    private void setupList(RecyclerView list, ParticipantsAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    public RecipientListBinding getBinding() {
        return binding;
    }

    public void bind(BaseParticipantsViewModel viewModel) {
        this.viewModel = viewModel;
        binding.setViewModel(viewModel);
        // The empty label and the icon act as the view model's add and choose buttons.
        BindingAdapters.bindButtonViewModel(binding.emptyLabel, viewModel.getAddParticipantButton());
        BindingAdapters.bindButtonViewModel(binding.iconView, viewModel.getChooseParticipantButton());
        // Draws once now, so the lists are filled even before start subscribes.
        render();
    }

    @Override
    public void start() {
        super.start();
        // Each snapshot redraws all three lists; viewModel must already be set by bind, or this
        // call fails.
        subscribe(viewModel.observe(), new Observable.Consumer<Store.Snapshot<BaseParticipantsViewModel>>() {
            @Override
            public void onNext(Observable.Subscription subscription, Store.Snapshot<BaseParticipantsViewModel> snapshot) {
                render();
            }
        });
    }

    /**
     * Redraws the three lists; a list the presenter fills in place sends no change of its own.
     */
    @SuppressWarnings("unchecked")
    void render() {
        // The lists are cast through List<?> because the getters' element type differs from the
        // adapter's; the cast is unchecked and nothing is copied here.
        uneditableAdapter.updateParticipants((List<SafeboxParticipantViewModel>) (List<?>) viewModel.getUneditableParticipantViewModels());
        currentAdapter.updateParticipants((List<SafeboxParticipantViewModel>) (List<?>) viewModel.getCurrentParticipantViewModels());
        pendingAdapter.updateParticipants((List<SafeboxParticipantViewModel>) (List<?>) viewModel.getPendingParticipantViewModels());
    }

    private Activity getActivity() {
        // The view must live in an Activity's context; any other context makes this cast throw
        // ClassCastException.
        return (Activity) getContext();
    }

    /**
     * Apply: the changes go back to the safebox screen, which sends them.
     */
    @Override
    public void showParticipants(TripleList<Participant> participantList) {
        Intent data = new Intent();
        data.putExtra(EXTRA_CHANGESET, participantList);
        // RESULT_OK with the changeset is what the caller reads; finishing right away closes the
        // screen.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * The choose-participant icon: pick one from the device's contacts or the favorites.
     */
    @Override
    public void clear() {
        // The answer comes back to the hosting activity's onActivityResult under
        // REQUEST_CODE_ADD_FROM_CONTACTS.
        getActivity().startActivityForResult(Henson.with(getContext()).addFromContactsIntent().build(), REQUEST_CODE_ADD_FROM_CONTACTS);
    }

    /**
     * A participant row was tapped: edit it.
     */
    @Override
    public void onSaved(Participant participant) {
        ManageParticipantsHelper.INSTANCE.startParticipantDetailActivity(getActivity(), participant, true, false);
    }

    @Override
    public void handleEvent(DialogState dialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(dialog.getTitle()).setMessage(dialog.getMessage());
        final BaseViewModel positive = dialog.getPositiveButton();
        // Each button is optional; a dialog with neither can only be dismissed by back or by
        // touching outside it.
        if (positive != null) {
            builder.setPositiveButton(positive.getText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    // A dialog button presses the matching view-model button through onRefresh,
                    // and the dialog then closes by itself.
                    positive.onRefresh();
                }
            });
        }
        final BaseViewModel negative = dialog.getNegativeButton();
        if (negative != null) {
            builder.setNegativeButton(negative.getText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    negative.onRefresh();
                }
            });
        }
        builder.show();
    }

    @Override
    public void showMessage(Severity severity, String title, String content) {
        // The OK button has no listener and only dismisses; severity does not change the dialog.
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * The SendSecure-user info of a participant row.
     */
    @Override
    public void onStateChanged(AttachmentState state, int statusCode, SendSecureUserInfoPopupViewModelBase popup) {
        // A null popup or label gives a dialog with neither title nor text.
        showMessage(Severity.INFO, null, popup != null && popup.getSendSecureUserLabel() != null ? popup.getSendSecureUserLabel().getText() : null);
    }
}
