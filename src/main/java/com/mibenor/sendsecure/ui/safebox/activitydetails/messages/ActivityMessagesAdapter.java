/*
 * Binds message view models to RecyclerView cards. setMessages swaps the backing list and redraws
 * every card. For each card, onBindViewHolder hands the message to the card's binding, clears the
 * card's root view, and inflates one document view per document into it, flushing each binding at
 * once. Document views are inflated on every bind rather than recycled.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails.messages;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mibenor.sendsecure.activitydetails.viewmodel.ActivityMessageViewModelBase;
import com.mibenor.sendsecure.android.databinding.ActivityMessageBinding;
import com.mibenor.sendsecure.android.databinding.MessageDocumentBaseBinding;
import com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the messages section: one card per message, with a row for each of its documents.
 */
public final class ActivityMessagesAdapter extends RecyclerView.Adapter<ActivityMessagesAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Never null: it starts empty and setMessages replaces null with an empty list.
     */
    private List<ActivityMessageViewModelBase> messages = new ArrayList<>();

    public ActivityMessagesAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list shows no rows.
     */
    public void setMessages(List<ActivityMessageViewModelBase> messages) {
        // The list is kept by reference, so changes to it show only after the next call here.
        this.messages = messages != null ? messages : new ArrayList<ActivityMessageViewModelBase>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityMessageBinding binding = DataBindingUtil.inflate(inflater,
                com.mibenor.sendsecure.R.layout.item_activity_message, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActivityMessageViewModelBase message = messages.get(position);
        // The card layout's variable for the message is named attachment.
        holder.binding.setAttachment(message);
        // The document rows are rebuilt, since a recycled card may hold another message's.
        holder.binding.root.removeAllViews();
        // A message with a null or empty document list gets a card with no document rows.
        List<DocumentViewModelBase> documents = message.getDocuments();
        if (documents != null) {
            for (DocumentViewModelBase document : documents) {
                MessageDocumentBaseBinding documentBinding = DataBindingUtil.inflate(inflater,
                        com.mibenor.sendsecure.R.layout.view_safebox_message_document, holder.binding.root, false);
                documentBinding.setViewModel(document);
                // Flushed before adding, so the document row is filled when it appears.
                documentBinding.executePendingBindings();
                holder.binding.root.addView(documentBinding.getRoot());
            }
        }
        // Flushes the card's own bindings immediately, so a recycled card does not briefly show
        // the previous message.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ActivityMessageBinding binding;

        ViewHolder(ActivityMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
