/*
 * Abstraction for issuing one killswitch request and delivering either the parsed KillswitchInfo
 * or a failure through Callback.
 */
package com.dralanor.gokillswitch;

import com.dralanor.gokillswitch.internal.KillswitchInfo;

public interface KillswitchService {
    interface Callback {
        void onResponse(KillswitchInfo info);

        void onRequestFailed();
    }

    void startKillSwitchRequest(final Callback callback);
}
