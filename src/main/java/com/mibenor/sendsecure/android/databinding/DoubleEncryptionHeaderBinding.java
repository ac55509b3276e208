/*
 * Declares the view handles and the view-model slot for the double-encryption header layout, and
 * leaves the binding logic to a subclass that implements setViewModel. The static inflate
 * overloads inflate item_safebox_double_encryption_header through DataBindingUtil and cast the
 * result to this type, so the binding created for that layout must extend this class.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionHeader;

public abstract class DoubleEncryptionHeaderBinding extends ViewDataBinding {

  public final EditText editText;

  public final LottieAnimationView sendButton;

  public final TextView titleView;

  public final View divider;

  /**
   * Holds the last model passed to setViewModel; it stays null until a subclass sets it, and
   * executeBindings in a subclass reads it from here.
   */
  protected DoubleEncryptionHeader viewModel;

  /**
   * localFieldCount is the number of observable slots the subclass registers; the caller has
   * already resolved the views passed here.
   */
  protected DoubleEncryptionHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , EditText editText
    , LottieAnimationView sendButton
    , TextView titleView
    , View divider
  ) {
    super(bindingComponent, root, localFieldCount);
    this.editText = editText;
    this.sendButton = sendButton;
    this.titleView = titleView;
    this.divider = divider;
  }
  public abstract void setViewModel(DoubleEncryptionHeader viewModel);

  //Static View Inflater and View Binders
  public static DoubleEncryptionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; call the other overload to supply a specific
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DoubleEncryptionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (DoubleEncryptionHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_safebox_double_encryption_header, root, attachToRoot, bindingComponent);
  }

}
