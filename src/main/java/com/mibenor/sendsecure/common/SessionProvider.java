package com.mibenor.sendsecure.common;

import com.mibenor.sendsecure.injection.AppScope;

public class SessionProvider {

    /**
     * Looks the Session up from the application scope each time it is called.
     */
    public static Session getSession() {
        return AppScope.init().get(Session.class);
    }

    /** The same lookup, under the name most callers use. */
    public static Session get() {
        return getSession();
    }

}
