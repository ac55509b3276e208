package com.mibenor.sendsecure.safeboxactivitydetails;

import com.dralanor.inject.f;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.api.service.SendSecureService;

/**
 * Injects the controller's service fields; run from the controller constructor through AppScope.
 */
public final class SafeboxActivityDetailsInjector
extends com.dralanor.b.a.b_2<SafeboxActivityDetailsController>
{
  public SafeboxActivityDetailsInjector(f boundContainer)
  {
    super(boundContainer);
  }

  // Fills the controller's service fields from the bound container
  @Override
  public void a(SafeboxActivityDetailsController instance)
  {
    // Each field is resolved by its class; the type in the call has to match the field's type.
    instance.safeboxApi = b.b(com.dralanor.b.a.d.a_2.a(SendSecureService.class), com.dralanor.b.a.c.a_2.a());
    instance.errorPresenter = b.b(com.dralanor.b.a.d.a_2.a(ErrorView.class), com.dralanor.b.a.c.a_2.a());
  }
}
