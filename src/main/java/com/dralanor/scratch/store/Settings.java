/*
 * Serializable settings holding enabled and debug flags plus an attribute map keyed by
 * CharSequence.
 */
package com.dralanor.scratch.store;

import java.io.Serializable;
import java.util.Map;

public interface Settings extends Serializable {

    boolean isEnabled();

    boolean isDebug();

    Map<CharSequence, Object> getAttributes();
}
