package com.mibenor.sendsecure.di;

import com.dralanor.inject.f;
import com.dralanor.scratch.core.http.m;
import com.dralanor.scratch.core.json.d_2;
import com.dralanor.scratch.core.operation.e;
import com.dralanor.scratch.core.operation.k;
import com.dralanor.scratch.core.operation.p;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.errors.ErrorResponseMapper;
import com.mibenor.sendsecure.common.Session;
import com.mibenor.sendsecure.environment.AlwaysOffFeatureFlag;
import com.mibenor.sendsecure.environment.Environment;
import com.mibenor.sendsecure.environment.FeatureFlag;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.mibenor.sendsecure.paths.CacheDirectoryProvider;
import com.mibenor.sendsecure.presentation.progress.ProgressListener;
import com.mibenor.sendsecure.safebox.text.LocaleUtil;

import java.util.HashMap;

public class ServiceRegistry {
    /**
     * English is set first, then the device language, so English is expected to cover what the
     * device language lacks.
     */
    private static com.dralanor.circumflex.ResourceTranslator createTranslator(DeviceInfo deviceInfo) {
        com.dralanor.circumflex.ResourceTranslator translator = new com.dralanor.circumflex.ResourceTranslator();
        translator.loadStream(ServiceRegistry.class.getResourceAsStream("/translations.json"));
        translator.setLocaleWithDefault("en");
        translator.setLocale(LocaleUtil.getLanguageCode(deviceInfo.getLanguage()));
        return translator;
    }

    /**
     * Fills the AppScope container before services and tasks look things up, and anything
     * registered later under the same type may replace these. getAccount is read twice, once for
     * the container and once for the translator.
     */
    public static void register(ServiceProvider provider) {
        f container = AppScope.init();

        Environment environment = provider.getSessionData();
        container.a(com.dralanor.scratch.core.applicationstate.a_2.class, provider.getAppState());
        container.a(Environment.class, environment);
        container.a(DeviceInfo.class, provider.getAccount());
        container.a(Session.class, provider.getSessionStore());
        container.a(k.class, provider.getRequestQueue());
        container.a(p.class, provider.getSerializer());
        container.a(e.class, provider.getNetworkManager());
        container.a(m.class, provider.getCacheStore());
        container.a(com.dralanor.scratch.core.m.b_2.a_2.class, com.dralanor.scratch.a_2.b());
        container.a(d_2.class, com.dralanor.scratch.a_2.c());
        container.a(com.dralanor.scratch.core.i.b_2.class, com.dralanor.scratch.a_2.a());
        container.a(com.dralanor.scratch.core.a.b_2.class, provider.getPlatformCallbacks());
        container.a(com.dralanor.scratch.core.l.c_2.class, provider.getLogger());
        container.a(com.dralanor.circumflex.Translator.class, createTranslator(provider.getAccount()));
        container.a(com.dralanor.scratch.core.h.a.b_2.class, new ErrorResponseMapper());
        container.a(CacheDirectoryProvider.class, provider.getPreferences());
        container.a(ContactListSource.class, provider.getDeviceInfo());
        container.a(ProgressListener.class, provider.getAnalytics());
        // Every feature flag check reads as off.
        container.a(FeatureFlag.class, new AlwaysOffFeatureFlag());
        container.a(com.dralanor.scratch.core.l.b_2.class, provider.getClock());
        container.a(com.dralanor.b.a.a.c_2.class, new com.dralanor.b.a.a.b_2(new HashMap<String, Object>()));
    }
}
