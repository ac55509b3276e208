package com.mibenor.sendsecure.usersettings;

import com.dralanor.scratch.core.operation.Operation;
import com.mibenor.sendsecure.model.UserSettingsResponse;

/**
 * Service for getting user settings from the back end
 */
public interface UserSettingsService {
    /**
     * Queries user settings based on the enterprise permalink and the user id.
     *
     * @param enterpiseId enterprise permalink
     * @param email       user id
     * @return UserSettingsResponse
     */
    Operation<UserSettingsResponse> getUserSettings(String enterpiseId, String email);
}
