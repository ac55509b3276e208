/*
 * Presents a duration picker and an extend button. Each duration the picker emits is stored and
 * decides whether the button is enabled, and pressing the button passes the stored amount and unit
 * to the listener. Both handlers run on the session scheduler and share one queue, which onDestroy
 * cancels before it disposes the picker.
 */
package com.mibenor.sendsecure.safebox.extend;

import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.Duration;
import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.presentation.StringResources;

public class ExtendDurationPresenter extends ExtendDurationViewModel {

    private ExtendDurationListener listener;

    private final ObservableButtonViewModel extendButtonState = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_EXTEND_BUTTON));
    private final com.mibenor.sendsecure.b.k.viewmodel.ExtendDurationViewModel durationPickerState = ViewModelFactory.createAlertItem(StringResources.getString(StringKey.SAFEBOX_EXTEND_DURATION),
            StringResources.getString(StringKey.SAFEBOX_EXTEND_DURATION_HEADER), 1, TimeUnit2.WEEKS);
    private TaskQueue subscriptions = new TaskQueue();

    private Duration selectedDuration;

    /**
     * The listener is called without a null check when the button is pressed.
     */
    public ExtendDurationPresenter(ExtendDurationListener delegate) {
        listener = delegate;

        AppScope.init().inject(this);

        initState();
        observeChanges();
    }

    private void setSelectedDuration(Duration duration) {
        selectedDuration = duration;
        // Only a positive amount enables the button. For example, null or an amount of 0 keeps it
        // disabled.
        extendButtonState.setEnabled(duration != null && duration.getAmount() > 0);
    }

    private void initState() {
        // The button stays disabled until the picker emits a usable duration.
        extendButtonState.setEnabled(false);

        setExtendButton(extendButtonState);
        setDurationPicker(durationPickerState);
    }

    private void observeChanges() {
        // Each duration the picker emits replaces the stored selection.
        durationPickerState.duration2.subscribeWithScheduler(new ParentedHandler<Duration, ExtendDurationPresenter>(subscriptions, this) {
            @Override
            public void deliverTo(Duration result, ExtendDurationPresenter parent) {
                parent.setSelectedDuration(result);
            }
        }, SessionProvider.getSession());

        extendButtonState.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, ExtendDurationPresenter>(subscriptions, this) {
            @Override
            public void deliverTo(Boolean result, ExtendDurationPresenter parent) {
                // Uses whatever selection was stored most recently at the moment of the press.
                Duration extendDuration = parent.selectedDuration;

                parent.listener.onDurationSelected(extendDuration.getAmount(), extendDuration.getUnit());
            }
        }, SessionProvider.getSession());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops both handlers, then releases the picker.
        subscriptions.cancel();
        durationPickerState.dispose();
    }
}
