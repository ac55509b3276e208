/*
 * Posts an authentication body to the server and yields the resulting SecureLinkSettings as an
 * Operation.
 */
package com.mibenor.sendsecure.auth.token;

import com.dralanor.scratch.core.operation.Operation;
import com.mibenor.sendsecure.model.AuthenticationBody;
import com.mibenor.sendsecure.model.SecureLinkSettings;

public interface UserTokenService {

    Operation<SecureLinkSettings> requestUserToken(AuthenticationBody authenticationBody);
}
