package com.mibenor.sendsecure.presentation.safebox;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.binding.key.TypeKey;
import com.dralanor.inject.binding.qualifier.Qualifier;
import com.dralanor.scratch.core.storage.Preferences;
import com.dralanor.scratch.core.timer.provider.TimerProvider;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.files.FileCache;

/**
 * Fills the injected fields of a SafeboxDetailPresenter from the container. Every lookup uses
 * Qualifier.none(), so each dependency is the unqualified binding for its type.
 */
public final class SafeboxDetailMembersInjector extends InstanceBinding<SafeboxDetailPresenter> {

    public SafeboxDetailMembersInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(SafeboxDetailPresenter obj) {
        obj.safeboxApi = container.get(TypeKey.of(SendSecureService.class), Qualifier.none());
        obj.contactApi = container.get(TypeKey.of(DraftStore.class), Qualifier.none());
        obj.errorHandler = container.get(TypeKey.of(ErrorView.class), Qualifier.none());
        obj.passwordStore = container.get(TypeKey.of(EncryptionKeyStore.class), Qualifier.none());
        obj.timerProvider = container.get(TypeKey.of(TimerProvider.class), Qualifier.none());
        obj.settings = container.get(TypeKey.of(Preferences.class), Qualifier.none());
        obj.sessionManager = container.get(TypeKey.of(FileCache.class), Qualifier.none());
        obj.sessionStore = container.get(TypeKey.of(AuthenticationManager.class), Qualifier.none());
    }
}
