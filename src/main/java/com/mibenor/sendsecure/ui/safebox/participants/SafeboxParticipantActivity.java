/*
 * Builds a participant detail view model from the three injected fields, with itself as the
 * listener, and binds it to the layout. Once started, every view-model snapshot rebuilds the phone
 * rows if their list changed and refreshes the toolbar's save item. The save item presses the save
 * button directly, while back and the up arrow press it only when the view model asks to save on
 * back and the button is enabled. The outcome arrives through onParticipantAdded or
 * onParticipantReplaced, which set the result and finish.
 */
package com.mibenor.sendsecure.ui.safebox.participants;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.ParticipantBinding;
import com.mibenor.sendsecure.android.databinding.PhoneEntryBindingBase;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.safebox.participants.ParticipantListListener;
import com.mibenor.sendsecure.safebox.participants.PhoneFieldViewModel;
import com.mibenor.sendsecure.safebox.participants.SafeboxParticipantDetailViewModelBase;
import com.mibenor.sendsecure.ui.base.BaseActivity;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one participant (or a new one): names, email, company, phones, favorite and always-promote.
 * The result goes back under request 888: "extra_participant", and "extra_original_participant"
 * when an existing one was edited.
 */
public class SafeboxParticipantActivity extends BaseActivity implements ParticipantListListener {

    public static final int REQUEST_CODE_PARTICIPANT_EDIT = 888;
    public static final String EXTRA_PARTICIPANT = "extra_participant";
    public static final String EXTRA_ORIGINAL_PARTICIPANT = "extra_original_participant";

    /**
     * These fields are filled from the intent extras by the injector, and onCreate builds the view
     * model from them, so they must be set before that step.
     */
    public boolean isFavoriteEnabled;
    public boolean isPrivilegeEnabled;
    public Participant participant;

    private SafeboxParticipantDetailViewModelBase viewModel;
    private ParticipantBinding binding;
    /**
     * The phone fields the rows were last built from; renderPhones compares against them to skip
     * needless rebuilds.
     */
    private List<PhoneFieldViewModel> shownPhoneFields = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is passed as the listener, so the view model's outcome returns through the
        // ParticipantListListener methods below.
        viewModel = ComponentFactory.createParticipantEditViewModel(participant, this, isFavoriteEnabled, isPrivilegeEnabled, false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_safebox_participant);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.participantToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title may be absent; null then leaves the bar without a title.
            getSupportActionBar().setTitle(viewModel.getTitle() != null ? viewModel.getTitle().getText() : null);
        }
        binding.participantToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves as back, so it saves under the same conditions.
                onBackPressed();
            }
        });
        BindingAdapters.bindButtonViewModel(binding.participantAddPhone, viewModel.getAddPhoneButton());
        renderPhones();
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscribe(viewModel.observe(), new Observable.Consumer<Store.Snapshot<SafeboxParticipantDetailViewModelBase>>() {
            @Override
            public void onNext(Observable.Subscription subscription, Store.Snapshot<SafeboxParticipantDetailViewModelBase> snapshot) {
                // renderPhones skips work when the fields are unchanged; the menu is rebuilt every
                // time so the save item follows the button's text and enabled state.
                renderPhones();
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onInitialized();
    }

    /**
     * An edit is saved on leaving, when its save button allows it (a valid email); a new
     * participant only through its Add button.
     */
    @Override
    public void onBackPressed() {
        // When either test fails, back leaves without saving and without a result. When both pass,
        // the screen stays until the view model answers through a listener method below.
        if (viewModel.isShouldPerformSaveOnBack() && viewModel.getSaveButton().isEnabled()) {
            viewModel.getSaveButton().onRefresh();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item appears only when a save button exists and is not hidden; a disabled
        // button still shows but cannot be tapped.
        if (viewModel.getSaveButton() != null && !viewModel.getSaveButton().isHidden()) {
            // Menu.FIRST is the item id that onOptionsItemSelected matches.
            MenuItem save = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, viewModel.getSaveButton().getText());
            save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            save.setEnabled(viewModel.getSaveButton().isEnabled());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            viewModel.getSaveButton().onRefresh();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One row per phone field, made again when the list of fields changes.
     */
    private void renderPhones() {
        List<PhoneFieldViewModel> phoneFields = viewModel.getPhoneFields();
        // List equality compares the fields element by element with equals, so the same fields in
        // the same order cause no rebuild.
        if (phoneFields == null || phoneFields.equals(shownPhoneFields)) {
            return;
        }
        // A copy is kept, so changes the view model makes in place to its own list still count as
        // differences next time.
        shownPhoneFields = new ArrayList<>(phoneFields);
        // Every row is thrown away and rebuilt, so each row's spinner and remove button are bound
        // anew.
        binding.participantPhonesContainer.removeAllViews();
        for (PhoneFieldViewModel phoneField : phoneFields) {
            PhoneEntryBindingBase row = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_participant_phone, binding.participantPhonesContainer, true);
            row.setPhoneEntry(phoneField);
            row.executePendingBindings();
            BindingAdapters.bindButtonViewModel(row.removeButton, phoneField.getDeleteButton());
            bindPhoneType(row.phoneTypeSpinner, phoneField.getTypePicker());
        }
    }

    private void bindPhoneType(Spinner spinner, final BasePickerViewModel picker) {
        final List<PickerItem> items = picker.getItems();
        List<String> texts = new ArrayList<>();
        for (PickerItem item : items) {
            texts.add(item.getDisplayText());
        }
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, texts));
        // indexOf gives -1 when the selected item is not among the items; the spinner then shows
        // the first one.
        spinner.setSelection(Math.max(0, items.indexOf(picker.getSelectedItem())));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinners report their initial selection too; the reference check keeps that
                // report, and any repeat of the current choice, from calling select. If the
                // picker's item was missing, position 0 is shown and its first report selects
                // items.get(0).
                if (items.get(position) != picker.getSelectedItem()) {
                    picker.select(items.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //-----------------------------------------------------------------------------------------------------------------
    // ParticipantListListener
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * A phone's type was asked for: choose among the picker's items.
     */
    @Override
    public void onItemInserted(int index, final BasePickerViewModel picker) {
        // This asks through a list dialog instead of the inline spinner. Its rows are the items'
        // display texts in the same order, so which maps straight back to an item.
        final List<PickerItem> items = picker.getItems();
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).getDisplayText();
        }
        new AlertDialog.Builder(this).setTitle(picker.getTitle()).setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                picker.select(items.get(which));
            }
        }).show();
    }

    /**
     * A new participant was saved.
     */
    @Override
    public void onParticipantAdded(Participant newParticipant) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PARTICIPANT, newParticipant);
        // RESULT_OK with only EXTRA_PARTICIPANT tells the caller that a new participant was added.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onParticipantReplaced(Participant oldParticipant, Participant newParticipant) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PARTICIPANT, newParticipant);
        data.putExtra(EXTRA_ORIGINAL_PARTICIPANT, oldParticipant);
        setResult(RESULT_OK, data);
        finish();
    }
}
