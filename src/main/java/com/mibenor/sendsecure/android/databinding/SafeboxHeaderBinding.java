/*
 * Declares the view handles for the safebox header layout (count, divider, title, subtitle, action
 * and footer) and a SafeboxDetailHeaderBase model slot; binding is left to an implementation of
 * setViewModel. inflate loads item_safebox_header through DataBindingUtil and casts the result, so
 * the binding created for that layout must be of this type or the cast throws ClassCastException.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailHeaderBase;

public abstract class SafeboxHeaderBinding extends ViewDataBinding {

  public final TextView countView;

  public final View dividerView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView actionView;

  public final TextView footerView;

  /**
   * Holds the model given to setViewModel and stays null until that is called.
   */
  protected SafeboxDetailHeaderBase viewModel;

  protected SafeboxHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , TextView countView
    , View dividerView
    , TextView titleView
    , TextView subtitleView
    , TextView actionView
    , TextView footerView
  ) {
    // localFieldCount is the number of observable slots an implementation registers.
    super(bindingComponent, root, localFieldCount);
    this.countView = countView;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.footerView = footerView;
  }
  public abstract void setViewModel(SafeboxDetailHeaderBase viewModel);

  //Static View Inflater and View Binders
  public static SafeboxHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; the four-argument overload takes an explicit
    // DataBindingComponent instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SafeboxHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (SafeboxHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_safebox_header, root, attachToRoot, bindingComponent);
  }

}
