/*
 * Shows an activity's messages and each participant's downloads in two vertical RecyclerView lists
 * fed from a MessagesSectionViewModel. The constructor inflates the layout, creates both adapters
 * and wires the lists to them. bind stores the view model, hands it to the data binding and
 * subscribes, and start subscribes as well. Each subscription pushes changes of one view model
 * property into its adapter, and both adapters are also filled at once with the current values.
 * Views are looked up through a per-instance cache keyed by id.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails.messages;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.sendsecure.android.databinding.DetailsBaseBinding;
import com.mibenor.sendsecure.activitydetails.viewmodel.MessagesSectionViewModel;
import com.mibenor.sendsecure.activitydetails.viewmodel.MessagesSectionViewModelProperties;
import com.mibenor.sendsecure.ui.safebox.activitydetails.downloads.ParticipantsDownloadsAdapter;
import com.mibenor.sendsecure.ui.base.BaseView;
import com.mibenor.sendsecure.util.ParticipantPropertyBinder;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessagesView extends BaseView {

    /**
     * Null until bind is called; while it is null, subscribeForEvents does nothing.
     */
    private MessagesSectionViewModel messagesSectionViewModel;
    /**
     * Raw map from view id to the view found for it; it is created on the first lookup.
     */
    private HashMap findViewCache;

    public MessagesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attaching to this makes the layout's children part of this view, so the recycler views
        // exist before configureRecyclerViews looks them up.
        messagesBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                com.mibenor.sendsecure.R.layout.view_safebox_activity_details_section_messages, (ViewGroup) this, true);

        // Both adapters must exist before configureRecyclerViews, which attaches them to their
        // lists.
        activityMessagesAdapter = new ActivityMessagesAdapter(context);
        participantsDownloadsAdapter = new ParticipantsDownloadsAdapter(context);

        configureRecyclerViews();
    }

    /**
     * Each list gets a vertical LinearLayoutManager and its adapter; only the downloads list also
     * gets divider lines between rows.
     */
    private void configureRecyclerViews() {
        RecyclerView activityMessagesRecyclerView = (RecyclerView) findCachedViewById(com.mibenor.sendsecure.android.R.id.activityMessagesRecyclerView);
        activityMessagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView activityMessagesRecyclerView2 = (RecyclerView) findCachedViewById(com.mibenor.sendsecure.android.R.id.activityMessagesRecyclerView);
        activityMessagesRecyclerView2.setAdapter(activityMessagesAdapter);

        RecyclerView participantsDownloadsRecyclerView = (RecyclerView) findCachedViewById(com.mibenor.sendsecure.android.R.id.participantsDownloadsRecyclerView);
        participantsDownloadsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView participantsDownloadsRecyclerView2 = (RecyclerView) findCachedViewById(com.mibenor.sendsecure.android.R.id.participantsDownloadsRecyclerView);
        participantsDownloadsRecyclerView2.setAdapter(participantsDownloadsAdapter);
        ((RecyclerView) findCachedViewById(com.mibenor.sendsecure.android.R.id.participantsDownloadsRecyclerView))
                .addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    private ActivityMessagesAdapter activityMessagesAdapter;
    private ParticipantsDownloadsAdapter participantsDownloadsAdapter;

    /**
     * Subscribes the messages property to the messages adapter and the participantsDownloads
     * property to the downloads adapter, each through the view model's observe stream.
     */
    private void subscribeForEvents() {
        MessagesSectionViewModel injectedMessagesSectionViewModel = messagesSectionViewModel;
        if (injectedMessagesSectionViewModel != null) {
            subscribe(injectedMessagesSectionViewModel.observe(), ParticipantPropertyBinder.INSTANCE
                    .apply(MessagesSectionViewModelProperties.messages,
                            new Function1<MessagesSectionViewModel, Unit>() {
                                @Override
                                public Unit invoke(MessagesSectionViewModel messagesSectionViewModel) {
                                    // The callback skips a null view model, so the adapter keeps
                                    // its last data.
                                    if (messagesSectionViewModel != null) {
                                        activityMessagesAdapter.setMessages(messagesSectionViewModel.getMessages());
                                    }
                                    return Unit.INSTANCE;
                                }
                            }));
            subscribe(injectedMessagesSectionViewModel.observe(), ParticipantPropertyBinder.INSTANCE
                    .apply(MessagesSectionViewModelProperties.participantsDownloads,
                            new Function1<MessagesSectionViewModel, Unit>() {
                                @Override
                                public Unit invoke(MessagesSectionViewModel messagesSectionViewModel) {
                                    if (messagesSectionViewModel != null) {
                                        participantsDownloadsAdapter.setDownloads(messagesSectionViewModel.getDetailItems());
                                    }
                                    return Unit.INSTANCE;
                                }
                            }));
            // Fills both lists right away, so they show the current data without waiting for a
            // change notification.
            participantsDownloadsAdapter.setDownloads(injectedMessagesSectionViewModel.getDetailItems());
            activityMessagesAdapter.setMessages(injectedMessagesSectionViewModel.getMessages());
        }
    }

    // Looks up views by id once and keeps them for later calls.
    @Override
    public View findCachedViewById(int i) {
        if (findViewCache == null) {
            findViewCache = new HashMap();
        }
        View view = (View) findViewCache.get(Integer.valueOf(i));
        // An id with no view stores null, so it is looked up again on the next call.
        if (view == null) {
            view = findViewById(i);
            findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void start() {
        // The base start runs before the subscriptions are made.
        super.start();
        subscribeForEvents();
    }

    private DetailsBaseBinding messagesBinding;

    /**
     * Sets the data binding's model before subscribing, so the layout's bound fields and the lists
     * use the same view model.
     */
    public final void bind(MessagesSectionViewModel messagesSectionViewModel) {
        this.messagesSectionViewModel = messagesSectionViewModel;
        if (messagesBinding != null) {
            messagesBinding.setViewModel(messagesSectionViewModel);
        }

        subscribeForEvents();
    }

    /**
     * Only the data binding is released; the stored view model and the adapters' contents stay in
     * place.
     */
    public final void unbind() {
        DetailsBaseBinding messagesBinding = this.messagesBinding;
        if (messagesBinding != null) {
            messagesBinding.unbind();
        }
    }
}
