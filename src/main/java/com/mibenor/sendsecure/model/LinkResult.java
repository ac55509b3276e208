/*
 * Read-only view of any result that carries one Safebox, and it is serializable.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface LinkResult extends Serializable {
    Safebox getSafebox();
}
