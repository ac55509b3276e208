/*
 * Provider that is given, through attach, the container it is registered in.
 */
package com.dralanor.inject;

public interface ContainerAwareProvider<T> extends Provider<T> {
    void attach(Container container);
}
