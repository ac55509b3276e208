/*
 * Injects an AddFromContactsActivity from a container: it sets the activity's own contacts-service
 * field, then runs the BaseActivity binding on the same instance for the members it inherits.
 */
package com.mibenor.sendsecure.ui.safebox.participants;

import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.token.TypeKey;
import com.mibenor.sendsecure.service.AndroidLocalContactsService;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class AddFromContactsActivityMembersInjector extends com.dralanor.inject.InstanceBinding<AddFromContactsActivity> {

  public AddFromContactsActivityMembersInjector(com.dralanor.inject.Container container) {
    super(container);
  }

  @Override
  public void apply(AddFromContactsActivity target) {
    // Looked up by type alone, with an empty qualifier.
    target.androidLocalContactsService = boundContainer.get(TypeKey.of(AndroidLocalContactsService.class), Qualifier.empty());
    boundContainer.getBinding(BaseActivity.class).apply(target);
  }
}
