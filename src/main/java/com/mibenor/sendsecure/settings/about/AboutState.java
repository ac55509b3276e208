/*
 * Declares the three values the About screen reads, title, title label and text label, on top of
 * data-binding, settings and store contracts.
 */
package com.mibenor.sendsecure.settings.about;

import android.databinding.Observable;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

abstract public class AboutState implements Observable, SettingsProvider, Store<AboutState> {
    public abstract String getTitle();
    public abstract LabelState getTitleLabel();
    public abstract LabelState getTextLabel();
}
