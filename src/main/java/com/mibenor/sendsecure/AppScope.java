/*
 * Builds the process-wide dependency container: init lazily creates one AppScope under a class
 * lock, and bind registers a child container plus one binding per screen, view or base class. Each
 * binding maps a class to an injector object constructed with this container. Callers such as the
 * application constructor call init() and then inject on the result, so init must finish before
 * any injection happens. A compare-and-set flag makes a repeated construction attempt fail fast
 * instead of building a second instance.
 */
package com.mibenor.sendsecure;

import com.dralanor.inject.Container;
import com.mibenor.sendsecure.ui.base.BaseActivity;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;
import com.mibenor.sendsecure.ui.base.PresenterInjector;
import com.mibenor.sendsecure.ui.base.QueueInjector;
import com.mibenor.sendsecure.ui.base.BaseView;
import com.mibenor.sendsecure.ui.base.ViewModelInjector;
import com.mibenor.sendsecure.ui.launch.LaunchActivity;
import com.mibenor.sendsecure.ui.launch.LaunchActivityInjector;
import com.mibenor.sendsecure.ui.login.LoginActivity;
import com.mibenor.sendsecure.ui.login.LoginActivityInjector;
import com.mibenor.sendsecure.ui.safebox.SafeboxActivity;
import com.mibenor.sendsecure.ui.safebox.SafeboxActivityInjector;
import com.mibenor.sendsecure.ui.safebox.SafeboxView;
import com.mibenor.sendsecure.ui.safebox.SafeboxViewInjector;
import com.mibenor.sendsecure.ui.safebox.activitydetails.SafeboxActivityDetailsActivity;
import com.mibenor.sendsecure.ui.safebox.activitydetails.SafeboxActivityDetailsActivityInjector;
import com.mibenor.sendsecure.ui.safebox.activitydetails.downloads.ParticipantsDownloadsAdapter;
import com.mibenor.sendsecure.ui.safebox.activitydetails.b.ParticipantsDownloadsAdapterBinder;
import com.mibenor.sendsecure.ui.safebox.activitydetails.messages.MessagesView;
import com.mibenor.sendsecure.ui.safebox.activitydetails.messages.MessagesViewBinder;
import com.mibenor.sendsecure.ui.safebox.activitydetails.details.DetailsViewBinder;
import com.mibenor.sendsecure.ui.safebox.activitydetails.details.DetailsView;
import com.mibenor.sendsecure.ui.safebox.activitydetails.section.SectionView;
import com.mibenor.sendsecure.ui.safebox.activitydetails.section.SectionViewBinder;
import com.mibenor.sendsecure.ui.safebox.attachments.SafeboxAttachementsActivity;
import com.mibenor.sendsecure.ui.safebox.attachments.SafeboxAttachmentsInjector;
import com.mibenor.sendsecure.ui.safebox.create.CreateSafeboxActivity;
import com.mibenor.sendsecure.ui.safebox.create.CreateSafeboxActivityInjector;
import com.mibenor.sendsecure.ui.safebox.create.CreateSafeboxMoreOptionsActivity;
import com.mibenor.sendsecure.ui.safebox.create.CreateSafeboxMoreOptionsActivityInjector;
import com.mibenor.sendsecure.ui.safebox.extend.SafeboxExtendDurationActivity;
import com.mibenor.sendsecure.ui.safebox.extend.SafeboxExtendDurationActivityInjector;
import com.mibenor.sendsecure.ui.safebox.participants.AddFromContactsActivity;
import com.mibenor.sendsecure.ui.safebox.participants.AddFromContactsActivityMembersInjector;
import com.mibenor.sendsecure.ui.safebox.participants.ParticipantPhoneView;
import com.mibenor.sendsecure.ui.safebox.participants.ParticipantsScreenInjector;
import com.mibenor.sendsecure.ui.safebox.participants.SafeboxParticipantActivity;
import com.mibenor.sendsecure.ui.safebox.participants.SafeboxParticipantActivityInjector;
import com.mibenor.sendsecure.ui.safebox.participants.SafeboxParticipantsActivity;
import com.mibenor.sendsecure.ui.safebox.participants.SafeboxParticipantsActivityInjector;
import com.mibenor.sendsecure.ui.safeboxes.SafeboxesActivity;
import com.mibenor.sendsecure.ui.safeboxes.SafeboxesActivityInjection;
import com.mibenor.sendsecure.ui.serviceconfiguration.ServiceConfigurationActivity;
import com.mibenor.sendsecure.ui.serviceconfiguration.ServiceConfigurationActivityInjector;
import com.mibenor.sendsecure.ui.settings.AboutActivity;
import com.mibenor.sendsecure.ui.settings.AboutActivityInjector;
import com.mibenor.sendsecure.ui.settings.FavoritesActivity;
import com.mibenor.sendsecure.ui.settings.FavoritesActivityInjector;
import com.mibenor.sendsecure.ui.settings.SettingsActivity;
import com.mibenor.sendsecure.ui.settings.SettingsActivityInjector;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extends Container and overrides its bind hook to fill in the bindings; the private constructor
 * together with init keeps a single instance per class loader.
 */
