package com.mibenor.sendsecure.b.k.viewmodel;

import com.dralanor.scratch.store.b_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property descriptors for ProgressViewModel with their setter names.
 */
public class ProgressProperties extends com.dralanor.scratch.c.a.b_2<ProgressViewModel> {
    public static final b_2<Integer> progressProperty = new b_2<Integer>("progress", "progress", "setProgress", Integer.class);
    public static final b_2<Boolean> hiddenProperty = new b_2<Boolean>("hidden", "hidden", "setHidden", Boolean.class);

    public static final List<? extends b_2> allProperties = Collections.unmodifiableList(Arrays.asList(progressProperty, hiddenProperty));

    public ProgressProperties(
        ProgressViewModel adaptee,
        boolean dependantVisibility,
        boolean dependantEnable
    ) {
        super(adaptee, dependantVisibility, dependantEnable, allProperties);
    }
}
