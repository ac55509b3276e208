/*
 * Manages sign-in state for the client. The constructor restores the saved server type, discovery
 * URLs and authentication info; the class then logs in, logs out and reports changes through
 * authenticatedSubject. For an on-premise server, login posts credentials straight to the token
 * service. For other server types it first discovers the portal and SendSecure base URLs from the
 * permalink, then runs the same token request. Base URLs live in keyValueStore for the running
 * process and are mirrored in preferences so the constructor can restore them; authentication info
 * is kept as JSON in secureStore.
 */
package com.mibenor.sendsecure.auth.server;

import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.b.context.template.MapSettings;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.json.JsonDocumentFactory;
import com.dralanor.scratch.core.observable.ConstantObservable;
import com.dralanor.scratch.core.observable.Mapper;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.PairObservable;
import com.dralanor.scratch.core.observable.ParentMapper;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.operation.ResultImpl;
import com.dralanor.scratch.core.operation.ScratchError;
import com.dralanor.scratch.core.storage.Preferences;
import com.dralanor.scratch.core.storage.SecureStore;
import com.mibenor.sendsecure.errors.ServerErrorCode;
import com.mibenor.sendsecure.auth.portal.PortalService;
import com.mibenor.sendsecure.auth.token.UserTokenService;
import com.mibenor.sendsecure.environment.Environment;
import com.mibenor.sendsecure.model.AuthenticationBodyImpl;
import com.mibenor.sendsecure.model.AuthenticationInfo;
import com.mibenor.sendsecure.model.AuthenticationInfoAdapter;
import com.mibenor.sendsecure.model.AuthenticationInfoImpl;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.model.SecureLinkSettings;
import com.mibenor.sendsecure.presentation.device.DeviceTokenManager;
import com.mibenor.sendsecure.files.FileCache;
import com.mibenor.sendsecure.presentation.progress.ProgressListener;

public class AuthenticationManagerImpl implements AuthenticationManager {
    private final UserTokenService appSettings;
    private final PortalService serverSettings;
    /**
     * Holds the runtime base URLs and permalink. The constructor requires the injected
     * PreferenceStore to be a MapSettings and fails with ClassCastException otherwise.
     */
    private final MapSettings keyValueStore;
    private final Preferences preferences;
    private final SecureStore secureStore;
    private final DeviceInfo appInfo;
    private final Environment urlProvider;
    private final DeviceTokenManager logoutHelper;
    private final FileCache cacheCleaner;
    private final ProgressListener activityCounter;
    private final Subject<Boolean> authenticatedSubject = new Subject<>(true);
    private final JsonDocumentFactory jsonParser;
    private final AuthenticationInfoAdapter authInfoMapper = new AuthenticationInfoAdapter();
    /**
     * Null means signed out; isAuthenticated reads only this field.
     */
    private AuthenticationInfo authInfo;

    private Endpoint serverType;

    AuthenticationManagerImpl(Preferences preferences,JsonDocumentFactory jsonParser, UserTokenService appSettings, PreferenceStore keyValueStore,
                              DeviceInfo appInfo, Environment urlProvider,
                              FileCache cacheCleaner, DeviceTokenManager logoutHelper,
                              ProgressListener activityCounter, PortalService serverSettings, SecureStore secureStore)
    {
        this.preferences = preferences;
        this.jsonParser = jsonParser;
        this.appSettings = appSettings;
        this.keyValueStore = (MapSettings) keyValueStore;
        this.appInfo = appInfo;
        this.secureStore = secureStore;
        // restoreAuthInfo reads preferences, secureStore and jsonParser, so those must be assigned
        // first.
        authInfo = restoreAuthInfo();
        this.urlProvider = urlProvider;
        this.cacheCleaner = cacheCleaner;
        // restoreServerType calls saveServerUrls, which uses keyValueStore and urlProvider, both
        // already assigned.
        serverType = restoreServerType();
        this.logoutHelper = logoutHelper;
        this.activityCounter = activityCounter;
        this.serverSettings = serverSettings;
        // Runs after restoreServerType so that persisted discovery URLs overwrite the base URLs
        // saveServerUrls just wrote.
        restoreDiscoveryUrls();
        // Seeds the stream with the restored state, so subscribers get false when no stored info
        // was restored.
        authenticatedSubject.onNext(isAuthenticated());
    }

