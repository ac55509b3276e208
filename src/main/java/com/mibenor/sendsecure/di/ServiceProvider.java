/*
 * Supplies the platform-specific objects that ServiceRegistry.register copies into the AppScope
 * container, one entry per getter. The container key is each getter's return type, not its name,
 * so getClock's SecureStore is stored under SecureStore and getLogger's Preferences under
 * Preferences. getAccount's DeviceInfo is both registered and used to build the translator. Each
 * getter is called there once, except getAccount, which is called twice.
 */
package com.mibenor.sendsecure.di;

import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.network.ConnectionTypeProvider;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.storage.Preferences;
import com.dralanor.scratch.core.storage.SecureStore;
import com.mibenor.sendsecure.common.Session;
import com.mibenor.sendsecure.environment.Environment;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.mibenor.sendsecure.paths.CacheDirectoryProvider;
import com.mibenor.sendsecure.presentation.progress.ProgressListener;
import com.mibenor.sendsecure.service.AndroidLocalContactsService;

public interface ServiceProvider {
    SecureStore getClock();

    ProgressListener getAnalytics();

    CacheDirectoryProvider getPreferences();

    DispatchScheduler getNetworkManager();

    CallbackScheduler getRequestQueue();

    OperationQueue getSerializer();

    Session getSessionStore();

    ApplicationStateProvider getAppState();

    ConnectionTypeProvider getPlatformCallbacks();

    Preferences getLogger();

    HttpClient getCacheStore();

    Environment getSessionData();

    DeviceInfo getAccount();

    ContactListSource getDeviceInfo();

    AndroidLocalContactsService getLocalContactsService();
}
