/*
 * Injection binding for PrivilegedParticipantViewModel. Its apply leaves the instance unchanged.
 */
package com.mibenor.sendsecure.createsafebox;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;

public final class PrivilegedParticipantViewModelListener extends InstanceBinding<PrivilegedParticipantViewModel> {
    public PrivilegedParticipantViewModelListener(final Container container) {
        super(container);
    }
    /**
     * Empty body: the instance passes through unmodified.
     */
    @Override
    public void apply(final PrivilegedParticipantViewModel instance) {
    }
}
