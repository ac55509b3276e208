/*
 * Injection binding for SafeboxAutomaticallyAddedParticipantsViewModel. Its apply leaves the
 * instance unchanged.
 */
package com.mibenor.sendsecure.createsafebox;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;

public final class AutomaticallyAddedParticipantsViewModelListener extends InstanceBinding<SafeboxAutomaticallyAddedParticipantsViewModel> {
    public AutomaticallyAddedParticipantsViewModelListener(final Container container) {
        super(container);
    }
    /**
     * Empty body: applying this binding performs no work on the instance.
     */
    @Override
    public void apply(final SafeboxAutomaticallyAddedParticipantsViewModel instance) {
    }
}
