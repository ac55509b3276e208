/*
 * Fills the login presenter's authentication manager and error view fields from a container, each
 * looked up by type with no qualifier; both stay null until apply runs.
 */
package com.mibenor.sendsecure.login;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class LoginPresenterInjector extends InstanceBinding<LoginPresenter>
{
   public LoginPresenterInjector(Container container)
   {
      super(container);
   }
   
   @Override
   public void apply(LoginPresenter instance)
   {
      instance.authenticationService = boundContainer.get(TypeKey.of(AuthenticationManager.class), Qualifier.none());
      instance.navigator = boundContainer.get(TypeKey.of(ErrorView.class), Qualifier.none());
   }
}
