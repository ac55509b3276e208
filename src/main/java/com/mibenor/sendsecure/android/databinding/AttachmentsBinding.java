/*
 * Declares the view handles and model slot for the attachments screen. The add button, app bar,
 * recycler view and toolbar are fixed at construction. The BaseManageAttachmentsViewModel arrives
 * later through the abstract setModel, which a subclass implements to observe it and rebind.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mibenor.sendsecure.attachment.viewmodel.BaseManageAttachmentsViewModel;

public abstract class AttachmentsBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;

  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  protected BaseManageAttachmentsViewModel mModel;

  /**
   * _localFieldCount reserves the observable slots in the base class; the subclass passes 2, for
   * the empty placeholder and the model.
   */
  protected AttachmentsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addButton, AppBarLayout appBar,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setModel(BaseManageAttachmentsViewModel model);
}
