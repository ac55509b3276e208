/*
 * Read-only access to an icon and hidden flag, joined with the data-binding, settings and store
 * interfaces.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.icon.Icon;

public interface ImageViewModelContract extends Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<ImageViewModelContract>
 {
  Icon getImageResource();

  boolean isHidden();
}
