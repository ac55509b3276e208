package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.model.Duration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Bindable property descriptors for a duration picker, each naming the field and its setter.
 */
public class ExtendDurationProperties
    extends com.dralanor.scratch.c.a.b_2<DurationPickerViewModel> {
  public static final com.dralanor.scratch.c.b_2<LabelState> titleProperty = new com.dralanor.scratch.c.b_2<>(
      "title",
      "title",
      "setTitle",
      LabelState.class);

  public static final com.dralanor.scratch.c.b_2<LabelState> headerProperty = new com.dralanor.scratch.c.b_2<>(
      "header",
      "header",
      "setHeader",
      LabelState.class);

  /**
   * The duration entry binds the whole value, while durationValue and timeUnit bind the two input
   * controls separately.
   */
  public static final com.dralanor.scratch.c.b_2<Duration> durationProperty = new com.dralanor.scratch.c.b_2<>(
      "duration",
      "duration",
      "setDuration",
      Duration.class);

  public static final com.dralanor.scratch.c.b_2<TextFieldViewModel> durationValueProperty = new com.dralanor.scratch.c.b_2<>(
      "durationValue",
      "durationValue",
      "setDurationValue",
      TextFieldViewModel.class);

  public static final com.dralanor.scratch.c.b_2<BasePickerViewModel> timeUnitProperty = new com.dralanor.scratch.c.b_2<>(
      "timeUnit",
      "timeUnit",
      "setTimeUnit",
      BasePickerViewModel.class);

  public static final com.dralanor.scratch.c.b_2<Boolean> enabledProperty = new com.dralanor.scratch.c.b_2<>(
      "enabled",
      "enabled",
      "setEnabled",
      Boolean.class);

  /**
   * Order here is the order the base class receives the properties; the list cannot be modified.
   */
  public static final List<? extends com.dralanor.scratch.c.b_2> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.c.b_2[]{titleProperty,
      headerProperty,
      durationProperty,
      durationValueProperty,
      timeUnitProperty,
      enabledProperty}));

  /**
   * visible and enabled are passed through unchanged to the base class.
   */
  public ExtendDurationProperties(DurationPickerViewModel model, boolean visible, boolean enabled) {
    super(model, visible, enabled, allProperties);
  }
}
