/*
 * Container binding that fills the four package-private service fields of a
 * SafeBoxMessageDraftViewModel from the bound container, looking each up by its class with no
 * qualifier.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import static com.dralanor.b.context.token.TypeKey.of;
import static com.dralanor.b.context.annotation.Qualifier.none;

import com.dralanor.circumflex.Translator;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;
import com.mibenor.sendsecure.errors.ErrorView;

public final class SafeBoxMessageDraftViewModelInjector extends InstanceBinding<SafeBoxMessageDraftViewModel> {
    public SafeBoxMessageDraftViewModelInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(SafeBoxMessageDraftViewModel viewModel) {
        // These are plain field assignments, so they work only from this package, and they must
        // run before the view model uses any of these services.
        viewModel.attachmentService = boundContainer.get(of(DraftStore.class), none());
        viewModel.errorNotifier = boundContainer.get(of(ErrorView.class), none());
        viewModel.attachmentLoader = boundContainer.get(of(SafeboxRepository.class), none());
        viewModel.localizer = boundContainer.get(of(Translator.class), none());
    }
}
