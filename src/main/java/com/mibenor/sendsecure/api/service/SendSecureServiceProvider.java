/*
 * Supplies the injection container with a SendSecureServiceImpl whose six collaborators are each
 * looked up by type with no qualifier.
 */
package com.mibenor.sendsecure.api.service;

import com.dralanor.circumflex.Translator;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.annotation.Qualifier;
import com.mibenor.sendsecure.api.SendSecureApiService;
import com.mibenor.sendsecure.messages.loader.SecureMessageLoaderFactory;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.files.FileCache;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;

public final class SendSecureServiceProvider extends ContainerProvider {
    @Override
    public Object get()
    {
        return createSendSecureService();
    }

    /**
     * Arguments follow the constructor's order, which puts SecureMessageLoaderFactory before
     * SendSecureApiService. Each call to get builds a new instance.
     */
    public SendSecureServiceImpl createSendSecureService()
    {
        return new SendSecureServiceImpl(container.get(TypeKey.of(SecureMessageLoaderFactory.class), Qualifier.none()), container.get(TypeKey.of(SendSecureApiService.class), Qualifier.none()), container.get(TypeKey.of(FileCache.class), Qualifier.none()), container.get(TypeKey.of(EncryptionKeyStore.class), Qualifier.none()), container.get(TypeKey.of(SafeboxRepository.class), Qualifier.none()), container.get(TypeKey.of(Translator.class), Qualifier.none()));
    }
}
