/*
 * Supplies ManageAttachmentsViewModelImpl with its four dependencies, each looked up by type with
 * no qualifier from the bound container: the draft store, error view, safebox repository and
 * translator.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.circumflex.Translator;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;

public final class ManageAttachmentsViewModelInjector extends InstanceBinding<ManageAttachmentsViewModelImpl> {
    public ManageAttachmentsViewModelInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(ManageAttachmentsViewModelImpl o) {
        // The model reads uploadService while building its rows in the constructor, so this field
        // has to be filled before that step.
        o.uploadService = boundContainer.get(TypeKey.of(DraftStore.class), Qualifier.none());
        o.errorNotifier = boundContainer.get(TypeKey.of(ErrorView.class), Qualifier.none());
        // Assigned to the field the model uses for both the file-type and file-size checks before
        // uploading.
        o.fileValidator = boundContainer.get(TypeKey.of(SafeboxRepository.class), Qualifier.none());
        o.resources = boundContainer.get(TypeKey.of(Translator.class), Qualifier.none());
    }
}
