package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.icon.Icon;

/**
 * Read-only view of an empty-list placeholder with text, an icon and a hidden flag.
 */
public interface EmptyListViewModelContract extends Observable, com.dralanor.scratch.c.c_2, com.dralanor.scratch.c.d_2<EmptyListViewModelContract>
 {
  String getText();

  boolean isHidden();

  Icon getImageResource();
}
