/*
 * Runs the create-safebox screen from a single participants view model, built in onCreate from the
 * profiles and index taken from the intent. render copies the view model's current lists,
 * suggestions, pickers and buttons into the views. It runs once in onCreate, again on each
 * snapshot of the view model, its status part, the add button or the automatically added part, and
 * after each activity result. onActivityResult feeds results from the file picker, more-options,
 * contacts and participant-edit screens back into the view model. The view model calls back
 * through the AutomaticallyAddedParticipantsView methods to open those screens, show dialogs and
 * finish the screen.
 */
package com.mibenor.sendsecure.ui.safebox.create;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.AutomaticallyAddedParticipantBinding;
import com.mibenor.sendsecure.android.databinding.ItemCreateSafeboxParticipantBinding;
import com.mibenor.sendsecure.android.databinding.ParticipantSuggestionBinding;
import com.mibenor.sendsecure.android.databinding.SafeboxAttachmentBinding;
import com.mibenor.sendsecure.android.databinding.SafeboxListBinding;
import com.mibenor.sendsecure.attachment.state.AttachmentState;
import com.mibenor.sendsecure.attachment.viewmodel.BaseAttachmentViewModel;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.createsafebox.AutomaticallyAddedParticipantsView;
import com.mibenor.sendsecure.createsafebox.AutomaticallyAddedParticipantsViewModelBase;
import com.mibenor.sendsecure.createsafebox.ParticipantViewModel;
import com.mibenor.sendsecure.createsafebox.ParticipantsViewModelBase;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.NewSafeboxInfo;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.safebox.participants.BaseParticipantsViewModel;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;
import com.mibenor.sendsecure.safebox.participants.SendSecureUserInfoPopupViewModelBase;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionBase;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;
import com.mibenor.sendsecure.ui.common.BindingAdapters;
import com.mibenor.sendsecure.ui.safebox.participants.ManageParticipantsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen that creates a safebox: participants (typed, suggested or from the contacts), the
 * participants the security profile adds, the profile and notification language, more options,
 * attachments, subject and message. The presenter drives it through AutomaticallyAddedParticipantsView.
 */
public class CreateSafeboxActivity extends BaseFilePickerActivity implements AutomaticallyAddedParticipantsView {

    /**
     * The three request codes differ, and onActivityResult relies on that to tell which screen
     * answered.
     */
    public static final int REQUEST_CODE_MORE_OPTIONS = 999;
    public static final int REQUEST_CODE_ADD_FROM_CONTACTS = 333;
    public static final int REQUEST_CODE_PARTICIPANT_EDIT = 888;
    /**
     * Key under which the more-options screen returns a NewSafeboxInfo.
     */
    public static final String EXTRA_NEW_SAFEBOX = "extra_new_safebox";

    /**
     * Public so the intent extras can be copied in before onCreate; absent extras leave an empty
     * list and index 0.
     */
    public ArrayList<SecurityProfile> securityProfiles = new ArrayList<>();
    public int selectedSecurityProfileIndex;

