/*
 * Fills a SafeboxActivityDetailsController from a container: it assigns the package-visible
 * service and error presenter fields, each looked up by type with no qualifier.
 */
package com.mibenor.sendsecure.safeboxactivitydetails;

import com.dralanor.inject.Container;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.api.service.SendSecureService;

public final class SafeboxActivityDetailsInjector
extends com.dralanor.inject.InstanceBinding<SafeboxActivityDetailsController>
{
  public SafeboxActivityDetailsInjector(Container boundContainer)
  {
    super(boundContainer);
  }

  // Fills the controller's service fields from the bound container
  @Override
  public void apply(SafeboxActivityDetailsController instance)
  {
    // The controller's request needs both fields set before it is issued.
    instance.safeboxApi = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(SendSecureService.class), com.dralanor.b.context.annotation.Qualifier.none());
    instance.errorPresenter = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(ErrorView.class), com.dralanor.b.context.annotation.Qualifier.none());
  }
}
