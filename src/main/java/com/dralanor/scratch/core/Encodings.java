/*
 * Shared UTF-8 Charset constant, looked up once when the class loads.
 */
package com.dralanor.scratch.core;

import java.nio.charset.Charset;

public class Encodings {
	public final static Charset UTF_8 = Charset.forName("UTF-8");
}
