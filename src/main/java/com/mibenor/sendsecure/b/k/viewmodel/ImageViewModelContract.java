package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.icon.Icon;

/**
 * Read-only view of an image with an icon and a hidden flag.
 */
public interface ImageViewModelContract extends Observable, com.dralanor.scratch.c.c_2, com.dralanor.scratch.c.d_2<ImageViewModelContract>
 {
  Icon getImageResource();

  boolean isHidden();
}
