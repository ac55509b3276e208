package com.mibenor.sendsecure.b.k.viewmodel;

/**
 * Button that publishes a press event on the pressed stream each time it is refreshed.
 */
public class ObservableButtonViewModel extends ButtonViewModel {
    public com.dralanor.scratch.core.f.p<Boolean> pressed = new com.dralanor.scratch.core.f.p<>(true);

    ObservableButtonViewModel(ButtonViewModel model) {
        super(model);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pressed.a(Boolean.valueOf(true));
        // Each refresh publishes true and then calls i() on the stream, so repeated presses arrive
        // as separate events.
        pressed.i();
    }
}
