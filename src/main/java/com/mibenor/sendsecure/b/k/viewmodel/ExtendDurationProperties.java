/*
 * Declares the keys for a duration picker model: title and header labels, the duration itself, the
 * value text field, the unit picker and an enabled flag. Each key pairs a property name with the
 * setter name and the value type. ExtendDurationViewModel calls setters with these names
 * (setTitle, setHeader, setDurationValue, setTimeUnit, setEnabled, setDuration) on its
 * DurationPickerViewModel base. The full list goes to AbstractAttributes together with the model
 * and its flags.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.model.Duration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ExtendDurationProperties
    extends com.dralanor.scratch.binding.AbstractAttributes<DurationPickerViewModel> {
  public static final com.dralanor.scratch.store.ServiceKey<LabelState> titleProperty = new com.dralanor.scratch.store.ServiceKey<>(
      "title",
      "title",
      "setTitle",
      LabelState.class);

  public static final com.dralanor.scratch.store.ServiceKey<LabelState> headerProperty = new com.dralanor.scratch.store.ServiceKey<>(
      "header",
      "header",
      "setHeader",
      LabelState.class);

  public static final com.dralanor.scratch.store.ServiceKey<Duration> durationProperty = new com.dralanor.scratch.store.ServiceKey<>(
      "duration",
      "duration",
      "setDuration",
      Duration.class);

  /**
   * These two keys hold nested view models (a TextFieldViewModel and a BasePickerViewModel) rather
   * than plain values, so the picker carries its child input models as properties.
   */
  public static final com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> durationValueProperty = new com.dralanor.scratch.store.ServiceKey<>(
      "durationValue",
      "durationValue",
      "setDurationValue",
      TextFieldViewModel.class);

  public static final com.dralanor.scratch.store.ServiceKey<BasePickerViewModel> timeUnitProperty = new com.dralanor.scratch.store.ServiceKey<>(
      "timeUnit",
      "timeUnit",
      "setTimeUnit",
      BasePickerViewModel.class);

  public static final com.dralanor.scratch.store.ServiceKey<Boolean> enabledProperty = new com.dralanor.scratch.store.ServiceKey<>(
      "enabled",
      "enabled",
      "setEnabled",
      Boolean.class);

  /**
   * All six keys, in declaration order, in an unmodifiable list passed to the base constructor.
   */
  public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[]{titleProperty,
      headerProperty,
      durationProperty,
      durationValueProperty,
      timeUnitProperty,
      enabledProperty}));

  public ExtendDurationProperties(DurationPickerViewModel model, boolean visible, boolean enabled) {
    super(model, visible, enabled, allProperties);
  }
}
