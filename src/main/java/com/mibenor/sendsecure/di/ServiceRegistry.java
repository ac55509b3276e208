/*
 * Builds the application's dependency container at startup: register pulls objects from a
 * ServiceProvider, adds a few fixed ones from ScratchConfiguration or created on the spot, and
 * stores each under the type later lookups use. createTranslator is the only helper and runs
 * inside register. FileUploadTask reads these entries back through AppScope.init(), so register
 * has to finish before such a task is constructed.
 */
package com.mibenor.sendsecure.di;

import com.dralanor.b.context.template.MapSettings;
import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.inject.Container;
import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.json.JsonDocumentFactory;
import com.dralanor.scratch.core.json.JsonFactory;
import com.dralanor.scratch.core.network.ConnectionTypeProvider;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.storage.Preferences;
import com.dralanor.scratch.core.storage.SecureStore;
import com.dralanor.scratch.core.timer.TimerModule;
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
import com.mibenor.sendsecure.service.AndroidLocalContactsService;

import java.util.HashMap;

public class ServiceRegistry {
    /**
     * Loads strings from the translations.json classpath resource, sets English as the default
     * locale, and then applies the device language as mapped by LocaleUtil; the default is set
     * before the device locale is applied.
     */
    private static com.dralanor.circumflex.ResourceTranslator createTranslator(DeviceInfo deviceInfo) {
        com.dralanor.circumflex.ResourceTranslator translator = new com.dralanor.circumflex.ResourceTranslator();
        translator.loadStream(ServiceRegistry.class.getResourceAsStream("/translations.json"));
        translator.setLocaleWithDefault("en");
        translator.setLocale(LocaleUtil.getLanguageCode(deviceInfo.getLanguage()));
        return translator;
    }

    /**
     * Fills the AppScope container before services and tasks look things up; anything registered
     * later under the same type does not replace these, as the earliest registration wins. getAccount is read twice, once for
     * the container and once for the translator.
     */
    public static void register(ServiceProvider provider) {
        // AppScope.init() yields the container that FileUploadTask also obtains through
        // AppScope.init() when it looks up its dependencies.
        Container container = AppScope.init();

        Environment environment = provider.getSessionData();
        container.register(ApplicationStateProvider.class, provider.getAppState());
        container.register(Environment.class, environment);
        container.register(DeviceInfo.class, provider.getAccount());
        container.register(Session.class, provider.getSessionStore());
        container.register(CallbackScheduler.class, provider.getRequestQueue());
        container.register(OperationQueue.class, provider.getSerializer());
        container.register(DispatchScheduler.class, provider.getNetworkManager());
        container.register(HttpClient.class, provider.getCacheStore());
        // These three entries come from ScratchConfiguration's static getters rather than the
        // provider, so a ServiceProvider implementation has no say over them; JsonDocumentFactory
        // is filled from getButtonFactory.
        container.register(TimerModule.TimerFactory.class, ScratchConfiguration.getTimerFactory());
        container.register(JsonDocumentFactory.class, ScratchConfiguration.getButtonFactory());
        container.register(JsonFactory.class, ScratchConfiguration.getJsonFactory());
        container.register(ConnectionTypeProvider.class, provider.getPlatformCallbacks());
        container.register(Preferences.class, provider.getLogger());
        // The translator is built here rather than supplied by the provider and depends on the
        // device language, so the DeviceInfo it reads comes from a second getAccount call, not
        // from the instance registered above.
        container.register(com.dralanor.circumflex.Translator.class, createTranslator(provider.getAccount()));
        // ErrorResponseMapper is the RequestMapper that FileUploadTask fetches for its HTTP
        // operation.
        container.register(RequestMapper.class, new ErrorResponseMapper());
        container.register(CacheDirectoryProvider.class, provider.getPreferences());
        container.register(ContactListSource.class, provider.getDeviceInfo());
        container.register(ProgressListener.class, provider.getAnalytics());
        // FeatureFlag is always an AlwaysOffFeatureFlag here, and the provider has no getter for
        // it.
        container.register(FeatureFlag.class, new AlwaysOffFeatureFlag());
        container.register(SecureStore.class, provider.getClock());
        // PreferenceStore starts from a new, empty HashMap each time register runs, with no values
        // taken from the provider.
        container.register(PreferenceStore.class, new MapSettings(new HashMap<String, Object>()));
        container.register(AndroidLocalContactsService.class, provider.getLocalContactsService());
    }
}
