package com.mibenor.sendsecure.b.k.viewmodel;

/**
 * Button that publishes a press event on the pressed stream each time it is refreshed.
 */
public class ObservableButtonViewModel extends ButtonViewModel {
    public com.dralanor.scratch.core.observable.Subject<Boolean> pressed = new com.dralanor.scratch.core.observable.Subject<>(true);

    ObservableButtonViewModel(ButtonViewModel model) {
        super(model);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pressed.onNext(Boolean.valueOf(true));
        // Each refresh publishes true and then clears the stream's value, so repeated presses arrive
        // as separate events.
        pressed.clearValue();
    }
}
