/*
 * Flattens a safebox detail into one list of rows: an optional unlock prompt, an optional header,
 * then the messages, all handed to setItems at once and redrawn as a whole. Each row's type comes
 * from its item's class, and each holder keeps the data binding it was inflated with, which
 * onBindViewHolder checks to pick the view model to set. Message rows build a child view per
 * document on every bind. The unlock row's binding is kept so that the key-accepted and
 * key-refused animations can reach its views.
 */
package com.mibenor.sendsecure.ui.safebox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.mibenor.sendsecure.android.databinding.DoubleEncryptionHeaderBinding;
import com.mibenor.sendsecure.android.databinding.ItemSafeboxMessageBinding;
import com.mibenor.sendsecure.android.databinding.MessageDocumentBaseBinding;
import com.mibenor.sendsecure.android.databinding.SafeboxHeaderBinding;
import com.mibenor.sendsecure.message.viewmodel.DocumentListViewModelBase;
import com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailHeaderBase;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the safebox detail: the key prompt of a double-encrypted safebox, the header, then one
 * row per message with a row per document inside it.
 */
public class SafeboxMessagesAdapter extends RecyclerView.Adapter<SafeboxMessagesAdapter.RowHolder> {
    private static final int TYPE_UNLOCK = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_MESSAGE = 2;

    private final LayoutInflater inflater;
    /**
     * Mixed items in display order; their classes decide the row types.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Binding of the last unlock row created; it stays null until one is, and until then the
     * animations do nothing.
     */
    private DoubleEncryptionHeaderBinding unlockBinding;

    public SafeboxMessagesAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(DoubleEncryptionHeader unlock, SafeboxDetailHeaderBase header, List<DocumentListViewModelBase> messages) {
        // The whole list is rebuilt and every row is rebound. Null parts are skipped, so for
        // example no unlock prompt, a header and three messages give four rows with the header
        // first.
        items.clear();
        if (unlock != null) {
            items.add(unlock);
        }
        if (header != null) {
            items.add(header);
        }
        if (messages != null) {
            items.addAll(messages);
        }
        notifyDataSetChanged();
    }

    /**
     * The accepted key plays the lock's animation.
     */
    public void animateUnlockSuccess() {
        if (unlockBinding != null) {
            unlockBinding.sendButton.playAnimation();
        }
    }

    /**
     * A refused key shakes the key field.
     */
    public void animateUnlockFailure() {
        if (unlockBinding != null) {
            // Moves the field up to 20 pixels to the right and back; the cycle interpolator
            // repeats this three times within the 400 ms, which makes the shake.
            TranslateAnimation shake = new TranslateAnimation(0, 20, 0, 0);
            shake.setDuration(400);
            shake.setInterpolator(new CycleInterpolator(3));
            unlockBinding.editText.startAnimation(shake);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof DoubleEncryptionHeader) {
            return TYPE_UNLOCK;
        }
        // Any item that is neither the unlock prompt nor a header becomes a message row.
        return item instanceof SafeboxDetailHeaderBase ? TYPE_HEADER : TYPE_MESSAGE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_UNLOCK) {
            // Each new unlock row replaces the kept binding, so the animations go to the newest
            // one.
            unlockBinding = DoubleEncryptionHeaderBinding.inflate(inflater, parent, false);
            return new RowHolder(unlockBinding.getRoot(), unlockBinding);
        }
        if (viewType == TYPE_HEADER) {
            SafeboxHeaderBinding binding = SafeboxHeaderBinding.inflate(inflater, parent, false);
            return new RowHolder(binding.getRoot(), binding);
        }
        ItemSafeboxMessageBinding binding = ItemSafeboxMessageBinding.inflate(inflater, parent, false);
        return new RowHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        // The kind is read from the holder's binding, which matches the item because both follow
        // from the item's row type.
        if (holder.binding instanceof DoubleEncryptionHeaderBinding) {
            ((DoubleEncryptionHeaderBinding) holder.binding).setViewModel((DoubleEncryptionHeader) item);
        } else if (holder.binding instanceof SafeboxHeaderBinding) {
            ((SafeboxHeaderBinding) holder.binding).setViewModel((SafeboxDetailHeaderBase) item);
        } else {
            bindMessage((ItemSafeboxMessageBinding) holder.binding, (DocumentListViewModelBase) item);
        }
        // Bindings run now rather than on the next frame, so the row is measured with its data.
        holder.binding.executePendingBindings();
    }

    /**
     * A long press on the bubble starts the message, which shows its actions; a tap on a document
     * starts it, which downloads it, opens it once downloaded, or cancels the download running.
     */
    private void bindMessage(ItemSafeboxMessageBinding binding, final DocumentListViewModelBase message) {
        binding.setViewModel(message);
        binding.safeboxMessageBubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                message.onStart();
                return true;
            }
        });
        // Recycled rows still hold the previous message's document views, so they are cleared
        // before this message's are added; a message with no document list leaves the container
        // empty.
        binding.safeboxMessageDocuments.removeAllViews();
        if (message.getDocuments() == null) {
            return;
        }
        for (final DocumentViewModelBase document : message.getDocuments()) {
            // Inflated without a parent; it is added to the documents container below.
            MessageDocumentBaseBinding documentBinding = MessageDocumentBaseBinding.inflate(inflater);
            documentBinding.setViewModel(document);
            documentBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    document.onStart();
                }
            });
            documentBinding.executePendingBindings();
            binding.safeboxMessageDocuments.addView(documentBinding.getRoot());
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final android.databinding.ViewDataBinding binding;

        RowHolder(View itemView, android.databinding.ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
