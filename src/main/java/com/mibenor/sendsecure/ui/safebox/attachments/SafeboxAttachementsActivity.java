/*
 * Manages the attachments of a safebox's draft. safeboxGuid has to be set before onCreate, which
 * passes it to ComponentFactory to create the view model and then binds the layout, toolbar, list
 * and add button. onStart subscribes to the view model, copies its attachment list into a local
 * adapter on every change, and uploads any file the picker has left. The view model calls back
 * through the navigator methods to open the picker or show dialogs and messages. onDestroy
 * disposes of the view model, then the binding.
 */
package com.mibenor.sendsecure.ui.safebox.attachments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.AttachmentsBinding;
import com.mibenor.sendsecure.android.databinding.SafeboxAttachmentBinding;
import com.mibenor.sendsecure.attachment.viewmodel.BaseAttachmentViewModel;
import com.mibenor.sendsecure.attachment.viewmodel.BaseManageAttachmentsViewModel;
import com.mibenor.sendsecure.attachment.viewmodel.ManageAttachmentsNavigator;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;
import com.mibenor.sendsecure.ui.login.EventDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the attachments of a safebox's reply draft; the add button picks another file to upload,
 * and each row removes its attachment or cancels its upload.
 */
public class SafeboxAttachementsActivity extends BaseFilePickerActivity implements ManageAttachmentsNavigator {
    /**
     * Public so the extra injector can assign it; it is read once, in onCreate.
     */
    public String safeboxGuid;
    private BaseManageAttachmentsViewModel viewModel;
    private AttachmentsBinding binding;
    /**
     * Created together with the activity; it gets rows only through update.
     */
    private final AttachmentsAdapter adapter = new AttachmentsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout, so setModel below has a model to bind.
        viewModel = ComponentFactory.createManageAttachmentsViewModel(this, safeboxGuid);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_safebox_attachements);
        binding.setModel(viewModel);
        setSupportActionBar(binding.toolbar);
        // Not null here, because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Up navigation behaves exactly like the back key.
                onBackPressed();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap goes to the view model; onAddAttachment below is the navigator call that
                // opens the picker.
                viewModel.getAddAttachmentButton().onRefresh();
            }
        });
    }

    /**
     * A file picked while the screen was stopped is uploaded once it starts again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The snapshot is ignored; update reads the list back from viewModel.
        subscribe(viewModel.observe(), new Observable.Consumer<Store.Snapshot<BaseManageAttachmentsViewModel>>() {
            @Override
            public void onNext(Observable.Subscription subscription, Store.Snapshot<BaseManageAttachmentsViewModel> snapshot) {
                update();
            }
        });
        // Draws once now, so the list matches the view model at start.
        update();
        // getPickedFile is cleared after the file is handed on, so a later onStart does not upload
        // the same file again.
        if (getPickedFile() != null) {
            viewModel.uploadFile(getPickedFile());
            setPickedFile(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model created in onCreate, after the activity's own teardown and
        // before the layout binding.
        viewModel.dispose();
        binding.unbind();
    }

    @Override
    public void onAddAttachment() {
        openFilePicker();
    }

    @Override
    public void handleEvent(DialogState dialog) {
        // Every dialog state is shown through the shared EventDialogs helper.
        EventDialogs.show(this, dialog);
    }

    @Override
    public void showMessage(Severity severity, String title, String content) {
        // severity is not passed on, so every message is shown the same way.
        EventDialogs.showMessage(this, title, content);
    }

    private void update() {
        // The adapter copies the list, so it stays unchanged until the next snapshot.
        adapter.setAttachments(viewModel.getAttachments());
    }

    /**
     * The status icon removes the attachment; the progress view cancels its upload.
     */
    private static class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.RowHolder> {
        /**
         * This is the adapter's own copy of the rows; later changes to the view model's list
         * appear only after the next update.
         */
        private final List<BaseAttachmentViewModel> attachments = new ArrayList<>();

        void setAttachments(List<BaseAttachmentViewModel> list) {
            // A null list leaves the adapter empty.
            attachments.clear();
            if (list != null) {
                attachments.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return attachments.size();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(SafeboxAttachmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            final BaseAttachmentViewModel attachment = attachments.get(position);
            holder.binding.setAttachment(attachment);
            // The listeners are set again on every bind and capture the final local, so a recycled
            // row always acts on its current attachment.
            holder.binding.statusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attachment.getRemoveButton().onRefresh();
                }
            });
            holder.binding.progressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attachment.getCancelButton().onRefresh();
                }
            });
            // Flushed at once, so a recycled row shows its new attachment immediately.
            holder.binding.executePendingBindings();
        }

        static class RowHolder extends RecyclerView.ViewHolder {
            final SafeboxAttachmentBinding binding;

            RowHolder(SafeboxAttachmentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
