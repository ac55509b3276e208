package com.mibenor.sendsecure.di;

import com.dralanor.scratch.core.http.m;
import com.dralanor.scratch.core.operation.e;
import com.dralanor.scratch.core.operation.k;
import com.dralanor.scratch.core.operation.p;
import com.mibenor.sendsecure.common.Session;
import com.mibenor.sendsecure.environment.Environment;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.mibenor.sendsecure.paths.CacheDirectoryProvider;
import com.mibenor.sendsecure.presentation.progress.ProgressListener;

/**
 * Supplies the objects that ServiceRegistry.register puts into the container. The getter names do
 * not always match their return types, such as getDeviceInfo returning ContactListSource, so
 * register goes by the types.
 */
public interface ServiceProvider {
    com.dralanor.scratch.core.l.b_2 getClock();

    ProgressListener getAnalytics();

    CacheDirectoryProvider getPreferences();

    e getNetworkManager();

    k getRequestQueue();

    p getSerializer();

    Session getSessionStore();

    com.dralanor.scratch.core.applicationstate.a_2 getAppState();

    com.dralanor.scratch.core.a.b_2 getPlatformCallbacks();

    com.dralanor.scratch.core.l.c_2 getLogger();

    m getCacheStore();

    Environment getSessionData();

    DeviceInfo getAccount();

    ContactListSource getDeviceInfo();
}