    @Override
    public Observable<Result<AuthenticationInfo>> login(String email, String password, String otp)
    {
        // Any server type other than ON_PREMISE, including CLOUD, goes through discovery first.
        if(getServerType() == Endpoint.ON_PREMISE) {
            return loginOnPremise(email, password, otp);
        }
        return loginCloud(email, password, otp);
    }

    @Override
    public Endpoint getServerType()
    {
        return serverType;
    }

    @Override
    public void setServerType(Endpoint serverType)
    {
        this.serverType = serverType;
        // The type is persisted before the URLs are rewritten, so restoreServerType can rebuild
        // the same URLs on the next start.
        saveServerType(serverType);
        saveServerUrls(serverType);
        if(serverType == Endpoint.ON_PREMISE)
        {
            // Cached cloud discovery URLs must not override the on-premise base URLs at startup.
            preferences.putString("PORTAL_DISCOVERY_URL", null);
            preferences.putString("SENDSECURE_DISCOVERY_URL", null);
        }
    }

    @Override
    public boolean isAuthenticated()
    {
        return authInfo != null;
    }

    @Override
    public Observable<Boolean> observeAuthenticated() {
        return authenticatedSubject;
    }

    @Override
    public Observable<Boolean> logout()
    {
        final Subject<Boolean> subject = new Subject<>(true);

        // Cleanup waits for unregister to report and runs whatever Boolean it reports; the
        // returned subject emits true once cleanup finishes.
        logoutHelper.unregister().single().subscribeSilently(new Observable.SafeConsumer<Boolean, AuthenticationManagerImpl>(this) {
            @Override
            protected void accept(Observable.Subscription subscription, Boolean value, AuthenticationManagerImpl self) {
                self.activityCounter.onProgress(0);
                self.authInfo = null;
                self.preferences.putString("PORTAL_DISCOVERY_URL", null);
                self.preferences.putString("SENDSECURE_DISCOVERY_URL", null);
                // Listeners learn of the sign-out before the stored JSON is removed and the file
                // cache cleared. The base URLs in keyValueStore are left as they are.
                self.authenticatedSubject.updateValue(false);
                self.clearAuthInfo();
                self.cacheCleaner.clear();
                subject.onNext(true);
            }
        });
        return subject;
    }

    @Override
    public AuthenticationInfo getAuthInfo()
    {
        return authInfo;
    }

    /**
     * Discovery must succeed before the token request runs. A discovery failure, or the
     * mapWithoutParent case, yields a single INVALID_PERMALINK error with an empty message
     * instead.
     */
    private Observable<Result<AuthenticationInfo>> loginCloud(final String email, final String password, final String otp)
    {
        return discoverServerUrls().flatMap(new ParentMapper<Result<Boolean>, Observable<Result<AuthenticationInfo>>, AuthenticationManagerImpl>(this) {
            @Override
            protected Observable<Result<AuthenticationInfo>> mapWithParent(Result<Boolean> value, AuthenticationManagerImpl self) {
                if(value.isSuccess())
                {
                    // The discovered URLs are now in keyValueStore, and the same request as the
                    // on-premise path is sent.
                    return self.loginOnPremise(email, password, otp);
                }
                return invalidPermalink();
            }

            @Override
            protected Observable<Result<AuthenticationInfo>> mapWithoutParent() {
                return invalidPermalink();
            }

            protected Observable<Result<AuthenticationInfo>> invalidPermalink()
            {
                return ConstantObservable.just(new ResultImpl<AuthenticationInfo>(new ScratchError(ServerErrorCode.INVALID_PERMALINK.getCode(),"")));
            }
        });
    }

    /**
     * Memory, secure storage and the authenticated stream are updated together, so a restart
     * restores the same signed-in state.
     */
    private void saveAuthInfo(AuthenticationInfo info)
    {
        authInfo = info;
        persistAuthInfo(info);
        authenticatedSubject.updateValue(true);
    }

    /**
     * The permalink is always stored. On-premise servers derive both base URLs from the
     * organization: organization X gives portal base X and SendSecure base X/api/v2. Other types
     * take the portal base from urlProvider and leave the SendSecure base for discovery to fill.
     */
    private void saveServerUrls(Endpoint serverType)
    {
        keyValueStore.setValue("sendsecurePermalink", serverType.getEndpoint());
        if(serverType == Endpoint.ON_PREMISE)
        {
            keyValueStore.setValue("portalDiscoveryBaseUrl", serverType.getOrganization());
            keyValueStore.setValue("sendsecureBaseUrl", serverType.getOrganization()+"/api/v2");
        }
        else
        {
            keyValueStore.setValue("portalDiscoveryBaseUrl", urlProvider.getUrl());
        }
    }

