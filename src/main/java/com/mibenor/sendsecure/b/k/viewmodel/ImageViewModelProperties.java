/*
 * Declares the two keys, imageResource and hidden, each with the property name, setter name and
 * value type. ImageViewModel tags its change events with them. The key list, the model and its
 * visible and enabled flags go to AbstractAttributes, whose copyFrom ImageViewModel calls when
 * copying another model's settings.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.icon.Icon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImageViewModelProperties
    extends com.dralanor.scratch.binding.AbstractAttributes<ImageViewModel> {
  public static final com.dralanor.scratch.store.ServiceKey<Icon> imageResource = new com.dralanor.scratch.store.ServiceKey<>(
      "imageResource",
      "imageResource",
      "setImageResource",
      Icon.class);

  public static final com.dralanor.scratch.store.ServiceKey<Boolean> hidden = new com.dralanor.scratch.store.ServiceKey<>(
      "hidden",
      "hidden",
      "setHidden",
      Boolean.class);

  /**
   * Unmodifiable list in the order imageResource, hidden; a new key must be added here to reach
   * the base class.
   */
  public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[]{imageResource,
      hidden}));

  public ImageViewModelProperties(ImageViewModel model, boolean visible, boolean enabled) {
    super(model, visible, enabled, allProperties);
  }
}