public final class AppScope extends Container {
    /**
     * Volatile so that the unsynchronized first null check in init sees a fully published
     * instance, which double-checked locking depends on.
     */
    private static volatile AppScope instance;
    /**
     * Set to true once, by the thread that constructs the instance, and never cleared; once
     * instance is non-null the flag is not consulted again.
     */
    private static AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Private so that init is the only way to obtain an instance.
     */
    private AppScope() {
    }

    /**
     * Double-checked lazy creation: after the first successful call, the fast path returns the
     * cached instance without locking. If instance is still null while the flag is already true,
     * the call throws IllegalStateException rather than constructing again. That happens when the
     * same thread re-enters init during construction, because the lock is reentrant, or after a
     * construction that threw.
     */
    public static AppScope init() {
        if (instance == null) {
            synchronized (AppScope.class) {
                if (instance == null) {
                    if (!initializing.compareAndSet(false, true)) {
                        throw new IllegalStateException("Scope.get() cannot be called while initializing. " +
                                "For example: check for any Scope.get().inject(this) in objects provided by configurators");
                    } else {
                        instance = new AppScope();
                    }
                }
            }
        }
        // Returns the same instance on every later call, including on the slow path once another
        // thread has finished constructing it.
        return instance;

    }

    /**
     * Registers the child container first, then the class-to-injector map; every injector is
     * constructed with this container.
     */
    @Override
    protected void bind() {
        // Fully qualified because this is a different class also named AppScope, from the
        // injection package, obtained through its own init() and added as a child container.
        addChild(com.mibenor.sendsecure.injection.AppScope.init());

        putBinding(LoginActivity.class, new LoginActivityInjector(this));
        putBinding(ParticipantPhoneView.class, new ParticipantsScreenInjector(this));
        putBinding(SafeboxActivity.class, new SafeboxActivityInjector(this));
        putBinding(SafeboxExtendDurationActivity.class, new SafeboxExtendDurationActivityInjector(this));
        putBinding(CreateSafeboxActivity.class, new CreateSafeboxActivityInjector(this));
        putBinding(SettingsActivity.class, new SettingsActivityInjector(this));
        // ApplicationModule.apply has an empty body, so injecting MibenorApplication through this
        // binding sets no fields on it.
        putBinding(MibenorApplication.class, new ApplicationModule(this));
        putBinding(AddFromContactsActivity.class, new AddFromContactsActivityMembersInjector(this));
        putBinding(ParticipantsDownloadsAdapter.class, new ParticipantsDownloadsAdapterBinder(this));
        putBinding(SafeboxActivityDetailsActivity.class, new SafeboxActivityDetailsActivityInjector(this));
        putBinding(DetailsView.class, new DetailsViewBinder(this));
        putBinding(SectionView.class, new SectionViewBinder(this));
        putBinding(BaseView.class, new QueueInjector(this));
        putBinding(ServiceConfigurationActivity.class, new ServiceConfigurationActivityInjector(this));
        putBinding(CreateSafeboxMoreOptionsActivity.class, new CreateSafeboxMoreOptionsActivityInjector(this));
        putBinding(LaunchActivity.class, new LaunchActivityInjector(this));
        putBinding(SafeboxParticipantActivity.class, new SafeboxParticipantActivityInjector(this));
        putBinding(FavoritesActivity.class, new FavoritesActivityInjector(this));
        // Registered on the base classes, so these bindings apply to the whole BaseActivity,
        // BaseFilePickerActivity and BaseView hierarchies, not just a single screen.
        putBinding(BaseActivity.class, new ViewModelInjector(this));
        putBinding(SafeboxParticipantsActivity.class, new SafeboxParticipantsActivityInjector(this));
        putBinding(MessagesView.class, new MessagesViewBinder(this));
        putBinding(AboutActivity.class, new AboutActivityInjector(this));
        putBinding(SafeboxView.class, new SafeboxViewInjector(this));
        putBinding(SafeboxAttachementsActivity.class, new SafeboxAttachmentsInjector(this));
        putBinding(BaseFilePickerActivity.class, new PresenterInjector(this));
        putBinding(SafeboxesActivity.class, new SafeboxesActivityInjection(this));
    }
}