    private void persistAuthInfo(AuthenticationInfo authInfo)
    {
        secureStore.put("AUTHENTICATION_INFO", authInfoMapper.toJson(authInfo));
    }

    /**
     * Despite its name, this also serves the cloud path after discovery. The permalink comes from
     * the current server type, so that type must be set before calling.
     */
    private Observable<Result<AuthenticationInfo>> loginOnPremise(final String email, String password, String otp)
    {
        AuthenticationBodyImpl body = new AuthenticationBodyImpl.AuthenticationBodyBuilder()
                .applicationType("SendSecure Application")
                .deviceId(appInfo.getDeviceId())
                .deviceName(appInfo.getDeviceName())
                .username(email)
                .password(password)
                .permalink(getServerType().getEndpoint())
                .otp(otp)
                .build();

        Operation<SecureLinkSettings> operation = appSettings.requestUserToken(body);
        // Success requires a successful, non-null and enabled response: its url becomes the token
        // and its security profile id becomes the user id. Saving and device registration happen
        // inside this mapping. Otherwise, a non-null response's max age and name become the
        // ScratchError arguments, and a null response passes on the original errors.
        Observable observable = operation.getResultPublisher().map(new Mapper<Result<SecureLinkSettings>, Result<AuthenticationInfo>>() {
            @Override
            public Result<AuthenticationInfo> map(Result<SecureLinkSettings> value) {
                SecureLinkSettings result = value.getResult();
                if(value.isSuccess() && value.getResult() != null && result.isEnabled())
                {
                    AuthenticationInfoImpl authenticationInfo = AuthenticationInfoImpl.builder()
                            .token(result.getUrl())
                            .userId(String.valueOf(result.getSecurityProfileId()))
                            .username(email)
                            .build();
                    saveAuthInfo(authenticationInfo);
                    logoutHelper.register();
                    return new ResultImpl<>(authenticationInfo);
                }
                else
                {
                    ResultImpl<AuthenticationInfo> resultImpl = new ResultImpl<>();
                    if(result != null)
                    {
                        resultImpl.setErrors(new ScratchError(result.getMaxAge(), result.getName()));
                    }
                    else
                    {
                        resultImpl.setErrors(value.getErrors());
                    }
                    return resultImpl;
                }
            }
        });
        // The mapping is attached to the publisher before start, and the mapped observable is
        // returned rather than the raw publisher.
        operation.start();
        return observable;
    }

    private void saveServerType(Endpoint serverType)
    {
        // Stored as the enum ordinal, which restoreServerType compares against ON_PREMISE, so
        // reordering Endpoint constants would map saved values to different types. Types other
        // than ON_PREMISE and CLOUD save no URLs.
        preferences.putInt("SERVER_TYPE", serverType.ordinal());
        switch (serverType)
        {
            case ON_PREMISE:
                preferences.putString("SERVER_TYPE_ON_PREMISE_URL", serverType.getOrganization());
                preferences.putString("SERVER_TYPE_ONPREMISE_PERMALINK", serverType.getEndpoint());
                break;
            case CLOUD:
                preferences.putString("SERVER_TYPE_CLOUD_PERMALINK", serverType.getEndpoint());
                break;
            default:
                break;
        }
    }

    /**
     * Only non-null saved values overwrite keyValueStore, so a cleared preference leaves the base
     * URLs written by saveServerUrls in place.
     */
    private void restoreDiscoveryUrls()
    {
        String portalUrl = preferences.getString("PORTAL_DISCOVERY_URL", null);
        if(portalUrl != null)
            keyValueStore.setValue("portalDiscoveryBaseUrl", portalUrl);
        String sendSecureUrl = preferences.getString("SENDSECURE_DISCOVERY_URL", null);
        if(sendSecureUrl != null)
            keyValueStore.setValue("sendsecureBaseUrl", sendSecureUrl);
    }

