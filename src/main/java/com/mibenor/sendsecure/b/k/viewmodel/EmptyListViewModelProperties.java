/*
 * Declares one key per EmptyListViewModel property, each giving the property name, its setter name
 * and its value type. It hands the full key list, the model and the visible and enabled flags to
 * the AbstractAttributes base. EmptyListViewModel's setters tag their change events with these
 * same constants, so listeners can tell which property changed.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.icon.Icon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EmptyListViewModelProperties
    extends com.dralanor.scratch.binding.AbstractAttributes<EmptyListViewModel> {
  public static final com.dralanor.scratch.store.ServiceKey<String> text = new com.dralanor.scratch.store.ServiceKey<>(
      "text",
      "text",
      "setText",
      String.class);

  public static final com.dralanor.scratch.store.ServiceKey<Boolean> hidden = new com.dralanor.scratch.store.ServiceKey<>(
      "hidden",
      "hidden",
      "setHidden",
      Boolean.class);

  public static final com.dralanor.scratch.store.ServiceKey<Icon> imageResource = new com.dralanor.scratch.store.ServiceKey<>(
      "imageResource",
      "imageResource",
      "setImageResource",
      Icon.class);

  /**
   * Unmodifiable list in the order text, hidden, imageResource. A key declared above but left out
   * of this array is not passed to the base class.
   */
  public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[]{text,
      hidden,
      imageResource}));

  public EmptyListViewModelProperties(EmptyListViewModel model, boolean visible, boolean enabled) {
    super(model, visible, enabled, allProperties);
  }
}
