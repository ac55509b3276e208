/*
 * Builds an ErrorPresenter for the container, taking its Translator and ConnectionTypeProvider
 * from the container with no qualifier.
 */
package com.mibenor.sendsecure.errors;

import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.circumflex.Translator;
import com.dralanor.scratch.core.network.ConnectionTypeProvider;

public final class ErrorPresenterProvider extends ContainerProvider {
    @Override
    public Object get() {
        return createPresenter();
    }

    public ErrorPresenter createPresenter() {
        // A new presenter is made on each get call; nothing is kept between calls.
        return new ErrorPresenter(container.get(TypeKey.of(Translator.class), Qualifier.none()), container.get(TypeKey.of(ConnectionTypeProvider.class), Qualifier.none()));
    }
}
