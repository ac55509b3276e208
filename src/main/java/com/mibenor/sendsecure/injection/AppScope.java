package com.mibenor.sendsecure.injection;

import com.dralanor.inject.f;
import com.mibenor.sendsecure.auth.AuthHeaderProviderFactory;
import com.mibenor.sendsecure.auth.device.DeviceService;
import com.mibenor.sendsecure.auth.device.DeviceServiceImpl;
import com.mibenor.sendsecure.enterprise.api.EnterpriseApi;
import com.mibenor.sendsecure.enterprise.api.EnterpriseApiImpl;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.core.api.error.ErrorViewProvider;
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
import com.mibenor.sendsecure.core.data.drafts.DraftStoreProvider;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.encryption.EncryptionKeyStoreFactory;
import com.mibenor.sendsecure.favorites2.FavoritesService;
import com.mibenor.sendsecure.favorites2.FavoritesServiceProvider;
import com.mibenor.sendsecure.files.FileCache;
import com.mibenor.sendsecure.files.FileCacheProvider;
import com.mibenor.sendsecure.details.SafeboxDetailsRepository;
import com.mibenor.sendsecure.details.SafeboxDetailsRepositoryProvider;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;
import com.mibenor.sendsecure.safeboxes.SafeboxRepositoryProvider;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.api.service.SendSecureServiceProvider;
import com.mibenor.sendsecure.core.data.state.AppStateStore;
import com.mibenor.sendsecure.core.data.state.AppStateStoreProvider;
import com.mibenor.sendsecure.messages.loader.SecureMessageLoaderFactory;
import com.mibenor.sendsecure.messages.loader.SecureMessageLoaderProvider;
import com.mibenor.sendsecure.core.presentation.ViewModelFactory;
import com.mibenor.sendsecure.core.presentation.ViewModelFactoryProvider;
import com.mibenor.sendsecure.core.presentation.devices.DeviceListController;
import com.mibenor.sendsecure.core.presentation.devices.DeviceListControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.compose.AttachmentPickerController;
import com.mibenor.sendsecure.core.presentation.features.compose.AttachmentPickerControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.compose.ComposeController;
import com.mibenor.sendsecure.core.presentation.features.compose.ComposeControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.compose.RecipientInputController;
import com.mibenor.sendsecure.core.presentation.features.compose.RecipientInputControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.contacts.ContactDetailController;
import com.mibenor.sendsecure.core.presentation.features.contacts.ContactDetailControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.contacts.ContactListController;
import com.mibenor.sendsecure.core.presentation.features.contacts.ContactListControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.contacts.ContactSearchController;
import com.mibenor.sendsecure.core.presentation.features.contacts.ContactSearchControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.downloadlist.DownloadListController;
import com.mibenor.sendsecure.core.presentation.features.downloadlist.DownloadListControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.favoritelist.FavoriteDetailController;
import com.mibenor.sendsecure.core.presentation.features.favoritelist.FavoriteDetailControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.favoritelist.FavoriteListController;
import com.mibenor.sendsecure.core.presentation.features.favoritelist.FavoriteListControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.recipients.RecipientDetailController;
import com.mibenor.sendsecure.core.presentation.features.recipients.RecipientDetailControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.recipients.RecipientListController;
import com.mibenor.sendsecure.core.presentation.features.recipients.RecipientListControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.SafeboxDetailController;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.SafeboxDetailControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.attachments.AttachmentDownloadController;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.attachments.AttachmentDownloadControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.attachments.AttachmentListController;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.attachments.AttachmentListControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.attachments.AttachmentPreviewController;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.attachments.AttachmentPreviewControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.attachments.AttachmentUploadController;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.attachments.AttachmentUploadControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.messages.MessageListController;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.messages.MessageListControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.messages.ReplyController;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.messages.ReplyControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.participants.ParticipantDetailController;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.participants.ParticipantDetailControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.participants.ParticipantListController;
import com.mibenor.sendsecure.core.presentation.features.safeboxdetail.participants.ParticipantListControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.security.SecurityController;
import com.mibenor.sendsecure.core.presentation.features.security.SecurityControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.security.SecurityOptionsController;
import com.mibenor.sendsecure.core.presentation.features.security.SecurityOptionsControllerImpl;
import com.mibenor.sendsecure.core.presentation.features.settings.SettingsController;
import com.mibenor.sendsecure.core.presentation.features.settings.SettingsControllerImpl;
import com.mibenor.sendsecure.core.presentation.login.LoginController;
import com.mibenor.sendsecure.core.presentation.login.LoginControllerImpl;
import com.mibenor.sendsecure.core.presentation.portalselection.PortalSelectionController;
import com.mibenor.sendsecure.core.presentation.portalselection.PortalSelectionControllerImpl;
import com.mibenor.sendsecure.core.presentation.safeboxlist.SafeboxListController;
import com.mibenor.sendsecure.core.presentation.safeboxlist.SafeboxListControllerImpl;
import com.mibenor.sendsecure.core.presentation.safeboxlist.SafeboxSearchController;
import com.mibenor.sendsecure.core.presentation.safeboxlist.SafeboxSearchControllerImpl;
import com.mibenor.sendsecure.core.presentation.safeboxlist.filters.SafeboxFilterController;
import com.mibenor.sendsecure.core.presentation.safeboxlist.filters.SafeboxFilterControllerImpl;
import com.mibenor.sendsecure.core.presentation.serviceselection.ServiceSelectionController;
import com.mibenor.sendsecure.core.presentation.serviceselection.ServiceSelectionControllerImpl;
import com.mibenor.sendsecure.core.presentation.viewmodel.ViewModelController;
import com.mibenor.sendsecure.core.presentation.viewmodel.ViewModelControllerImpl;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Application-wide injection scope. There is a single instance, created lazily by init, and its
 * bindings are registered in a().
 */
