/*
 * Declares the view handles and model slot for the contacts screen, including the binding of the
 * included search bar layout. The constructor stores each view and makes this binding the
 * container of the search bar binding. The model arrives later through the abstract setModel and
 * can be read back with getModel.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mibenor.sendsecure.safebox.contact.viewmodel.BaseContactsViewModel;

public abstract class ContactsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final TextView title;

  public final RecyclerView recyclerView;

  public final SearchBarBinding searchBinding;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  protected BaseContactsViewModel mModel;

  protected ContactsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView title, RecyclerView recyclerView,
      SearchBarBinding searchBinding, TabLayout tabLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.title = title;
    this.recyclerView = recyclerView;
    this.searchBinding = searchBinding;
    // Links the search bar binding to this one as its container. ContactsBindingImpl then drives
    // it from its own invalidateAll, hasPendingBindings and executeBindings.
    setContainedBinding(this.searchBinding);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void setModel(BaseContactsViewModel model);

  /**
   * Returns the last model passed to setModel, or null before one is set.
   */
  public BaseContactsViewModel getModel() {
    return mModel;
  }
}
