package com.mibenor.sendsecure.ui.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.sendsecure.android.databinding.ItemFavoriteBinding;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the favorites screen. A tap shows the favorite (its view model opens the edit screen), a
 * drag moves it in the order, and a swipe presses its swipe action (remove).
 */
public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {

    /**
     * Told of each move as it is made, with adapter positions.
     */
    public interface Listener {
        void onItemMoved(int fromPosition, int toPosition);
    }

    private final Listener listener;
    private List<ParticipantViewModelBase> participantViewModels = new ArrayList<>();

    public FavoritesAdapter(Context context, Listener listener) {
        // The inflater is taken from the parent when rows are made: the screen makes this adapter
        // before it is attached to a context.
        this.listener = listener;
    }

    /**
     * The list is copied, so moves made here don't reorder the view model's own list.
     */
    public void setParticipantViewModels(List<ParticipantViewModelBase> participantViewModels) {
        this.participantViewModels = participantViewModels != null
                ? new ArrayList<>(participantViewModels) : new ArrayList<ParticipantViewModelBase>();
        notifyDataSetChanged();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Rows drag up or down and swipe only to the left.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // True is returned even when moveItem drops the move for a missing position or for
                // the same position.
                moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION means the row is no longer in the data, e.g. after a change not yet
                // laid out. It is skipped then.
                if (position != RecyclerView.NO_POSITION) {
                    BaseViewModel swipeAction = participantViewModels.get(position).getSwipeActionButton();
                    if (swipeAction != null) {
                        swipeAction.onRefresh();
                    }
                    // The row comes back until the view model's list says otherwise.
                    notifyItemChanged(position);
                }
            }
        }).attachToRecyclerView(recyclerView);
    }

    void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION || fromPosition == toPosition) {
            return;
        }
        // Remove then insert. For example, [A, B, C] moved from 0 to 2 gives [B, C] and then [B,
        // C, A], which matches notifyItemMoved(0, 2).
        participantViewModels.add(toPosition, participantViewModels.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        // The listener hears of the move after this adapter's list and the RecyclerView agree,
        // with the same positions.
        listener.onItemMoved(fromPosition, toPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(ItemFavoriteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read on click, not bound at bind time, since drags change a row's position.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    participantViewModels.get(position).onShow();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setParticipant(participantViewModels.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return participantViewModels.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFavoriteBinding binding;

        ViewHolder(ItemFavoriteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
