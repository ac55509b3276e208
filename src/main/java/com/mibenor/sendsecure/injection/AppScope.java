/*
 * Sets up the application's dependency container as a single lazily built object and fills it
 * through bind with three kinds of entries. Provider blocks hand a factory to registerAll under a
 * one-element list of TypeKeys. register calls store service implementations that are built on the
 * spot, each given this scope and a base-URL string. putBinding pairs presenter and view-model
 * classes with injector objects. init is guarded by double-checked locking plus a one-shot flag,
 * so that a call that re-enters during construction fails instead of building a second container.
 */
package com.mibenor.sendsecure.injection;

import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.inject.Container;
import com.mibenor.sendsecure.auth.AuthHeaderProviderFactory;
import com.mibenor.sendsecure.auth.device.DeviceService;
import com.mibenor.sendsecure.auth.device.DeviceServiceImpl;
import com.mibenor.sendsecure.enterprise.api.EnterpriseApi;
import com.mibenor.sendsecure.enterprise.api.EnterpriseApiImpl;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.errors.ErrorPresenterProvider;
import com.mibenor.sendsecure.favorites.FavoritesApi;
import com.mibenor.sendsecure.favorites.FavoritesApiImpl;
import com.mibenor.sendsecure.auth.portal.PortalService;
import com.mibenor.sendsecure.auth.portal.PortalServiceImpl;
import com.mibenor.sendsecure.recipients.RecipientSearchService;
import com.mibenor.sendsecure.recipients.RecipientSearchServiceImpl;
import com.mibenor.sendsecure.api.SafeboxApiImpl;
import com.mibenor.sendsecure.api.SendSecureApiService;
import com.mibenor.sendsecure.usersettings.UserSettingsService;
import com.mibenor.sendsecure.usersettings.UserSettingsServiceImpl;
import com.mibenor.sendsecure.auth.token.UserTokenService;
import com.mibenor.sendsecure.auth.token.UserTokenServiceImpl;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.auth.server.AuthenticationManagerProvider;
import com.mibenor.sendsecure.presentation.device.DeviceTokenManager;
import com.mibenor.sendsecure.presentation.device.DeviceTokenManagerProvider;
import com.mibenor.sendsecure.presentation.download.DownloadStateRepository;
import com.mibenor.sendsecure.presentation.download.DownloadStateRepositoryProvider;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.draft.DraftStoreFactory;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.encryption.EncryptionKeyStoreFactory;
import com.mibenor.sendsecure.favorites.FavoritesService;
import com.mibenor.sendsecure.favorites.FavoritesServiceProvider;
import com.mibenor.sendsecure.files.FileCache;
import com.mibenor.sendsecure.files.FileCacheProvider;
import com.mibenor.sendsecure.details.SafeboxDetailsRepository;
import com.mibenor.sendsecure.details.SafeboxDetailsRepositoryProvider;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;
import com.mibenor.sendsecure.safeboxes.SafeboxRepositoryProvider;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.api.service.SendSecureServiceProvider;
import com.mibenor.sendsecure.safebox.presentation.account.AccountSource;
import com.mibenor.sendsecure.safebox.presentation.account.AccountRepositoryFactory;
import com.mibenor.sendsecure.messages.loader.SecureMessageLoaderFactory;
import com.mibenor.sendsecure.messages.loader.SecureMessageLoaderProvider;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.core.viewmodel.FactoryProvider;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Application-wide injection scope. There is a single instance, created lazily by init, and its
 * bindings are registered in bind().
 */
public final class AppScope extends Container {

    /**
     * volatile makes the reference written inside the lock visible to threads on the
     * unsynchronized fast path in init. Those threads therefore see a fully constructed scope.
     */
    private static volatile AppScope instance;
    /**
     * Only the single compareAndSet in init sets it to true, and nothing in this class resets it,
     * so that guard can pass only once.
     */
    private static AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * The constructor is private so that init is the only way to get an instance.
     */
    private AppScope() {
        super();
    }

    public static AppScope init() {
        // Fast path: once instance is set, callers get it without taking the lock.
        if (instance == null) {
            synchronized (AppScope.class) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and getting the monitor.
                if (instance == null) {
                    // The monitor is reentrant. If init is called again on the same thread while
                    // new AppScope() is still running, it reaches this point with instance still
                    // null and the flag already true, so it throws. A different thread waiting on
                    // the lock instead sees the finished instance at the second check.
                    if (!initializing.compareAndSet(false, true)) {
                        throw new IllegalStateException("Scope.get() cannot be called while initializing. "
                                + "For example: check for any Scope.get().inject(this) "
                                + "in objects provided by configurators");
                    }

                    // The field is assigned only after the constructor returns, which is why a
                    // re-entrant call during construction still finds it null.
                    instance = new AppScope();
                }
            }
        }

