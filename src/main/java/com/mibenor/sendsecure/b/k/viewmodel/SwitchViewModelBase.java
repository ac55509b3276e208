package com.mibenor.sendsecure.b.k.viewmodel;

/**
 * Base for switch view models; subclasses supply the four read-only properties that bindings and
 * equality use.
 */
public abstract class SwitchViewModelBase implements android.databinding.f, com.dralanor.scratch.c.c_2, com.dralanor.scratch.c.d_2<SwitchViewModelBase> {
    public abstract String getText();

    public abstract boolean isEnabled();

    public abstract boolean isHidden();

    public abstract boolean isOn();

    // No-op by default; subclasses react to the user toggling the switch.
    public void toggle() {
    }
}
