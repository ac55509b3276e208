/*
 * Shows an event-history section. The constructor inflates the layout, creates a private adapter
 * for the list, and makes the clear button empty the search field. bind stores the section view
 * model, hands it to the layout binding and subscribes to its event-history list property; start
 * subscribes again after a stop. Each subscription shows the current list at once and then
 * refreshes the adapter on every reported change. The search text is exposed through getSearchText
 * and setSearchText, which the pager uses to save and restore it.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails.section;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.sendsecure.android.databinding.ItemEventHistoryBinding;
import com.mibenor.sendsecure.android.databinding.ItemListBindingBase;
import com.mibenor.sendsecure.safebox.activity.history.EventHistorySectionProperties;
import com.mibenor.sendsecure.safebox.activity.history.EventHistorySectionViewModelBase;
import com.mibenor.sendsecure.safebox.activity.history.EventHistoryViewModelBase;
import com.mibenor.sendsecure.ui.base.BaseView;
import com.mibenor.sendsecure.util.ParticipantPropertyBinder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Section view of a safebox's event history: a search field over the list of events, fed from the
 * bound EventHistorySectionViewModelBase. Typing in the field filters the events in the view model.
 */
public final class SectionView extends BaseView {

    private final ItemListBindingBase historyBinding;
    private final EventsAdapter eventsAdapter;
    /**
     * Null until bind; subscribeForEvents does nothing while it is null.
     */
    private EventHistorySectionViewModelBase eventHistorySectionViewModel;

    public SectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        historyBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                com.mibenor.sendsecure.R.layout.view_safebox_activity_details_section_event_history, (ViewGroup) this, true);
        eventsAdapter = new EventsAdapter(context);
        historyBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        historyBinding.recyclerView.setAdapter(eventsAdapter);
        historyBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing goes through setSearchText, so it takes the same path as text typed
                // into the field.
                setSearchText("");
            }
        });
    }

    public final void bind(EventHistorySectionViewModelBase eventHistorySectionViewModel) {
        this.eventHistorySectionViewModel = eventHistorySectionViewModel;
        historyBinding.setItems(eventHistorySectionViewModel);
        // Subscribing here as well as in start means a view bound while already started still
        // follows the list.
        subscribeForEvents();
    }

    public final void unbind() {
        // Releases only the layout binding; this method does not touch the subscriptions.
        historyBinding.unbind();
    }

    @Override
    public void start() {
        super.start();
        // Before bind this adds nothing, because subscribeForEvents skips a null view model.
        subscribeForEvents();
    }

    /**
     * The text typed in the search field; the field hands it on to the view model, which filters.
     */
    public final String getSearchText() {
        // Returns a String copy of the field's current content.
        return historyBinding.searchField.getText().toString();
    }

    public final void setSearchText(String searchText) {
        // Setting the text goes through the field, so the view model sees it as it would see
        // typing.
        historyBinding.searchField.setText(searchText);
    }

    private void subscribeForEvents() {
        // Read into a local so the null check and both uses below see the same reference.
        EventHistorySectionViewModelBase viewModel = eventHistorySectionViewModel;
        if (viewModel != null) {
            // The Kotlin callback is wrapped by ParticipantPropertyBinder for
            // eventHistoryListProperty and receives the section view model when invoked.
            subscribe(viewModel.observe(), ParticipantPropertyBinder.INSTANCE.apply(EventHistorySectionProperties.eventHistoryListProperty,
                    new Function1<EventHistorySectionViewModelBase, Unit>() {
                        @Override
                        public Unit invoke(EventHistorySectionViewModelBase changed) {
                            // A null argument is ignored, and the current rows stay.
                            if (changed != null) {
                                eventsAdapter.setEvents(changed.getEventHistoryList());
                            }
                            // A Kotlin Function1 must return a value, so Java returns the Unit
                            // singleton.
                            return Unit.INSTANCE;
                        }
                    }));
            // The subscription only reports later changes, so the current list is shown now.
            eventsAdapter.setEvents(viewModel.getEventHistoryList());
        }
    }

    /**
     * Static, so it holds no reference to the enclosing view; its only state is the inflater and
     * the events.
     */
    private static final class EventsAdapter extends RecyclerView.Adapter<EventViewHolder> {
        private final LayoutInflater inflater;
        private List<EventHistoryViewModelBase> events = new ArrayList<>();

        EventsAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        void setEvents(List<EventHistoryViewModelBase> events) {
            // A null list becomes an empty one, so getItemCount can call size directly.
            this.events = events != null ? events : new ArrayList<EventHistoryViewModelBase>();
            notifyDataSetChanged();
        }

        @Override
        public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemEventHistoryBinding binding = DataBindingUtil.inflate(inflater,
                    com.mibenor.sendsecure.R.layout.item_event_history, parent, false);
            return new EventViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(EventViewHolder holder, int position) {
            // Flushed at once so a recycled row shows the new event straight away.
            holder.binding.setEvent(events.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return events.size();
        }
    }

    private static final class EventViewHolder extends RecyclerView.ViewHolder {
        final ItemEventHistoryBinding binding;

        EventViewHolder(ItemEventHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
