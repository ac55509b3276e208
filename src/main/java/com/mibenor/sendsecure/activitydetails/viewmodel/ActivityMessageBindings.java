/*
 * Declares the four bindable properties of an activity-message model as typed keys and hands them,
 * as one fixed list, to the attributes base for a given ActivityMessageViewModel.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ActivityMessageBindings extends com.dralanor.scratch.binding.AbstractAttributes<ActivityMessageViewModel> {
    /**
     * The third argument names the setter that ActivityMessageViewModel defines for this property;
     * the key object is also what that setter emits when the value changes.
     */
    public static final ServiceKey<LabelState> authorProperty = new ServiceKey<LabelState>("author", "author", "setAuthor", LabelState.class);
    public static final ServiceKey<LabelState> dateProperty = new ServiceKey<LabelState>("date", "date", "setDate", LabelState.class);
    public static final ServiceKey<LabelState> messageProperty = new ServiceKey<LabelState>("message", "message", "setMessage", LabelState.class);
    /**
     * A generic class literal such as List<DocumentViewModelBase>.class cannot be written in Java,
     * so the raw List class is cast to fit the key's type parameter.
     */
    public static final ServiceKey<List<DocumentViewModelBase>> documentsProperty = new ServiceKey<List<DocumentViewModelBase>>("documents", "documents", "setDocuments", (Class)List.class);

    /**
     * Wrapped as unmodifiable, so callers cannot add or remove keys from this shared static list
     * at run time.
     */
    public static final List<? extends ServiceKey> properties = Collections.unmodifiableList(Arrays.asList(authorProperty, dateProperty, messageProperty, documentsProperty));

    public ActivityMessageBindings(ActivityMessageViewModel instance, boolean notify, boolean enabled) {
        super(instance, notify, enabled, properties);
    }

}
