/*
 * Supplies the injection container with an AuthenticationManagerImpl whose eleven collaborators
 * are each looked up by type with no qualifier. Each call to get constructs a new instance, which
 * restores saved state in its constructor.
 */
package com.mibenor.sendsecure.auth.server;

import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.scratch.core.json.JsonDocumentFactory;
import com.dralanor.scratch.core.storage.Preferences;
import com.dralanor.scratch.core.storage.SecureStore;
import com.mibenor.sendsecure.auth.portal.PortalService;
import com.mibenor.sendsecure.auth.token.UserTokenService;
import com.mibenor.sendsecure.environment.Environment;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.presentation.device.DeviceTokenManager;
import com.mibenor.sendsecure.files.FileCache;
import com.mibenor.sendsecure.presentation.progress.ProgressListener;

public final class AuthenticationManagerProvider extends ContainerProvider {
    @Override
    public Object get()
    {
        return createAuthService();
    }

    /**
     * Arguments must follow the constructor's order, which differs from the field order. The
     * PreferenceStore found here must be a MapSettings, since the constructor casts it.
     */
    public AuthenticationManagerImpl createAuthService()
    {
        return new AuthenticationManagerImpl(container.get(TypeKey.of(Preferences.class), Qualifier.none()), container.get(TypeKey.of(JsonDocumentFactory.class), Qualifier.none()), container.get(TypeKey.of(UserTokenService.class), Qualifier.none()), container.get(TypeKey.of(PreferenceStore.class), Qualifier.none()), container.get(TypeKey.of(DeviceInfo.class), Qualifier.none()), container.get(TypeKey.of(Environment.class), Qualifier.none()), container.get(TypeKey.of(FileCache.class), Qualifier.none()), container.get(TypeKey.of(DeviceTokenManager.class), Qualifier.none()), container.get(TypeKey.of(ProgressListener.class), Qualifier.none()), container.get(TypeKey.of(PortalService.class), Qualifier.none()), container.get(TypeKey.of(SecureStore.class), Qualifier.none()));
    }
}
