/*
 * Read-only label contract with text and hidden and markdown flags, observable as a store of label
 * states.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;

public interface LabelState extends Observable, SettingsProvider, Store<LabelState> {
    String getText();
    boolean isHidden();
    boolean isMarkdown();
}
