/*
 * Declares the duration-picker and extend-button property keys of ExtendDurationViewModel and
 * passes them to the binding attribute base class as a read-only list. Each key names the property
 * twice, then its setter and its value type, matching setDurationPicker and setExtendButton.
 */
package com.mibenor.sendsecure.safebox.extend;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ExtendDurationProperties extends AbstractAttributes<ExtendDurationViewModel> {
    public static final ServiceKey<DurationPickerState> durationPickerProperty = new ServiceKey<DurationPickerState>("durationPicker", "durationPicker", "setDurationPicker", DurationPickerState.class);
    /**
     * Typed as BaseViewModel, the declared type of the extendButton field.
     */
    public static final ServiceKey<BaseViewModel> extendButtonProperty = new ServiceKey<BaseViewModel>("extendButton", "extendButton", "setExtendButton", BaseViewModel.class);

    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(
            Arrays.asList(
                    durationPickerProperty, extendButtonProperty
            )
    );

    public ExtendDurationProperties(ExtendDurationViewModel object, boolean enabled, boolean debug) {
        super(object, enabled, debug, allProperties);
    }
}
