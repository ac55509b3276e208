/*
 * Copies eight dependencies out of a Container into the fields of an already constructed
 * SafeboxDetailPresenter when apply is called. The container comes in through the constructor and
 * goes to the InstanceBinding superclass, whose container field apply then reads.
 */
package com.mibenor.sendsecure.presentation.safebox;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.scratch.core.storage.Preferences;
import com.dralanor.scratch.core.timer.TimerModule;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.files.FileCache;

/**
 * Fills the injected fields of a SafeboxDetailPresenter from the container. Every lookup uses
 * the empty qualifier, so each dependency is the unqualified binding for its type.
 */
public final class SafeboxDetailMembersInjector extends InstanceBinding<SafeboxDetailPresenter> {

    public SafeboxDetailMembersInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(SafeboxDetailPresenter obj) {
        // Each field gets whatever the container holds for the class named in its own lookup,
        // whatever the field is called: contactApi receives the DraftStore, sessionManager the
        // FileCache and sessionStore the AuthenticationManager.
        obj.safeboxApi = container.get(SendSecureService.class);
        obj.contactApi = container.get(DraftStore.class);
        obj.errorHandler = container.get(ErrorView.class);
        obj.passwordStore = container.get(EncryptionKeyStore.class);
        obj.timerProvider = container.get(TimerModule.TimerFactory.class);
        obj.settings = container.get(Preferences.class);
        obj.sessionManager = container.get(FileCache.class);
        obj.sessionStore = container.get(AuthenticationManager.class);
    }
}
