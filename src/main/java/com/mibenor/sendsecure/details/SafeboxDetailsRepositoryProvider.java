/*
 * Container provider that builds a new details repository on each get call. The repository's
 * recipient search service is resolved from the container with no qualifier.
 */
package com.mibenor.sendsecure.details;

import com.dralanor.b.context.token.TypeKey;
import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.annotation.Qualifier;
import com.mibenor.sendsecure.recipients.RecipientSearchService;

public final class SafeboxDetailsRepositoryProvider extends ContainerProvider {

    @Override
    public Object get() {
        return createDetailsRepository();
    }

    public SafeboxDetailsRepositoryImpl createDetailsRepository() {
        return new SafeboxDetailsRepositoryImpl(
        		container.get(TypeKey.of(RecipientSearchService.class), Qualifier.none()));
    }
}
