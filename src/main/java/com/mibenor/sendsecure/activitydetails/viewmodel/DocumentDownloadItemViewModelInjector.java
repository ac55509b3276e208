package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;

/**
 * Empty injector, because DocumentDownloadItemViewModel has no injected fields.
 */
public final class DocumentDownloadItemViewModelInjector extends b_2<DocumentDownloadItemViewModel> {

    public DocumentDownloadItemViewModelInjector(f boundContainer) {
        super(boundContainer);
    }

    @Override
    public void a(DocumentDownloadItemViewModel viewModel) {

    }
}