public final class AppScope extends f {

    /**
     * volatile so that the double-checked read outside the lock sees a fully constructed scope.
     */
    private static volatile AppScope instance;
    /**
     * Set once and never reset, so init can create the instance only once. A second attempt to
     * create it, such as re-entry from a provider, throws an error instead of building a second
     * scope.
     */
    private static AtomicBoolean initializing = new AtomicBoolean(false);

    private AppScope() {
        super();
    }

    public static AppScope init() {
        // Fast path: once the instance is set, init returns it without taking the lock.
        if (instance == null) {
            synchronized (AppScope.class) {
                if (instance == null) {
                    // Only reached while instance is still null. If the flag is already true,
                    // creation has begun, so the call is treated as re-entry during
                    // initialization.
                    if (!initializing.compareAndSet(false, true)) {
                        throw new IllegalStateException("Scope.get() cannot be called while initializing. "
                                + "For example: check for any Scope.get().inject(this) "
                                + "in objects provided by configurators");
                    }

                    instance = new AppScope();
                }
            }
        }

        return instance;
    }

    @Override
    protected void a() {
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(SecureMessageLoaderFactory.class)
        });

        // This registration pattern repeats for each provider block below: a one-element key list,
        // the provider, true, and the same default from com.dralanor.b.a.c.a_2.
        this.a(classTypeList, new SecureMessageLoaderProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(ViewModelFactory.class)
        });

        this.a(classTypeList, new ViewModelFactoryProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(com.dralanor.scratch.core.b.a_2.class)
        });

        this.a(classTypeList, new AuthHeaderProviderFactory(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(ErrorView.class)
        });

        this.a(classTypeList, new ErrorViewProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(DraftStore.class)
        });

        this.a(classTypeList, new DraftStoreProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(SafeboxDetailsRepository.class)
        });

        this.a(classTypeList, new SafeboxDetailsRepositoryProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(SafeboxRepository.class)
        });

        this.a(classTypeList, new SafeboxRepositoryProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(EncryptionKeyStore.class)
        });

        this.a(classTypeList, new EncryptionKeyStoreFactory(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(FavoritesService.class)
        });

        this.a(classTypeList, new FavoritesServiceProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(AppStateStore.class)
        });

        this.a(classTypeList, new AppStateStoreProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(DownloadStateRepository.class)
        });

        this.a(classTypeList, new DownloadStateRepositoryProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(DeviceTokenManager.class)
        });

        this.a(classTypeList, new DeviceTokenManagerProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(FileCache.class)
        });

        this.a(classTypeList, new FileCacheProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(SendSecureService.class)
        });

        this.a(classTypeList, new SendSecureServiceProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    {
        List<com.dralanor.b.a.d.a_2.a_3> classTypeList = Arrays.asList(new com.dralanor.b.a.d.a_2.a_3[]{
                com.dralanor.b.a.d.a_2.a(AuthenticationManager.class)
        });

        this.a(classTypeList, new AuthenticationManagerProvider(), true, com.dralanor.b.a.c.a_2.a());
    }
    // Services receive this scope and a base-URL placeholder. Each one uses either the sendsecure
    // placeholder or the portal discovery placeholder.
    a(RecipientSearchService.class, new RecipientSearchServiceImpl(this,"{sendsecureBaseUrl}"));
    a(EnterpriseApi.class, new EnterpriseApiImpl(this,"{sendsecureBaseUrl}"));
    a(FavoritesApi.class, new FavoritesApiImpl(this,"{sendsecureBaseUrl}"));
    a(PortalService.class, new PortalServiceImpl(this,"{portalDiscoveryBaseUrl}"));
    a(UserSettingsService.class, new UserSettingsServiceImpl(this,"{sendsecureBaseUrl}"));
    a(DeviceService.class, new DeviceServiceImpl(this,"{sendsecureBaseUrl}"));
    a(SendSecureApiService.class, new SafeboxApiImpl(this,"{sendsecureBaseUrl}"));
    // The user token service uses the portal discovery placeholder, not the sendsecure one.
    a(UserTokenService.class, new UserTokenServiceImpl(this,"{portalDiscoveryBaseUrl}"));
    // Controllers are built eagerly here with this scope. A constructor that calls init() at this
    // point would hit the re-entry check and throw.
    a(ContactListController.class, new ContactListControllerImpl(this));
    a(SecurityController.class, new SecurityControllerImpl(this));
    a(ContactDetailController.class, new ContactDetailControllerImpl(this));
    a(SafeboxListController.class, new SafeboxListControllerImpl(this));
    a(FavoriteListController.class, new FavoriteListControllerImpl(this));
    a(ComposeController.class, new ComposeControllerImpl(this));
    a(MessageListController.class, new MessageListControllerImpl(this));
    a(LoginController.class, new LoginControllerImpl(this));
    a(RecipientInputController.class, new RecipientInputControllerImpl(this));
    a(SafeboxDetailController.class, new SafeboxDetailControllerImpl(this));
    a(SafeboxSearchController.class, new SafeboxSearchControllerImpl(this));
    a(ParticipantListController.class, new ParticipantListControllerImpl(this));
    a(AttachmentPickerController.class, new AttachmentPickerControllerImpl(this));
    a(ServiceSelectionController.class, new ServiceSelectionControllerImpl(this));
    a(PortalSelectionController.class, new PortalSelectionControllerImpl(this));
    a(SettingsController.class, new SettingsControllerImpl(this));
    a(DeviceListController.class, new DeviceListControllerImpl(this));
    a(AttachmentListController.class, new AttachmentListControllerImpl(this));
    a(ReplyController.class, new ReplyControllerImpl(this));
    a(DownloadListController.class, new DownloadListControllerImpl(this));
    a(SecurityOptionsController.class, new SecurityOptionsControllerImpl(this));
    a(ParticipantDetailController.class, new ParticipantDetailControllerImpl(this));
    a(FavoriteDetailController.class, new FavoriteDetailControllerImpl(this));
    a(RecipientListController.class, new RecipientListControllerImpl(this));
    a(SafeboxFilterController.class, new SafeboxFilterControllerImpl(this));
    a(AttachmentDownloadController.class, new AttachmentDownloadControllerImpl(this));
    a(ContactSearchController.class, new ContactSearchControllerImpl(this));
    a(AttachmentPreviewController.class, new AttachmentPreviewControllerImpl(this));
    a(AttachmentUploadController.class, new AttachmentUploadControllerImpl(this));
    a(RecipientDetailController.class, new RecipientDetailControllerImpl(this));
    a(ViewModelController.class, new ViewModelControllerImpl(this));
    }
}
