package com.mibenor.sendsecure.ui.safeboxes;

import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.ParticipantItemBinding;
import com.mibenor.sendsecure.safebox.list.AbstractSafeboxViewModel;
import com.mibenor.sendsecure.ui.common.SafeboxesDiffCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the safebox list (item_safebox); a tap on a row tells its view model, which passes the
 * selection on to the list's presenter.
 */
final class SafeboxesAdapter extends RecyclerView.Adapter<SafeboxesAdapter.SafeboxViewHolder> {
    private List<AbstractSafeboxViewModel> safeboxes = new ArrayList<>();

    void setSafeboxes(List<AbstractSafeboxViewModel> newSafeboxes) {
        // A copy, so later changes to the caller's list can't change rows under the RecyclerView.
        // Null gives an empty list.
        List<AbstractSafeboxViewModel> copy = newSafeboxes != null ? new ArrayList<>(newSafeboxes) : new ArrayList<AbstractSafeboxViewModel>();
        // The diff is taken between the old list and the copy before the swap. It is dispatched
        // after, so the item count matches the updates.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SafeboxesDiffCallback(safeboxes, copy));
        safeboxes = copy;
        result.dispatchUpdatesTo(this);
    }

    @Override
    public SafeboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ParticipantItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_safebox, parent, false);
        return new SafeboxViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SafeboxViewHolder holder, int position) {
        final AbstractSafeboxViewModel safebox = safeboxes.get(position);
        holder.binding.setItem(safebox);
        holder.binding.executePendingBindings();
        // Set on every bind, so a recycled row reports the safebox it now shows, not the one it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                safebox.notifyUpdate();
            }
        });
    }

    @Override
    public int getItemCount() {
        return safeboxes.size();
    }

    static final class SafeboxViewHolder extends RecyclerView.ViewHolder {
        final ParticipantItemBinding binding;

        SafeboxViewHolder(ParticipantItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
