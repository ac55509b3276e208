package com.mibenor.sendsecure.common;

import com.dralanor.scratch.core.operation.e;

/**
 * The app session, typed as the scheduler interface it extends.
 */
public interface Session extends e {
}
