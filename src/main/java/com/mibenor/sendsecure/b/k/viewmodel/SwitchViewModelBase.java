package com.mibenor.sendsecure.b.k.viewmodel;

/**
 * Base for switch view models; subclasses supply the four read-only properties that bindings and
 * equality use.
 */
public abstract class SwitchViewModelBase implements android.databinding.Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<SwitchViewModelBase> {
    public abstract String getText();

    public abstract boolean isEnabled();

    public abstract boolean isHidden();

    public abstract boolean isOn();

    // No-op by default; subclasses react to the user toggling the switch.
    public void toggle() {
    }
}
