/*
 * Declares a progress model's progress and hidden binding keys and passes them, with the adaptee
 * and two flags, to the attribute base class.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProgressProperties extends com.dralanor.scratch.binding.AbstractAttributes<ProgressViewModel> {
    public static final ServiceKey<Integer> progressProperty = new ServiceKey<Integer>("progress", "progress", "setProgress", Integer.class);
    public static final ServiceKey<Boolean> hiddenProperty = new ServiceKey<Boolean>("hidden", "hidden", "setHidden", Boolean.class);

    /**
     * Read-only key order given to the base class; a key left out here is not passed on.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(progressProperty, hiddenProperty));

    public ProgressProperties(
        ProgressViewModel adaptee,
        boolean dependantVisibility,
        boolean dependantEnable
    ) {
        super(adaptee, dependantVisibility, dependantEnable, allProperties);
    }
}
