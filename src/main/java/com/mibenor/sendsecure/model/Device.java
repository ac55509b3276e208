/*
 * Read-only view of a device's token, app name and language.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface Device extends Serializable {
    String getToken();
    String getAppName();
    String getLanguage();
}
