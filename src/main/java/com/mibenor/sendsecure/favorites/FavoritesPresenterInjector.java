/*
 * Fills the favorites presenter's two package-private dependencies from a container, looking each
 * up by its type with no qualifier; the presenter's fields stay null until apply runs.
 */
package com.mibenor.sendsecure.favorites;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.favorites.FavoritesService;

public final class FavoritesPresenterInjector extends InstanceBinding<FavoritesPresenter>
{
   public FavoritesPresenterInjector(Container container)
   {
      super(container);
   }
   
   @Override
   public void apply(FavoritesPresenter instance)
   {
      instance.favoritesService = boundContainer.get(TypeKey.of(FavoritesService.class), Qualifier.none());
      instance.navigator = boundContainer.get(TypeKey.of(ErrorView.class), Qualifier.none());
   }
}
