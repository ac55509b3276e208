/*
 * Session type that is a DispatchScheduler and adds no members.
 */
package com.mibenor.sendsecure.common;

import com.dralanor.scratch.core.operation.DispatchScheduler;

public interface Session extends DispatchScheduler {
}