        // The result is never null: either the instance was already set, or this call has just
        // created it.
        return instance;
    }

    /**
     * Each braced block is a plain nested block that scopes its own classTypeList, so the next
     * block can declare the same local name again.
     */
    @Override
    protected void bind() {
    {
        // Arrays.asList over a one-element array gives a fixed-size list holding only this key, so
        // the provider is registered under exactly one type.
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(SecureMessageLoaderFactory.class)
        });

        // This registration pattern repeats for each provider block below: a one-element key list,
        // the provider, true, and the same default from com.dralanor.b.a.c.a_2.
        this.registerAll(classTypeList, new SecureMessageLoaderProvider(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(ComponentFactory.class)
        });

        // The provider object is created when this line runs, once per call to bind, and the same
        // pattern holds in every block down to the AuthenticationManager one.
        this.registerAll(classTypeList, new FactoryProvider(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(com.dralanor.scratch.core.analytics.Tracker.class)
        });

        this.registerAll(classTypeList, new AuthHeaderProviderFactory(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(ErrorView.class)
        });

        this.registerAll(classTypeList, new ErrorPresenterProvider(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(DraftStore.class)
        });

        this.registerAll(classTypeList, new DraftStoreFactory(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(SafeboxDetailsRepository.class)
        });

        this.registerAll(classTypeList, new SafeboxDetailsRepositoryProvider(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(SafeboxRepository.class)
        });

        this.registerAll(classTypeList, new SafeboxRepositoryProvider(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(EncryptionKeyStore.class)
        });

        this.registerAll(classTypeList, new EncryptionKeyStoreFactory(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(FavoritesService.class)
        });

        this.registerAll(classTypeList, new FavoritesServiceProvider(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(AccountSource.class)
        });

        this.registerAll(classTypeList, new AccountRepositoryFactory(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(DownloadStateRepository.class)
        });

        this.registerAll(classTypeList, new DownloadStateRepositoryProvider(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(DeviceTokenManager.class)
        });

        this.registerAll(classTypeList, new DeviceTokenManagerProvider(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(FileCache.class)
        });

        this.registerAll(classTypeList, new FileCacheProvider(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(SendSecureService.class)
        });

        this.registerAll(classTypeList, new SendSecureServiceProvider(), true, Qualifier.empty());
    }
    {
        List<TypeKey> classTypeList = Arrays.asList(new TypeKey[]{
                TypeKey.of(AuthenticationManager.class)
        });

        this.registerAll(classTypeList, new AuthenticationManagerProvider(), true, Qualifier.empty());
    }
    // register takes a single class and an instance built right here. Each implementation is
    // therefore constructed during bind and receives this scope while bind is still running, when
    // only the entries made above this line are in it.
    register(RecipientSearchService.class, new RecipientSearchServiceImpl(this,"{sendsecureBaseUrl}"));
    register(EnterpriseApi.class, new EnterpriseApiImpl(this,"{sendsecureBaseUrl}"));
    register(FavoritesApi.class, new FavoritesApiImpl(this,"{sendsecureBaseUrl}"));
    // PortalService and, further down, UserTokenService receive the portal discovery URL string.
    // The other six services receive the SendSecure one.
    register(PortalService.class, new PortalServiceImpl(this,"{portalDiscoveryBaseUrl}"));
    register(UserSettingsService.class, new UserSettingsServiceImpl(this,"{sendsecureBaseUrl}"));
    register(DeviceService.class, new DeviceServiceImpl(this,"{sendsecureBaseUrl}"));
    // The class in the first argument, SendSecureApiService, is the key. SafeboxApiImpl only
    // supplies the instance stored under it.
    register(SendSecureApiService.class, new SafeboxApiImpl(this,"{sendsecureBaseUrl}"));
    register(UserTokenService.class, new UserTokenServiceImpl(this,"{portalDiscoveryBaseUrl}"));
    // The presenters and view models inject themselves through init().inject(this); Container.inject
    // finds their member injectors here by their exact class.
    putBinding(com.mibenor.sendsecure.activitydetails.viewmodel.ActivityMessageItemViewModel.class, new com.mibenor.sendsecure.activitydetails.viewmodel.ActivityMessageItemViewModelInjector(this));
    putBinding(com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadItemViewModel.class, new com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadItemViewModelInjector(this));
    putBinding(com.mibenor.sendsecure.activitydetails.viewmodel.SafeBoxMessagesSectionViewModel.class, new com.mibenor.sendsecure.activitydetails.viewmodel.MessagesSectionViewModelObserver(this));
    putBinding(com.mibenor.sendsecure.activitydetails.viewmodel.ParticipantDownloadsSummaryViewModel.class, new com.mibenor.sendsecure.activitydetails.viewmodel.ParticipantDownloadsObserver(this));
    putBinding(com.mibenor.sendsecure.attachment.viewmodel.UploadAttachmentViewModel.class, new com.mibenor.sendsecure.attachment.viewmodel.AttachmentViewModelInjector(this));
    // The key here is the implementation class ManageAttachmentsViewModelImpl, not an interface,
    // so only objects of exactly that class match this entry.
    putBinding(com.mibenor.sendsecure.attachment.viewmodel.ManageAttachmentsViewModelImpl.class, new com.mibenor.sendsecure.attachment.viewmodel.ManageAttachmentsViewModelInjector(this));
    putBinding(com.mibenor.sendsecure.attachment.viewmodel.SafeBoxMessageDraftViewModel.class, new com.mibenor.sendsecure.attachment.viewmodel.SafeBoxMessageDraftViewModelInjector(this));
    putBinding(com.mibenor.sendsecure.b.k.viewmodel.FormattedDatePickerViewModel.class, new com.mibenor.sendsecure.b.k.viewmodel.DatePickerViewModelMembersInjector(this));
    putBinding(com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantItemViewModel.class, new com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantItemViewModelObserver(this));
    putBinding(com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ActivityDetailsPresenter.class, new com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.SafeboxDetailPresenterBinder(this));
    putBinding(com.mibenor.sendsecure.createsafebox.CreateSafeboxPresenter.class, new com.mibenor.sendsecure.createsafebox.CreateSafeboxPresenterInjector(this));
    putBinding(com.mibenor.sendsecure.createsafebox.SafeboxAutomaticallyAddedParticipantsViewModel.class, new com.mibenor.sendsecure.createsafebox.AutomaticallyAddedParticipantsViewModelListener(this));
    putBinding(com.mibenor.sendsecure.createsafebox.PrivilegedParticipantViewModel.class, new com.mibenor.sendsecure.createsafebox.PrivilegedParticipantViewModelListener(this));
    putBinding(com.mibenor.sendsecure.favorites.FavoritesPresenter.class, new com.mibenor.sendsecure.favorites.FavoritesPresenterInjector(this));
    putBinding(com.mibenor.sendsecure.login.LoginPresenter.class, new com.mibenor.sendsecure.login.LoginPresenterInjector(this));
    putBinding(com.mibenor.sendsecure.message.viewmodel.DocumentPresenter.class, new com.mibenor.sendsecure.message.viewmodel.DocumentPresenterInjector(this));
    putBinding(com.mibenor.sendsecure.message.viewmodel.MessageItemViewModel.class, new com.mibenor.sendsecure.message.viewmodel.MessageItemViewModelInjector(this));
    putBinding(com.mibenor.sendsecure.presentation.safebox.SafeboxDetailHeaderFromSafebox.class, new com.mibenor.sendsecure.presentation.safebox.SafeboxDetailHeaderViewModelInjector(this));
    putBinding(com.mibenor.sendsecure.presentation.safebox.SafeboxDetailPresenter.class, new com.mibenor.sendsecure.presentation.safebox.SafeboxDetailMembersInjector(this));
    putBinding(com.mibenor.sendsecure.safebox.activity.history.SearchableEventHistorySectionViewModel.class, new com.mibenor.sendsecure.safebox.activity.history.EventHistorySectionViewModelObserver(this));
    // The key is EventHistoryViewModel2, and its injector is EventHistoryViewModelInjector.
    putBinding(com.mibenor.sendsecure.safebox.activity.history.EventHistoryViewModel2.class, new com.mibenor.sendsecure.safebox.activity.history.EventHistoryViewModelInjector(this));
    putBinding(com.mibenor.sendsecure.safebox.contact.viewmodel.SafeboxAddParticipantViewModel.class, new com.mibenor.sendsecure.safebox.contact.viewmodel.SafeboxAddParticipantViewModelInjector(this));
    putBinding(com.mibenor.sendsecure.safebox.extend.ExtendDurationPresenter.class, new com.mibenor.sendsecure.safebox.extend.ExtendDurationPresenterInjector(this));
    putBinding(com.mibenor.sendsecure.safebox.filters.FiltersViewModel.class, new com.mibenor.sendsecure.safebox.filters.FiltersViewModelBinder(this));
    putBinding(com.mibenor.sendsecure.safebox.list.SafeboxItemViewModel.class, new com.mibenor.sendsecure.safebox.list.SafeboxItemViewModelMembersInjector(this));
    putBinding(com.mibenor.sendsecure.safebox.list.SafeboxesPresenter.class, new com.mibenor.sendsecure.safebox.list.SafeboxesPresenterMembersInjector(this));
    putBinding(com.mibenor.sendsecure.safebox.participants.ParticipantViewModel.class, new com.mibenor.sendsecure.safebox.participants.ParticipantViewModelInjector(this));
    putBinding(com.mibenor.sendsecure.safebox.participants.SafeboxParticipantsPresenter.class, new com.mibenor.sendsecure.safebox.participants.SafeboxParticipantsInjector(this));
    putBinding(com.mibenor.sendsecure.safeboxactivitydetails.SafeboxActivityDetailsController.class, new com.mibenor.sendsecure.safeboxactivitydetails.SafeboxActivityDetailsInjector(this));
    putBinding(com.mibenor.sendsecure.serviceselection.ServiceSelectionView.class, new com.mibenor.sendsecure.serviceselection.ServiceSelectionViewInjector(this));
    // The last entry. Classes that call init().inject(this) but have no entry in this list get no
    // injector from this scope.
    putBinding(com.mibenor.sendsecure.settings.SettingsPresenter.class, new com.mibenor.sendsecure.settings.SettingsPresenterInjector(this));
    }
}
