package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.runtime.key.TypeKey;
import com.dralanor.inject.runtime.qualifier.Qualifier;
import com.mibenor.sendsecure.draft.DraftStore;

public final class AttachmentViewModelInjector extends InstanceBinding<UploadAttachmentViewModel> {
    public AttachmentViewModelInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(UploadAttachmentViewModel o) {
        // Sets the package-private uploadService before the constructor's bindObservers subscribes
        // to it.
        o.uploadService = container.resolve(TypeKey.of(DraftStore.class), Qualifier.none());
    }
}
