/*
 * Read-only, serializable outcome of a call: a success flag plus an optional message text.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface MessageResponse extends Serializable {
  boolean getResult();

  String getMessage();
}
