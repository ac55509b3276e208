/*
 * Serializable read-only view of a login result: token, user id and username.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface AuthenticationInfo extends Serializable {

    String getToken();

    String getUserId();

    String getUsername();

}
