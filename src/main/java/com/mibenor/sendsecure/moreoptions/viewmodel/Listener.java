/*
 * Callback with a single method receiving a NewSafeboxInfo value.
 */
package com.mibenor.sendsecure.moreoptions.viewmodel;

import com.mibenor.sendsecure.model.NewSafeboxInfo;

public interface Listener {
    void onEvent(NewSafeboxInfo safeboxInfo);
}
