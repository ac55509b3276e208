package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Binding descriptors for the name, state and color properties of a document download row.
 */
public class DocumentDownloadBindings extends com.dralanor.scratch.binding.AbstractAttributes<DocumentDownloadViewModel> {
    public static final b_2<LabelState> fileNameProperty = new b_2("fileName", "fileName", "setFileName", LabelState.class);
    public static final b_2<LabelState> downloadStateProperty = new b_2("downloadState", "downloadState", "setDownloadState", LabelState.class);
    public static final b_2<String> downloadStateColorProperty = new b_2("downloadStateColor", "downloadStateColor", "setDownloadStateColor", String.class);

    /**
     * Fixed, unmodifiable list of the properties the base bindings class tracks.
     */
    public static final List<? extends b_2> properties = Collections.unmodifiableList(Arrays.asList(fileNameProperty, downloadStateProperty, downloadStateColorProperty));

    public DocumentDownloadBindings(DocumentDownloadViewModel instance, boolean notify, boolean enabled) {
        super(instance, notify, enabled, properties);
    }

}
