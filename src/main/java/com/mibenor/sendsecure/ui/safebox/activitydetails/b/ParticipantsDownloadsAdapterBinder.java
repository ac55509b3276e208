package com.mibenor.sendsecure.ui.safebox.activitydetails.b;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.safebox.activitydetails.downloads.ParticipantsDownloadsAdapter;

/**
 * Injection binding for ParticipantsDownloadsAdapter; the adapter declares no injected members, so
 * applying it leaves the instance as it is.
 */
public final class ParticipantsDownloadsAdapterBinder extends InstanceBinding<ParticipantsDownloadsAdapter> {

    public ParticipantsDownloadsAdapterBinder(Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(ParticipantsDownloadsAdapter instance) {
    }
}
