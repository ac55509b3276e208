/*
 * Unchecked exception without message or cause, so no throws clause is needed.
 */
package com.dralanor.scratch.core;

public class CoreException extends RuntimeException {
	public CoreException() {
		super();
	}
}
