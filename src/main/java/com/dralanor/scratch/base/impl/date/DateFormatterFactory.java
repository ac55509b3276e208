/*
 * Tagged implementation holding only a private one-letter name constant.
 */
package com.dralanor.scratch.base.impl.date;

import com.dralanor.scratch.core.model.Tagged;

public class DateFormatterFactory implements Tagged {

    private static final String NAME = "b";

}
