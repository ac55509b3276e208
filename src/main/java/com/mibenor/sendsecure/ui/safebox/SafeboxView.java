/*
 * Shows a safebox's detail state and keeps it current. The constructor inflates the layout and
 * sets up the message list. bind stores the state and the listener, wires the two compose-bar
 * buttons and draws once. onStart subscribes to the state and to its close action. Every redraw
 * goes through update, which copies the state into the adapter, the send button and the attachment
 * bar, then asks the listener to refresh the menu; bind must therefore run before onStart, because
 * both read viewModel and listener.
 */
package com.mibenor.sendsecure.ui.safebox;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.SafeboxAttachmentBaseBinding;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailState;
import com.mibenor.sendsecure.ui.base.BaseView;

/**
 * Content of the safebox detail screen: the messages with their documents, and the compose bar
 * with its attach and send buttons.
 */
public class SafeboxView extends BaseView {

    /**
     * Told whenever the safebox detail changes, so the menu's actions follow it.
     */
    public interface Listener {
        /**
         * Called at the end of every update, so it fires on bind, on start and on each state
         * snapshot.
         */
        void onInvalidateOptionsMenu();
    }

    private final SafeboxAttachmentBaseBinding binding;
    private final SafeboxMessagesAdapter adapter;
    /**
     * Set only by bind and null until then; update and onStart dereference it without a check.
     */
    private SafeboxDetailState viewModel;
    private Listener listener;

    public SafeboxView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated with attachToParent true, so the layout's root becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_safebox, this, true);
        adapter = new SafeboxMessagesAdapter(context);
        binding.safeboxRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.safeboxRecyclerView.setAdapter(adapter);
    }

    /**
     * The send button is the state's close action (the send button) and the paperclip its footer
     * action.
     */
    public void bind(final SafeboxDetailState viewModel, Listener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
        binding.setViewModel(viewModel);
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.getCloseAction().onRefresh();
            }
        });
        binding.safeboxAttachement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.getFooterAction().onRefresh();
            }
        });
        // Draws right away, before any subscription exists; update calls the listener, so the
        // listener field is assigned first, as it is above.
        update();
    }

    public void onStart() {
        start();
        // The snapshot itself is ignored; update reads every value back from viewModel.
        subscribe(viewModel.observe(), new Observable.Consumer<Store.Snapshot<SafeboxDetailState>>() {
            @Override
            public void onNext(Observable.Subscription subscription, Store.Snapshot<SafeboxDetailState> snapshot) {
                update();
            }
        });
        // The send button is enabled only while the draft can be sent.
        subscribe(viewModel.getCloseAction().observe(), new Observable.Consumer<Store.Snapshot<BaseViewModel>>() {
            @Override
            public void onNext(Observable.Subscription subscription, Store.Snapshot<BaseViewModel> snapshot) {
                binding.iconView.setEnabled(viewModel.getCloseAction().isEnabled());
            }
        });
        // Redraws once at start, so the views match the state whatever the subscriptions deliver
        // later.
        update();
    }

    public void onStop() {
        // Pairs with onStart: the subscriptions taken there are handed to unsubscribeAll, and
        // onStart takes them again on the next start.
        unsubscribeAll();
    }

    public void onDestroy() {
        binding.unbind();
    }

    /**
     * The decryption key was accepted.
     */
    public void navigateBack() {
        adapter.animateUnlockSuccess();
    }

    /**
     * The decryption key was refused.
     */
    public void hideContent() {
        adapter.animateUnlockFailure();
    }

    private void update() {
        // The enabled flag is also pushed by the close action's own subscription; here it is
        // refreshed along with everything else.
        binding.iconView.setEnabled(viewModel.getCloseAction().isEnabled());
        adapter.setItems(viewModel.getSafeboxStatus(), viewModel.getHeader(), viewModel.getFiles());
        // With null details the attachment bar keeps whatever state it last received.
        if (viewModel.getDetails() != null) {
            binding.safeboxAttachement.updateAttachmentsState(viewModel.getDetails());
        }
        // There is no guard here, so binding with a null listener fails on the first update.
        listener.onInvalidateOptionsMenu();
    }
}
