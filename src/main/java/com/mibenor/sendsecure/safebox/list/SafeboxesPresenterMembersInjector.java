/*
 * Fills a `SafeboxesPresenter`'s seven package-private dependency fields from the bound container,
 * looking each up by its type with no qualifier.
 */
package com.mibenor.sendsecure.safebox.list;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.scratch.core.storage.Preferences;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;
import com.mibenor.sendsecure.presentation.progress.ProgressListener;
import com.mibenor.sendsecure.api.service.SendSecureService;

public final class SafeboxesPresenterMembersInjector extends InstanceBinding<SafeboxesPresenter> {

    public SafeboxesPresenterMembersInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(SafeboxesPresenter target) {
        target.safeboxesService = boundContainer.get(TypeKey.of(SendSecureService.class), Qualifier.none());
        target.safeboxFiltersService = boundContainer.get(TypeKey.of(SafeboxRepository.class), Qualifier.none());
        target.safeboxNotificationsService = boundContainer.get(TypeKey.of(AuthenticationManager.class), Qualifier.none());
        target.preferences = boundContainer.get(TypeKey.of(Preferences.class), Qualifier.none());
        target.errorHandler = boundContainer.get(TypeKey.of(ErrorView.class), Qualifier.none());
        target.session = boundContainer.get(TypeKey.of(DeviceInfo.class), Qualifier.none());
        target.analyticsTracker = boundContainer.get(TypeKey.of(ProgressListener.class), Qualifier.none());
    }
}
