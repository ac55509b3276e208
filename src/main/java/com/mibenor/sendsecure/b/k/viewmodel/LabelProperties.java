/*
 * Declares the label model's three binding keys (text, hidden and markdown) and hands them, with
 * the adaptee and two flags, to the attribute base class.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LabelProperties extends com.dralanor.scratch.binding.AbstractAttributes<LabelViewModel> {
    public static final ServiceKey<String> textProperty = new ServiceKey<String>("text", "text", "setText", String.class);
    public static final ServiceKey<Boolean> hiddenProperty = new ServiceKey<Boolean>("hidden", "hidden", "setHidden", Boolean.class);
    public static final ServiceKey<Boolean> markdownProperty = new ServiceKey<Boolean>("isMarkdown", "isMarkdown", "setIsMarkdown", Boolean.class);

    /**
     * Read-only list that fixes the order of the keys given to the base class; a key missing here
     * is not passed to the base class.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(textProperty, hiddenProperty, markdownProperty));

    public LabelProperties(
        LabelViewModel adaptee,
        boolean dependantVisibility,
        boolean dependantEnable
    ) {
        super(adaptee, dependantVisibility, dependantEnable, allProperties);
    }
}
