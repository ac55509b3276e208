/*
 * Declares Tagged, an empty marker interface with no methods.
 */
package com.dralanor.scratch.core.model;

public interface Tagged {}
