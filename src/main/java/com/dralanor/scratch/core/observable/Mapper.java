/*
 * Generic single-method conversion from a value of type T to one of type R.
 */
package com.dralanor.scratch.core.observable;

public interface Mapper<T, R> {

    R map(T data);
}
