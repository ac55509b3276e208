/*
 * Injection binding for FiltersViewModel that sets its binder field to the Preferences the
 * container holds with no qualifier.
 */
package com.mibenor.sendsecure.safebox.filters;

public final class FiltersViewModelBinder extends com.dralanor.inject.InstanceBinding<FiltersViewModel> {
  public FiltersViewModelBinder(final com.dralanor.inject.Container container) {
    super(container);
  }

  @Override
  public void apply(final FiltersViewModel instance) {
    instance.binder = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(com.dralanor.scratch.core.storage.Preferences.class), com.dralanor.b.context.annotation.Qualifier.none());
  }
}
