/*
 * Read-only contract exposing the user's account settings as an observable stream.
 */
package com.mibenor.sendsecure.safebox.presentation.account;

import com.dralanor.scratch.core.observable.Observable;
import com.mibenor.sendsecure.model.UserSettings;

public interface AccountSource {
    Observable<UserSettings> getAccount();
}
