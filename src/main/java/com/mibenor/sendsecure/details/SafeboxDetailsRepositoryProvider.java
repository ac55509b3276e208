package com.mibenor.sendsecure.details;

import com.dralanor.inject.core.key.TypeKey;
import com.dralanor.inject.core.provider.BaseProvider;
import com.dralanor.inject.core.qualifier.Qualifier;
import com.mibenor.sendsecure.recipients.RecipientSearchService;

/**
 * Creates a new repository on every provide(), backed by the default RecipientSearchService
 * binding.
 */
public final class SafeboxDetailsRepositoryProvider extends BaseProvider {

    @Override
    public Object provide() {
        return createDetailsRepository();
    }

    public SafeboxDetailsRepositoryImpl createDetailsRepository() {
        return new SafeboxDetailsRepositoryImpl(
        		injector.getInstance(TypeKey.of(RecipientSearchService.class), Qualifier.none()));
    }
}
