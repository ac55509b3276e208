/*
 * Fills in an UploadAttachmentViewModel by looking up the unqualified DraftStore in the container
 * and assigning it to the model's uploadService field.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.mibenor.sendsecure.draft.DraftStore;

public final class AttachmentViewModelInjector extends InstanceBinding<UploadAttachmentViewModel> {
    public AttachmentViewModelInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(UploadAttachmentViewModel o) {
        // The model subscribes to upload progress through uploadService in its constructor, so
        // this assignment has to happen before that step.
        o.uploadService = boundContainer.get(TypeKey.of(DraftStore.class), Qualifier.none());
    }
}