    private ParticipantsViewModelBase viewModel;
    private SafeboxListBinding binding;
    /**
     * Participant rows: tapping a row calls onShow, and the remove icon is bound to the row's
     * swipe action button.
     */
    private final RowsAdapter<ParticipantViewModelBase> participantsAdapter = new RowsAdapter<ParticipantViewModelBase>() {
        @Override
        View bind(ViewGroup parent, final ParticipantViewModelBase row) {
            ItemCreateSafeboxParticipantBinding rowBinding = ItemCreateSafeboxParticipantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            rowBinding.setParticipant(row);
            rowBinding.executePendingBindings();
            rowBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row.onShow();
                }
            });
            BindingAdapters.bindButtonViewModel(rowBinding.removeIcon, row.getSwipeActionButton());
            return rowBinding.getRoot();
        }
    };
    /**
     * Read-only rows for the participants the profile adds; they have no listeners.
     */
    private final RowsAdapter<ParticipantViewModel> automaticallyAddedAdapter = new RowsAdapter<ParticipantViewModel>() {
        @Override
        View bind(ViewGroup parent, ParticipantViewModel row) {
            AutomaticallyAddedParticipantBinding rowBinding = AutomaticallyAddedParticipantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            rowBinding.setParticipant(row);
            rowBinding.executePendingBindings();
            return rowBinding.getRoot();
        }
    };
    /**
     * Attachment rows; render fills them from getParticipantRows.
     */
    private final RowsAdapter<BaseAttachmentViewModel> attachmentsAdapter = new RowsAdapter<BaseAttachmentViewModel>() {
        @Override
        View bind(ViewGroup parent, BaseAttachmentViewModel row) {
            SafeboxAttachmentBinding rowBinding = SafeboxAttachmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            rowBinding.setAttachment(row);
            rowBinding.executePendingBindings();
            return rowBinding.getRoot();
        }
    };
    /**
     * Created in onCreate before the first render, which calls setSuggestions on it.
     */
    private SuggestionsAdapter suggestionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the extras copied into the fields above, so those must already be set.
        viewModel = ComponentFactory.createParticipantsViewModel(securityProfiles, selectedSecurityProfileIndex, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_safebox);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.mToolbar);
        if (getSupportActionBar() != null) {
            // A null title gives the toolbar no title.
            getSupportActionBar().setTitle(viewModel.getTitle() != null ? viewModel.getTitle().getText() : null);
        }
        binding.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation taps go to the view model's expand button rather than finishing the
                // activity here.
                viewModel.getExpandButton().onRefresh();
            }
        });
        // mSafeboxesList holds the participants, mListView the automatically added participants
        // and mResultsList the attachments.
        setupList(binding.mSafeboxesList, participantsAdapter);
        setupList(binding.mListView, automaticallyAddedAdapter);
        setupList(binding.mResultsList, attachmentsAdapter);
        suggestionsAdapter = new SuggestionsAdapter();
        binding.mSearchInput.setAdapter(suggestionsAdapter);
        binding.mSearchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped suggestion reports its own selection to the view model.
                suggestionsAdapter.getItem(position).onSelected();
            }
        });
        // Fills the views before onStart subscribes, so the first frame is not empty.
        render();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each snapshot is ignored; render reads everything back from viewModel.
        subscribe(viewModel.observe(), new Observable.Consumer<Store.Snapshot<ParticipantsViewModelBase>>() {
            @Override
            public void onNext(Observable.Subscription subscription, Store.Snapshot<ParticipantsViewModelBase> snapshot) {
                render();
            }
        });
        // The status part may be null; then neither it nor its add button is observed, and render
        // skips it as well.
        if (viewModel.getStatus() != null) {
            subscribe(viewModel.getStatus().observe(), new Observable.Consumer<Store.Snapshot<BaseParticipantsViewModel>>() {
                @Override
                public void onNext(Observable.Subscription subscription, Store.Snapshot<BaseParticipantsViewModel> snapshot) {
                    render();
                }
            });
            // The add button's state follows the typed email.
            subscribe(viewModel.getStatus().getAddParticipantButton().observe(), new Observable.Consumer<Store.Snapshot<BaseViewModel>>() {
                @Override
                public void onNext(Observable.Subscription subscription, Store.Snapshot<BaseViewModel> snapshot) {
                    render();
                }
            });
        }
        // Observed only when present, which matches render's null check.
        if (viewModel.getParticipantsViewModel() != null) {
            // Its see/hide button fills or empties the rows of the automatically added participants.
            subscribe(viewModel.getParticipantsViewModel().observe(), new Observable.Consumer<Store.Snapshot<AutomaticallyAddedParticipantsViewModelBase>>() {
                @Override
                public void onNext(Observable.Subscription subscription, Store.Snapshot<AutomaticallyAddedParticipantsViewModelBase> snapshot) {
                    render();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model after the activity's own teardown.
        viewModel.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super: it closes through setLoading(false), which sets
        // RESULT_CANCELED and finishes.
        setLoading(false);
    }

    /**
     * Shows the lists, pickers and buttons the view-model holds now; run again on each change.
     */
    private void render() {
        // The status part holds the typed participants, the suggestions and the choose and add
        // buttons; all of it is skipped when the part is null.
        BaseParticipantsViewModel participants = viewModel.getStatus();
        if (participants != null) {
            participantsAdapter.setRows(participants.getPendingParticipantViewModels());
            suggestionsAdapter.setSuggestions(participants.getParticipantEmailSuggestions());
            BindingAdapters.bindViewToButtonViewModel(binding.mIcon, participants.getChooseParticipantButton());
            // mIcon is bound to the choose-participant button and mTitle to the add-participant
            // button.
            BindingAdapters.bindButtonViewModel(binding.mTitle, participants.getAddParticipantButton());
        }
        if (viewModel.getParticipantsViewModel() != null) {
            automaticallyAddedAdapter.setRows(viewModel.getParticipantsViewModel().getParticipantViewModels());
            BindingAdapters.bindTextViewToButtonViewModel(binding.mActionButton, viewModel.getParticipantsViewModel().getExpandButton());
        }
        // getParticipantRows feeds the attachments list; a null result shows no rows.
        attachmentsAdapter.setRows(viewModel.getParticipantRows());
        // The first and second pickers drive the filter and sort spinners; bindPicker leaves a
        // spinner untouched when its picker is null.
        bindPicker(binding.mFilterSpinner, viewModel.getFirstButtonState());
        bindPicker(binding.mSortSpinner, viewModel.getSecondButtonState());
        // mEmptyText shows the second button and mCountText the link.
        BindingAdapters.bindButtonViewModel(binding.mEmptyText, viewModel.getSecondButton());
        BindingAdapters.bindButtonViewModel(binding.mCountText, viewModel.getLink());
    }

    private void setupList(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Fills the spinner with the picker's items once, and hands each choice back to the picker.
     */
    private void bindPicker(Spinner spinner, final BasePickerViewModel picker) {
        // With a null picker the spinner keeps its adapter, selection and enabled state.
        if (picker == null) {
            return;
        }
        final List<PickerItem> items = picker.getItems();
        // The adapter is built only on the first call; later renders reuse it, so the spinner
        // texts and the items captured by the listener stay as they were first read.
        if (spinner.getAdapter() == null) {
            List<String> texts = new ArrayList<>();
            for (PickerItem item : items) {
                texts.add(item.getDisplayText());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, texts);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // setSelection below also fires this listener, and the comparison stops that
                    // from selecting again. For example, with items A, B, C and B selected, render
                    // sets position 1, the callback sees that B is already selected, and nothing
                    // happens.
                    if (items.get(position) != picker.getSelectedItem()) {
                        picker.select(items.get(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        // indexOf gives -1 when the selected item is null or not among the items, and then the
        // spinner keeps its position.
        int selected = items.indexOf(picker.getSelectedItem());
        if (selected >= 0 && spinner.getSelectedItemPosition() != selected) {
            spinner.setSelection(selected);
        }
        // Applied on every render, so the spinner follows the picker's enabled flag.
        spinner.setEnabled(picker.isEnabled());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked file is handled first, whatever the request code or result, and cleared before
        // it is handed on so it is used only once.
        FileUpload file = getPickedFile();
        if (file != null) {
            setPickedFile(null);
            viewModel.onAction(file);
        }
        // Cancelled or empty results stop here, after any picked file has already gone to
        // onAction; render is not run in that case.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_MORE_OPTIONS) {
            // If the extra is missing, null is passed on.
            viewModel.onEvent((NewSafeboxInfo) data.getSerializableExtra(EXTRA_NEW_SAFEBOX));
        } else if (requestCode == REQUEST_CODE_ADD_FROM_CONTACTS) {
            @SuppressWarnings("unchecked")
            List<Participant> added = (List<Participant>) data.getSerializableExtra("extra_participants");
            // Requires the status part to exist; the list read from extra_participants is passed
            // on unchecked and may be null.
            viewModel.getStatus().onParticipantsChanged(added);
        } else if (requestCode == REQUEST_CODE_PARTICIPANT_EDIT) {
            // With both participants present, the pair is replaced; with only the edited one, it
            // is added as a one-element list; with neither, nothing changes.
            Participant original = (Participant) data.getSerializableExtra("extra_original_participant");
            Participant participant = (Participant) data.getSerializableExtra("extra_participant");
            if (original != null && participant != null) {
                viewModel.getStatus().onParticipantPairChanged(original, participant);
            } else if (participant != null) {
                viewModel.getStatus().onParticipantsChanged(Collections.singletonList(participant));
            }
        }
        // Redraws after any successful result, so the lists show the changes just made.
        render();
    }

    //-----------------------------------------------------------------------------------------------------------------
    // AutomaticallyAddedParticipantsView
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * The add-attachment button: pick a file; it comes back through onActivityResult.
     */
    @Override
    public void showLoading() {
        openFilePicker();
    }

    /**
     * The more-options button: the chosen options come back as "extra_new_safebox".
     */
    @Override
    public void bindSession(SecurityProfile securityProfile, NewSafeboxInfo session) {
        // The intent carries the profile and the current draft info.
        startActivityForResult(Henson.with(this).createSafeboxMoreOptionsIntent()
                .securityProfile(securityProfile)
                .newSafebox(session)
                .build(), REQUEST_CODE_MORE_OPTIONS);
    }

    /**
     * Closes the screen; true when the safebox was sent, so the list refreshes.
     */
    @Override
    public void setLoading(boolean loading) {
        // setLoading(true) finishes with RESULT_OK; setLoading(false), which back also uses,
        // finishes with RESULT_CANCELED.
        setResult(loading ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    /**
     * The choose-participant icon: pick one from the device's contacts or the favorites.
     */
    @Override
    public void hideLoading() {
        // The chosen participants come back under extra_participants and are handled in
        // onActivityResult.
        startActivityForResult(Henson.with(this).addFromContactsIntent().build(), REQUEST_CODE_ADD_FROM_CONTACTS);
    }

    /**
     * A participant row was tapped: edit it.
     */
    @Override
    public void onSaved(Participant participant) {
        ManageParticipantsHelper.INSTANCE.startParticipantDetailActivity(this, participant, true, false);
    }

    @Override
    public void handleEvent(final DialogState dialog) {
        // A plain dialog; each of the three buttons is added only if the dialog state has one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(dialog.getTitle())
                .setMessage(dialog.getMessage());
        addButton(builder, dialog.getPositiveButton(), DialogInterface.BUTTON_POSITIVE);
        addButton(builder, dialog.getNegativeButton(), DialogInterface.BUTTON_NEGATIVE);
        addButton(builder, dialog.getNeutralButton(), DialogInterface.BUTTON_NEUTRAL);
        builder.show();
    }

    /**
     * A null button adds nothing. Otherwise its text becomes the label and a tap calls its
     * onRefresh; any which value other than positive or negative fills the neutral slot.
     */
    private static void addButton(AlertDialog.Builder builder, final BaseViewModel button, int which) {
        if (button == null) {
            return;
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                button.onRefresh();
            }
        };
        if (which == DialogInterface.BUTTON_POSITIVE) {
            builder.setPositiveButton(button.getText(), listener);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            builder.setNegativeButton(button.getText(), listener);
        } else {
            builder.setNeutralButton(button.getText(), listener);
        }
    }

    @Override
    public void showMessage(Severity severity, String title, String content) {
        // severity is ignored, and the OK button only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * A duplicate participant: say which list already holds it.
     */
    @Override
    public void onStateChanged(AttachmentState state, int statusCode, SendSecureUserInfoPopupViewModelBase popup) {
        // Only the popup's label is shown; state and statusCode are unused, and a missing popup or
        // label gives a dialog with no text.
        showMessage(Severity.INFO, null, popup != null && popup.getSendSecureUserLabel() != null ? popup.getSendSecureUserLabel().getText() : null);
    }

    /**
     * A list of view-model rows, each shown through its layout's binding.
     */
    abstract static class RowsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Replaced on every setRows, never changed in place.
         */
        private List<T> rows = new ArrayList<>();

        abstract View bind(ViewGroup parent, T row);

        void setRows(List<? extends T> newRows) {
            // Copies the given list, so later changes by the caller do not reach the rows; null
            // gives no rows.
            rows = newRows == null ? new ArrayList<T>() : new ArrayList<T>(newRows);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder is an empty full-width frame, and the row's layout is inflated into it
            // on every bind, so all row types share one holder type.
            android.widget.FrameLayout frame = new android.widget.FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewGroup frame = (ViewGroup) holder.itemView;
            // The old row view is removed first, so the frame holds exactly one child.
            frame.removeAllViews();
            frame.addView(bind(frame, rows.get(position)));
        }
    }

    /**
     * The participant suggestions shown under the email field; the list is filtered by the
     * view-model already, so the adapter's own filter lets every row through.
     */
    private class SuggestionsAdapter extends ArrayAdapter<ParticipantSuggestionBase> {
        SuggestionsAdapter() {
            super(CreateSafeboxActivity.this, 0);
        }

        void setSuggestions(List<ParticipantSuggestionBase> suggestions) {
            // The contents are replaced as a whole on each render.
            clear();
            if (suggestions != null) {
                addAll(suggestions);
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row every time and ignores convertView.
            ParticipantSuggestionBinding rowBinding = ParticipantSuggestionBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            rowBinding.setSuggestion(getItem(position));
            rowBinding.executePendingBindings();
            return rowBinding.getRoot();
        }

        @Override
        public android.widget.Filter getFilter() {
            return new android.widget.Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    // Reports the current count without changing the list, so typed text never
                    // hides a suggestion.
                    results.count = getCount();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    notifyDataSetChanged();
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // When a suggestion is chosen, its email is what goes into the input field.
                    return ((ParticipantSuggestionBase) resultValue).getEmail();
                }
            };
        }
    }
}