    /**
     * Both lookups use the current permalink and are combined with PairObservable, and the
     * consumer is attached before either starts. Both results must succeed and be non-null;
     * otherwise the subject emits an INVALID_PERMALINK error and nothing is stored.
     */
    private Observable<Result<Boolean>> discoverServerUrls()
    {
        final Subject<Result<Boolean>> subject = new Subject<>(true);
        Operation<String> portalUrlOp = serverSettings.fetchPortalHost(getServerType().getEndpoint());
        Operation<String> sendSecureUrlOp = serverSettings.fetchServerUrl(getServerType().getEndpoint());

        new PairObservable<>(portalUrlOp.getResultPublisher(), sendSecureUrlOp.getResultPublisher()).single().subscribeSilently(new Observable.SafeConsumer<PairObservable.PairValue<Result<String>, Result<String>>, AuthenticationManagerImpl>(this) {
            @Override
            protected void accept(Observable.Subscription subscription, PairObservable.PairValue<Result<String>, Result<String>> value, AuthenticationManagerImpl self) {
                if(value.getFirst().isSuccess() && value.getSecond().isSuccess()
                        && value.getFirst().getResult() != null && value.getSecond().getResult() != null)
                {
                    keyValueStore.setValue("portalDiscoveryBaseUrl", value.getFirst().getResult());
                    preferences.putString("PORTAL_DISCOVERY_URL", value.getFirst().getResult());

                    // The suffix is appended without a slash, unlike in saveServerUrls, so a
                    // discovered host H gives Hapi/v2. The values also go to preferences so
                    // restoreDiscoveryUrls can reapply them on the next start.
                    String url = value.getSecond().getResult()+"api/v2";
                    keyValueStore.setValue("sendsecureBaseUrl", url);
                    preferences.putString("SENDSECURE_DISCOVERY_URL", url);
                    subject.onNext(new ResultImpl<>(true));
                }
                else
                {
                    subject.onNext(new ResultImpl<Boolean>(new ScratchError(ServerErrorCode.INVALID_PERMALINK.getCode(),"")));
                }
            }
        });

        portalUrlOp.start();
        sendSecureUrlOp.start();

        return subject;
    }

    private AuthenticationInfo restoreAuthInfo()
    {
        // On the first launch after install, any stored authentication info is cleared
        String firstInstallKey = preferences.getString("IS_FIRST_INSTALLATION_KEY", "NOT_INSTALLED");
        if("NOT_INSTALLED".equals(firstInstallKey))
        {
            secureStore.remove("AUTHENTICATION_INFO");
            preferences.putString("IS_FIRST_INSTALLATION_KEY", "INSTALLED");
        }

        // A blank stored value, or one that fails to parse, leaves the user signed out. On a parse
        // failure the stored entry is removed so it is not retried on every start.
        AuthenticationInfo restoredAuthInfo = null;
        String savedAuthInfo = secureStore.get("AUTHENTICATION_INFO");
        if (StringUtils.isNotBlank(savedAuthInfo)) {
            try {
                restoredAuthInfo = authInfoMapper.deserialize(jsonParser.parse(savedAuthInfo).getRoot());
            } catch (Exception e) {
                clearAuthInfo();
            }
        }
        return restoredAuthInfo;
    }

    private void clearAuthInfo() {
        secureStore.remove("AUTHENTICATION_INFO");
    }

    private Endpoint restoreServerType()
    {
        Endpoint serverType = null;
        // -1 means no type was ever saved, so null is returned and no URLs are written. Any saved
        // ordinal other than ON_PREMISE's is restored as a cloud endpoint.
        int result = preferences.getInt("SERVER_TYPE", -1);
        if(result != -1)
        {

            if(result == Endpoint.ON_PREMISE.ordinal())
            {
                String onPremiseOrganization = preferences.getString("SERVER_TYPE_ON_PREMISE_URL", null);
                String onPremiseEndpoint = preferences.getString("SERVER_TYPE_ONPREMISE_PERMALINK", null);
                serverType = Endpoint.forOnPremise(onPremiseOrganization, onPremiseEndpoint);
            }
            else
            {
                String cloudEndpoint = preferences.getString("SERVER_TYPE_CLOUD_PERMALINK", null);
                serverType = Endpoint.forCloud(cloudEndpoint);
            }
            // Rebuilds the keyValueStore URLs from the restored type, as setServerType does when a
            // type is chosen.
            saveServerUrls(serverType);
        }
        return serverType;
    }
}
