package com.mibenor.sendsecure.b.k.viewmodel;

import com.dralanor.scratch.store.b_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property descriptors for LabelViewModel; each names the field and its setter.
 */
public class LabelProperties extends com.dralanor.scratch.c.a.b_2<LabelViewModel> {
    public static final b_2<String> textProperty = new b_2<String>("text", "text", "setText", String.class);
    public static final b_2<Boolean> hiddenProperty = new b_2<Boolean>("hidden", "hidden", "setHidden", Boolean.class);
    /**
     * The name here is isMarkdown and the setter named is setIsMarkdown, not setMarkdown.
     */
    public static final b_2<Boolean> markdownProperty = new b_2<Boolean>("isMarkdown", "isMarkdown", "setIsMarkdown", Boolean.class);

    /**
     * Order here is the order the base class receives the properties.
     */
    public static final List<? extends b_2> allProperties = Collections.unmodifiableList(Arrays.asList(textProperty, hiddenProperty, markdownProperty));

    public LabelProperties(
        LabelViewModel adaptee,
        boolean dependantVisibility,
        boolean dependantEnable
    ) {
        super(adaptee, dependantVisibility, dependantEnable, allProperties);
    }
}
