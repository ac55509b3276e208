/*
 * Declares the six property keys of a document row and hands them to the binding attribute base
 * class for a DocumentViewModel. Each key carries the property name twice, the setter name and the
 * value type, so each setter name has to match the corresponding setter method in
 * DocumentViewModel.
 */
package com.mibenor.sendsecure.message.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ProgressState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DocumentViewModelProperties extends AbstractAttributes<DocumentViewModel> {
    public static final ServiceKey<LabelState> nameProperty = new ServiceKey<LabelState>("name", "name", "setName", LabelState.class);
    public static final ServiceKey<LabelState> sizeProperty = new ServiceKey<LabelState>("size", "size", "setSize", LabelState.class);
    public static final ServiceKey<ImageViewModelContract> iconProperty = new ServiceKey<ImageViewModelContract>("icon", "icon", "setIcon", ImageViewModelContract.class);
    public static final ServiceKey<ProgressState> downloadProgressProperty = new ServiceKey<ProgressState>("downloadProgress", "downloadProgress", "setDownloadProgress", ProgressState.class);
    public static final ServiceKey<LabelState> fingerprintProperty = new ServiceKey<LabelState>("fingerprint", "fingerprint", "setFingerprint", LabelState.class);
    /**
     * A Boolean key for the primitive enabled flag, which setEnabled(boolean) sets.
     */
    public static final ServiceKey<Boolean> enabledProperty = new ServiceKey<Boolean>("enabled", "enabled", "setEnabled", Boolean.class);

    /**
     * A fixed, read-only list in declaration order. DocumentViewModel's change events use these
     * same constants.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(
            Arrays.asList(
                    nameProperty, sizeProperty, iconProperty, downloadProgressProperty, fingerprintProperty, enabledProperty
            )
    );

    /**
     * Both flags go straight to the base class. DocumentViewModel passes enabled true and debug
     * false.
     */
    public DocumentViewModelProperties(DocumentViewModel object, boolean enabled, boolean debug) {
        super(object, enabled, debug, allProperties);
    }
}
