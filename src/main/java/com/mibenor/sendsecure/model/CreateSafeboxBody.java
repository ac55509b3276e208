/*
 * Read-only wrapper holding one NewSafeboxInfo under the safebox property.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface CreateSafeboxBody extends Serializable {
    NewSafeboxInfo getSafebox();
}
