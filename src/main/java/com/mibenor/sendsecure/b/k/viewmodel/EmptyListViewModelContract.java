/*
 * Read-only access to the placeholder's text, hidden flag and icon, joined with the data-binding,
 * settings and store interfaces for subscribing.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.icon.Icon;

public interface EmptyListViewModelContract extends Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<EmptyListViewModelContract>
 {
  String getText();

  boolean isHidden();

  Icon getImageResource();
}
