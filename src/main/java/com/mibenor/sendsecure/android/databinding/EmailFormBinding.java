/*
 * Declares nine view handles of a form layout and the LoginViewModelBase slot that is set through
 * the abstract setModel. The handles are a save button, a status text and icon, two text inputs
 * with their layouts, and a phone icon and text. They are fixed at construction, and the subclass
 * decides which model property feeds each of them.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenor.sendsecure.login.LoginViewModelBase;

public abstract class EmailFormBinding extends ViewDataBinding {
  public final Button saveButton;

  public final TextView statusText;

  public final ImageView statusIcon;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final ImageView phoneIcon;

  public final TextView phoneText;

  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneLayout;

  protected LoginViewModelBase mModel;

  /**
   * The subclass passes 8 as the local field count, one slot for the model and one for each of
   * seven nested objects it observes.
   */
  protected EmailFormBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, TextView statusText, ImageView statusIcon,
      TextInputEditText emailInput, TextInputLayout emailLayout, ImageView phoneIcon,
      TextView phoneText, TextInputEditText phoneInput, TextInputLayout phoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
  }

  public abstract void setModel(LoginViewModelBase model);
}
