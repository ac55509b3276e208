package com.mibenor.sendsecure.presentation.download;

import com.mibenor.sendsecure.api.service.SendSecureService;

public final class DownloadStateRepositoryProvider extends com.dralanor.b.a.b.a_2 {

    @Override
    public Object a() {
        return createRepository();
    }

    /**
     * The repository is built with the service resolved from the injection container.
     */
    public DownloadStateRepositoryImpl createRepository() {
        return new DownloadStateRepositoryImpl(
                a.b(com.dralanor.b.a.d.a_2.a(SendSecureService.class), com.dralanor.b.a.c.a_2.a()));
    }
}
