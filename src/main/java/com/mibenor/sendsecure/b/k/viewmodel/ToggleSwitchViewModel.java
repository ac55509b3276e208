/*
 * Switch model whose toggle() flips the on state and then publishes the new value on isOnProperty.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

public class ToggleSwitchViewModel extends SwitchViewModel {
    public com.dralanor.scratch.core.observable.Subject<Boolean> isOnProperty = new com.dralanor.scratch.core.observable.Subject<>(true);

    ToggleSwitchViewModel(SwitchViewModel model) {
        super(model);
    }

    @Override
    public void toggle() {
        super.toggle();
        // setIsOn runs first so that isOn() returns the new value. For example, off becomes on and
        // true is published.
        setIsOn(!isOn());
        isOnProperty.onNext(Boolean.valueOf(isOn()));
    }
}
