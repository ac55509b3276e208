/*
 * Injector for DocumentDownloadItemViewModel whose apply assigns nothing, so injection leaves the
 * model as it was.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;

public final class DocumentDownloadItemViewModelInjector extends InstanceBinding<DocumentDownloadItemViewModel> {

    public DocumentDownloadItemViewModelInjector(Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(DocumentDownloadItemViewModel viewModel) {

    }
}
