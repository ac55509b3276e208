/*
 * Container provider that builds a new DownloadStateRepositoryImpl from the container's
 * SendSecureService on each get(), so separate calls yield repositories with separate pending
 * maps.
 */
package com.mibenor.sendsecure.presentation.download;

import com.mibenor.sendsecure.api.service.SendSecureService;

public final class DownloadStateRepositoryProvider extends com.dralanor.inject.ContainerProvider<DownloadStateRepositoryImpl> {

    @Override
    public DownloadStateRepositoryImpl get() {
        return createRepository();
    }

    public DownloadStateRepositoryImpl createRepository() {
        return new DownloadStateRepositoryImpl(
                container.get(SendSecureService.class));
    }
}
