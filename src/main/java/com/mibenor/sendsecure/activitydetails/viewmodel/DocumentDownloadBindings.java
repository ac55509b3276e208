/*
 * Declares the three bindable properties of a document-download row as typed keys and passes them
 * as one fixed list to the attributes base for a DocumentDownloadViewModel.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DocumentDownloadBindings extends com.dralanor.scratch.binding.AbstractAttributes<DocumentDownloadViewModel> {
    /**
     * Built with the raw ServiceKey constructor, so the generic type is checked only at this
     * assignment, as an unchecked conversion.
     */
    public static final ServiceKey<LabelState> fileNameProperty = new ServiceKey("fileName", "fileName", "setFileName", LabelState.class);
    public static final ServiceKey<LabelState> downloadStateProperty = new ServiceKey("downloadState", "downloadState", "setDownloadState", LabelState.class);
    /**
     * The color is a plain String key, unlike the two LabelState keys.
     */
    public static final ServiceKey<String> downloadStateColorProperty = new ServiceKey("downloadStateColor", "downloadStateColor", "setDownloadStateColor", String.class);

    /**
     * Unmodifiable, so this shared static key list cannot change at run time.
     */
    public static final List<? extends ServiceKey> properties = Collections.unmodifiableList(Arrays.asList(fileNameProperty, downloadStateProperty, downloadStateColorProperty));

    public DocumentDownloadBindings(DocumentDownloadViewModel instance, boolean notify, boolean enabled) {
        super(instance, notify, enabled, properties);
    }

}
