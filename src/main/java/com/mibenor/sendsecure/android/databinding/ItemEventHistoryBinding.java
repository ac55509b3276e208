/*
 * Abstract binding for the item_event_history layout. It holds the event variable and the
 * inflation helpers, and leaves view lookup and all binding work to a subclass. inflate goes
 * through DataBindingUtil and uses the default component unless the caller passes one.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.safebox.activity.history.EventHistoryViewModelBase;

public abstract class ItemEventHistoryBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setEvent. This type has no getter, so callers cannot read the bound
   * event back through it.
   */
  protected EventHistoryViewModelBase mEvent;

  protected ItemEventHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemEventHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEventHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemEventHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_event_history, root, attachToRoot, bindingComponent);
  }

  public abstract void setEvent(EventHistoryViewModelBase event);
}
