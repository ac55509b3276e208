/*
 * Fills DocumentPresenter's three package-private service fields from the bound container. Each
 * field is looked up by its type with no qualifier, and the presenter's download, cache and file
 * checks depend on these fields being set.
 */
package com.mibenor.sendsecure.message.viewmodel;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.presentation.download.DownloadStateRepository;
import com.mibenor.sendsecure.files.FileCache;

public final class DocumentPresenterInjector extends InstanceBinding<DocumentPresenter> {

    public DocumentPresenterInjector(Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(DocumentPresenter instance) {

        instance.downloadService = boundContainer.get(TypeKey.of(SendSecureService.class), Qualifier.none());
        instance.fileService = boundContainer.get(TypeKey.of(FileCache.class), Qualifier.none());
        instance.cacheService = boundContainer.get(TypeKey.of(DownloadStateRepository.class), Qualifier.none());
    }
}
