/*
 * Binds a list of per-participant download view models to RecyclerView rows. setDownloads swaps
 * the backing list and redraws every row. onBindViewHolder sets the participant on the row's
 * binding, then builds a nested view for each of its documents inside the row's container,
 * flushing each nested binding at once. The nested document views are not recycled, so every bind
 * inflates them anew.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails.downloads;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadViewModelBase;
import com.mibenor.sendsecure.activitydetails.viewmodel.ParticipantDownloadsViewModelBase;
import com.mibenor.sendsecure.android.databinding.ContactRowBinding;
import com.mibenor.sendsecure.android.databinding.ParticipantDownloadsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the downloads part of the messages section: one per participant, listing each document
 * with its download state.
 */
public final class ParticipantsDownloadsAdapter extends RecyclerView.Adapter<ParticipantsDownloadsAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Never null: it starts empty and setDownloads replaces null with an empty list, so
     * getItemCount can call size directly.
     */
    private List<ParticipantDownloadsViewModelBase> downloads = new ArrayList<>();

    public ParticipantsDownloadsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list shows no rows.
     */
    public void setDownloads(List<ParticipantDownloadsViewModelBase> downloads) {
        // The caller's list is kept, not copied, so later changes to it appear only after another
        // notifyDataSetChanged.
        this.downloads = downloads != null ? downloads : new ArrayList<ParticipantDownloadsViewModelBase>();
        // There is no item-level diff, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ParticipantDownloadsBinding binding = DataBindingUtil.inflate(inflater,
                com.mibenor.sendsecure.R.layout.item_participant_downloads, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ParticipantDownloadsViewModelBase participant = downloads.get(position);
        holder.binding.setParticipant(participant);
        // The document rows are rebuilt, since a recycled row may hold another participant's.
        holder.binding.participantDownloadsContainer.removeAllViews();
        // A participant whose document list is null or empty gets an empty container.
        List<DocumentDownloadViewModelBase> documents = participant.getDownloads();
        if (documents != null) {
            for (DocumentDownloadViewModelBase document : documents) {
                ContactRowBinding documentBinding = DataBindingUtil.inflate(inflater,
                        com.mibenor.sendsecure.R.layout.view_participant_download, holder.binding.participantDownloadsContainer, false);
                documentBinding.setViewModel(document);
                // Flushed before the view is added, so the nested row already holds its values
                // when it appears.
                documentBinding.executePendingBindings();
                holder.binding.participantDownloadsContainer.addView(documentBinding.getRoot());
            }
        }
        // Flushes the participant's own fields now rather than on the next frame, so the row never
        // shows the previous participant's text.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ParticipantDownloadsBinding binding;

        ViewHolder(ParticipantDownloadsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
