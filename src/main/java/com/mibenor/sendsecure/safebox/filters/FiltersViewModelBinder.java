package com.mibenor.sendsecure.safebox.filters;

/**
 * Injection binder that gives FiltersViewModel its binder field from the container.
 */
public final class FiltersViewModelBinder extends com.dralanor.b.a.b_2<FiltersViewModel> {
  public FiltersViewModelBinder(final com.dralanor.b.a.f container) {
    super(container);
  }

  @Override
  public void a(final FiltersViewModel instance) {
    // Runs from AppScope inject in the FiltersViewModel constructor, before any storage access.
    instance.binder = b.b(com.dralanor.b.a.d.a_2.a(com.dralanor.scratch.core.l.c_2.class), com.dralanor.b.a.c.a_2.a());
  }
}
