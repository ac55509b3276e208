/*
 * Wires the header model to user input. It creates a funnel-icon button model and a label model
 * with null text, and installs both through the inherited setters. It then forwards each press of
 * that button to a FunnelClickListener. Later filter changes reach the header through setFilters,
 * which rewrites the text of that same label model.
 */
package com.mibenor.sendsecure.safebox.filters;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.safebox.text.SafeBoxFilterLabels;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.util.List;

public class SafeboxFiltersHeaderController extends SafeboxFiltersHeaderViewModel{

    private final ObservableButtonViewModel funnelButtonModel;
    private final LabelViewModelCopy filtersTextModel;
    private FunnelClickListener listener;
    /**
     * Keeps the subscription that subscribeSilently returns for funnel presses.
     */
    private final TaskQueue subscriptions = new TaskQueue();

    public SafeboxFiltersHeaderController(FunnelClickListener listener) {
        super();
        this.funnelButtonModel = ViewModelFactory.createButton(Icon.SAFEBOX_FILTERS_FUNNEL);
        this.filtersTextModel = ViewModelFactory.createLabel(null);
        this.listener = listener;
        // Must run after both models exist: each inherited setter compares against its still-null
        // field, so a non-null model counts as a change and is published.
        bindFields();
        subscribeFunnelClicks();
    }

    private void bindFields() {
        setFunnelButton(funnelButtonModel);
        setFiltersDescriptionLabel(filtersTextModel);
    }

    private void subscribeFunnelClicks() {
        // Press events are observed on the session returned by SessionProvider, and the callback
        // reaches the controller through the third argument of accept.
        subscriptions.enqueue(funnelButtonModel.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new Observable.SafeConsumer<Boolean, SafeboxFiltersHeaderController>(this) {
            @Override
            protected void accept(Observable.Subscription subscription, Boolean aBoolean, SafeboxFiltersHeaderController safeboxFiltersHeaderController) {
                // A null listener is allowed; presses are then ignored.
                if(safeboxFiltersHeaderController.listener != null) {
                    safeboxFiltersHeaderController.listener.onFunnelClicked();
                }
            }
        }));
    }

    @Override
    public void setFilters(List<Safebox.SafeboxStatus> filters) {
        // Changes the existing label model in place, so setFiltersDescriptionLabel is not called
        // again and the header publishes no replacement of its label.
        filtersTextModel.setText(SafeBoxFilterLabels.getFilterSummary(filters));
    }
}
