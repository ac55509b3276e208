package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.icon.Icon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Bindable property descriptors for the empty-list placeholder.
 */
public class EmptyListViewModelProperties
    extends com.dralanor.scratch.c.a.b_2<EmptyListViewModel> {
  public static final com.dralanor.scratch.c.b_2<String> text = new com.dralanor.scratch.c.b_2<>(
      "text",
      "text",
      "setText",
      String.class);

  public static final com.dralanor.scratch.c.b_2<Boolean> hidden = new com.dralanor.scratch.c.b_2<>(
      "hidden",
      "hidden",
      "setHidden",
      Boolean.class);

  public static final com.dralanor.scratch.c.b_2<Icon> imageResource = new com.dralanor.scratch.c.b_2<>(
      "imageResource",
      "imageResource",
      "setImageResource",
      Icon.class);

  /**
   * Fixed order: text, hidden, imageResource; the list cannot be modified.
   */
  public static final List<? extends com.dralanor.scratch.c.b_2> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.c.b_2[]{text,
      hidden,
      imageResource}));

  public EmptyListViewModelProperties(EmptyListViewModel model, boolean visible, boolean enabled) {
    super(model, visible, enabled, allProperties);
  }
}
