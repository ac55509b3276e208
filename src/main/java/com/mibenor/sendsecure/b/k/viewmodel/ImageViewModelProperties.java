package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.icon.Icon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Bindable property descriptors for an image: the icon and the hidden flag.
 */
public class ImageViewModelProperties
    extends com.dralanor.scratch.c.a.b_2<ImageViewModel> {
  public static final com.dralanor.scratch.c.b_2<Icon> imageResource = new com.dralanor.scratch.c.b_2<>(
      "imageResource",
      "imageResource",
      "setImageResource",
      Icon.class);

  public static final com.dralanor.scratch.c.b_2<Boolean> hidden = new com.dralanor.scratch.c.b_2<>(
      "hidden",
      "hidden",
      "setHidden",
      Boolean.class);

  public static final List<? extends com.dralanor.scratch.c.b_2> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.c.b_2[]{imageResource,
      hidden}));

  /**
   * visible and enabled are passed through unchanged to the base class.
   */
  public ImageViewModelProperties(ImageViewModel model, boolean visible, boolean enabled) {
    super(model, visible, enabled, allProperties);
  }
}
