/*
 * Builds the application's services for the ServiceProvider interface, and keeps the long-lived
 * ones in fields. The two thread-pool queues, the preferences and the network monitor are created
 * once per provider and returned on every call. Other getters, such as getClock and getCacheStore,
 * build a new object each time. The one contacts service is created on first use and is shared by
 * getDeviceInfo and getLocalContactsService.
 */
package com.mibenor.sendsecure.app;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import com.dralanor.scratch.core.applicationstate.ApplicationStateAndroid;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.okhttp.OkHttpRequestFactory;
import com.dralanor.scratch.core.network.ConnectionTypeProvider;
import com.dralanor.scratch.core.network.NetworkMonitor;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.operation.ThreadPoolOperationQueue;
import com.dralanor.scratch.core.storage.Preferences;
import com.dralanor.scratch.core.storage.SecureStorage;
import com.dralanor.scratch.core.storage.SecureStore;
import com.dralanor.scratch.core.storage.SharedPreferencesStorage;
import com.mibenor.sendsecure.common.Session;
import com.mibenor.sendsecure.di.ServiceProvider;
import com.mibenor.sendsecure.environment.Environment;
import com.mibenor.sendsecure.environment.ProductionEnvironment;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.model.DeviceInfoImpl;
import com.mibenor.sendsecure.model.DeviceType;
import com.mibenor.sendsecure.paths.CacheDirectoryProvider;
import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.mibenor.sendsecure.presentation.progress.ProgressListener;
import com.mibenor.sendsecure.service.AndroidLocalContactsService;
import com.mibenor.sendsecure.service.MainThreadExecutor;

import java.util.Locale;
import java.util.UUID;

import okhttp3.OkHttpClient;

/**
 * Creates the application's services once, for ServiceRegistry to put into the injection scope.
 */
public final class AppServiceProvider implements ServiceProvider {

    private final Context context;
    private final ApplicationStateAndroid applicationState;
    private final Preferences preferences;
    /**
     * Four worker threads run operations, so up to four can run at once.
     */
    private final ThreadPoolOperationQueue operationQueue = new ThreadPoolOperationQueue(4, "operation");
    /**
     * There is only one thread, so everything posted here runs one task at a time, in order.
     */
    private final ThreadPoolOperationQueue dispatchQueue = new ThreadPoolOperationQueue(1, "dispatch");
    private final NetworkMonitor networkMonitor;
    private AndroidLocalContactsService localContactsService;

    public AppServiceProvider(Context context, ApplicationStateAndroid applicationState) {
        this.context = context;
        this.applicationState = applicationState;
        // The private preferences file named "sendsecure" backs the device id that getAccount
        // stores.
        this.preferences = new SharedPreferencesStorage(context.getSharedPreferences("sendsecure", Context.MODE_PRIVATE), false);
        this.networkMonitor = new NetworkMonitor(context);
        // The monitor follows connectivity changes only once it receives their broadcasts.
        context.registerReceiver(networkMonitor, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public SecureStore getClock() {
        // Each call returns a new SecureStorage on the same context.
        return new SecureStorage(context);
    }

    /**
     * The listener only receives the progress that sign-in and start-up reset; nothing reads it back.
     */
    @Override
    public ProgressListener getAnalytics() {
        // The progress is accepted and dropped.
        return new ProgressListener() {
            @Override
            public void onProgress(int progress) {
            }
        };
    }

    @Override
    public CacheDirectoryProvider getPreferences() {
        return new CacheDirectoryProvider() {
            @Override
            public String getRootPath() {
                // The cache directory is read on each call, not stored.
                return context.getCacheDir().getAbsolutePath();
            }
        };
    }

    @Override
    public DispatchScheduler getNetworkManager() {
        // This is the same single-threaded queue that getRequestQueue returns, so dispatch work
        // and callbacks are run in order with each other.
        return dispatchQueue;
    }

    @Override
    public CallbackScheduler getRequestQueue() {
        return dispatchQueue;
    }

    @Override
    public OperationQueue getSerializer() {
        return operationQueue;
    }

    @Override
    public Session getSessionStore() {
        // Every call returns the one shared MainThreadExecutor instance.
        return MainThreadExecutor.getInstance();
    }

    @Override
    public ApplicationStateProvider getAppState() {
        return applicationState;
    }

    @Override
    public ConnectionTypeProvider getPlatformCallbacks() {
        // This is the monitor registered for connectivity broadcasts in the constructor.
        return networkMonitor;
    }

    @Override
    public Preferences getLogger() {
        return preferences;
    }

    @Override
    public HttpClient getCacheStore() {
        // Each call builds a new factory around a new OkHttpClient, so clients are not shared
        // between calls.
        return new OkHttpRequestFactory.Builder().setClient(new OkHttpClient()).build();
    }

    /**
     * The portal URL comes from the sendsecure.portalUrl setting, so runs and tests reach the
     * stand-in server on this machine.
     */
    @Override
    public Environment getSessionData() {
        return new ProductionEnvironment();
    }

    /**
     * The device id is made once and kept in the preferences, so the server sees one device across
     * runs.
     */
    @Override
    public DeviceInfo getAccount() {
        // A stored id is reused. Only the first call, when nothing is stored, generates and saves
        // a random UUID.
        String deviceId = preferences.getString("DeviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.putString("DeviceId", deviceId);
        }
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be found, the version is sent as null.
            version = null;
        }
        // The device type follows the smallest screen width: 600 dp or more gives PAD, so a 411 dp
        // phone reports PHONE. The name comes from the model and the language from the default
        // locale.
        return DeviceInfoImpl.builder()
                .withDeviceId(deviceId)
                .withDeviceName(Build.MODEL)
                .withDeviceType(context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? DeviceType.PAD : DeviceType.PHONE)
                .withLanguage(Locale.getDefault().getLanguage())
                .withApplicationVersion(version)
                .withApplicationName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .build();
    }

    /**
     * The participants presenters take the device's contacts as suggestions: the same service the
     * contacts screen uses.
     */
    @Override
    public ContactListSource getDeviceInfo() {
        // Shares the single instance that getLocalContactsService creates on first use.
        return getLocalContactsService();
    }

    @Override
    public AndroidLocalContactsService getLocalContactsService() {
        // The service is created on the first call and the same object is returned afterwards. No
        // lock guards this check.
        if (localContactsService == null) {
            localContactsService = new AndroidLocalContactsService(context);
        }
        return localContactsService;
    }
}
