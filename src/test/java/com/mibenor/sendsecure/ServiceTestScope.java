package com.mibenor.sendsecure;

import android.content.Context;

import com.dralanor.b.context.template.MapSettings;
import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.circumflex.ResourceTranslator;
import com.dralanor.circumflex.Translator;
import com.dralanor.inject.Container;
import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.http.okhttp.OkHttpRequestFactory;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.operation.ThreadPoolOperationQueue;
import com.dralanor.scratch.core.storage.Preferences;
import com.dralanor.scratch.core.storage.SecureStorage;
import com.dralanor.scratch.core.storage.SecureStore;
import com.dralanor.scratch.core.storage.SharedPreferencesStorage;
import com.mibenor.sendsecure.api.SafeboxApiImpl;
import com.mibenor.sendsecure.api.SendSecureApiService;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.api.service.SendSecureServiceProvider;
import com.mibenor.sendsecure.auth.AuthHeaderProviderFactory;
import com.mibenor.sendsecure.auth.device.DeviceService;
import com.mibenor.sendsecure.auth.device.DeviceServiceImpl;
import com.mibenor.sendsecure.auth.portal.PortalService;
import com.mibenor.sendsecure.auth.portal.PortalServiceImpl;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.auth.server.AuthenticationManagerProvider;
import com.mibenor.sendsecure.auth.token.UserTokenService;
import com.mibenor.sendsecure.auth.token.UserTokenServiceImpl;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.encryption.EncryptionKeyStoreFactory;
import com.mibenor.sendsecure.enterprise.api.EnterpriseApi;
import com.mibenor.sendsecure.enterprise.api.EnterpriseApiImpl;
import com.mibenor.sendsecure.environment.Environment;
import com.mibenor.sendsecure.environment.ProductionEnvironment;
import com.mibenor.sendsecure.errors.ErrorResponseMapper;
import com.mibenor.sendsecure.favorites.FavoritesApi;
import com.mibenor.sendsecure.favorites.FavoritesApiImpl;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.model.DeviceInfoImpl;
import com.mibenor.sendsecure.model.DeviceType;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.presentation.device.DeviceTokenManager;
import com.mibenor.sendsecure.presentation.device.DeviceTokenManagerProvider;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;
import com.mibenor.sendsecure.safeboxes.SafeboxRepositoryProvider;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StandInServer;

/**
 * The network and service layer joined as injection.AppScope and ServiceRegistry join it, talking
 * to the stand-in server on 127.0.0.1: its portal URL reaches the app through the
 * sendsecure.portalUrl setting, and AuthenticationManagerImpl fills the base URLs from there.
 */
public class ServiceTestScope extends Container {

    public static StandInServer startServer() throws Exception {
        ScratchConfiguration.configure(new DefaultConfigurator());
        StandInServer server = StandInServer.start(0, "stubs/seed.json");
        System.setProperty("sendsecure.portalUrl", server.getUrl());
        return server;
    }

    /** A scope whose AuthenticationManager is set on the seed's cloud permalink. */
    public static ServiceTestScope forCloud(StandInServer server) {
        ServiceTestScope scope = new ServiceTestScope();
        scope.get(AuthenticationManager.class).setServerType(Endpoint.forCloud(server.permalink));
        return scope;
    }

    /** Takes the first value the observable gives, waiting for the call to the server. */
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        final BlockingQueue<T> values = new ArrayBlockingQueue<>(1);
        observable.subscribe(new Observable.Consumer<T>() {
            @Override
            public void onNext(Observable.Subscription subscription, T value) {
                subscription.cancel();
                values.offer(value);
            }
        });
        return values.poll(10, TimeUnit.SECONDS);
    }

    @Override
    protected void bind() {
        ThreadPoolOperationQueue queue = new ThreadPoolOperationQueue(2, "test");
        register(CallbackScheduler.class, queue);
        register(OperationQueue.class, queue);
        register(DispatchScheduler.class, queue);
        register(HttpClient.class, new OkHttpRequestFactory.Builder().build());
        register(RequestMapper.class, new ErrorResponseMapper());
        register(PreferenceStore.class, new MapSettings(new HashMap<String, Object>()));
        register(Preferences.class, new SharedPreferencesStorage(RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE), true));
        register(SecureStore.class, new SecureStorage(RuntimeEnvironment.getApplication()));
        register(Environment.class, new ProductionEnvironment());
        register(DeviceInfo.class, DeviceInfoImpl.builder().withDeviceId("device-1").withDeviceName("phone")
                .withDeviceType(DeviceType.PHONE).withLanguage("en-US").withApplicationName("SendSecure").build());
        register(Tracker.class, new AuthHeaderProviderFactory(), true);
        register(AuthenticationManager.class, new AuthenticationManagerProvider(), true);
        register(DeviceTokenManager.class, new DeviceTokenManagerProvider(), true);
        register(EncryptionKeyStore.class, new EncryptionKeyStoreFactory(), true);
        register(SafeboxRepository.class, new SafeboxRepositoryProvider(), true);
        register(Translator.class, new ResourceTranslator());
        register(SendSecureService.class, new SendSecureServiceProvider(), true);
        register(SendSecureApiService.class, new SafeboxApiImpl(this, "{sendsecureBaseUrl}"));
        register(EnterpriseApi.class, new EnterpriseApiImpl(this, "{sendsecureBaseUrl}"));
        register(FavoritesApi.class, new FavoritesApiImpl(this, "{sendsecureBaseUrl}"));
        register(DeviceService.class, new DeviceServiceImpl(this, "{sendsecureBaseUrl}"));
        register(PortalService.class, new PortalServiceImpl(this, "{portalDiscoveryBaseUrl}"));
        register(UserTokenService.class, new UserTokenServiceImpl(this, "{portalDiscoveryBaseUrl}"));
    }
}
