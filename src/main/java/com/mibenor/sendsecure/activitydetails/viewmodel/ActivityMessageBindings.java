package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Binding descriptors for the message view model. The setter names must match the methods on
 * ActivityMessageViewModel.
 */
public class ActivityMessageBindings extends com.dralanor.scratch.binding.AbstractAttributes<ActivityMessageViewModel> {
    public static final b_2<LabelState> authorProperty = new b_2<LabelState>("author", "author", "setAuthor", LabelState.class);
    public static final b_2<LabelState> dateProperty = new b_2<LabelState>("date", "date", "setDate", LabelState.class);
    public static final b_2<LabelState> messageProperty = new b_2<LabelState>("message", "message", "setMessage", LabelState.class);
    /**
     * A raw Class cast is used because a List class literal cannot carry its generic element type.
     */
    public static final b_2<List<DocumentViewModelBase>> documentsProperty = new b_2<List<DocumentViewModelBase>>("documents", "documents", "setDocuments", (Class)List.class);

    public static final List<? extends b_2> properties = Collections.unmodifiableList(Arrays.asList(authorProperty, dateProperty, messageProperty, documentsProperty));

    public ActivityMessageBindings(ActivityMessageViewModel instance, boolean notify, boolean enabled) {
        super(instance, notify, enabled, properties);
    }

}
