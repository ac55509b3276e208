/*
 * Serializable contract for objects that expose a name through getName.
 */
package com.dralanor.scratch.core.naming;

import java.io.Serializable;

public interface Named extends Serializable {

    String getName();
}
