package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.circumflex.Translator;
import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.runtime.key.TypeKey;
import com.dralanor.inject.runtime.qualifier.Qualifier;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;

public final class ManageAttachmentsViewModelInjector extends InstanceBinding<ManageAttachmentsViewModelImpl> {
    public ManageAttachmentsViewModelInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(ManageAttachmentsViewModelImpl o) {
        // Fills all four package-private dependencies used by the constructor and handlers.
        o.uploadService = container.resolve(TypeKey.of(DraftStore.class), Qualifier.none());
        o.errorNotifier = container.resolve(TypeKey.of(ErrorView.class), Qualifier.none());
        o.fileValidator = container.resolve(TypeKey.of(SafeboxRepository.class), Qualifier.none());
        o.resources = container.resolve(TypeKey.of(Translator.class), Qualifier.none());
    }
}
