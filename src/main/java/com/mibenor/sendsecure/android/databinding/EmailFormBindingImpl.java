/*
 * Binds the form layout to a LoginViewModelBase and feeds its labels, logo image, login and
 * configuration buttons, two text fields and loading flag into the views. The model and seven
 * nested objects it returns each hold an observable slot. setModel and their notifications each
 * set one bit in mDirtyFlags and request a rebind. executeBindings takes the bits and, block by
 * block, re-reads only the nested objects whose own bit, the model bit or the invalidate-all bit
 * is set. It re-registers on those objects and then updates only the views those blocks feed.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.login.LoginViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class EmailFormBindingImpl extends EmailFormBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both tables are null because every bound view is reached by tag; mapBindings fills all 11
    // slots that way.
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * Progress bar from slot 10, shown only while the model reports its loading indicator as
   * visible.
   */
  private final ProgressBar mboundView10;

  private long mDirtyFlags = -1;

  public EmailFormBindingImpl(DataBindingComponent bindingComponent,
      View _root) {
    this(bindingComponent, _root,
        mapBindings(bindingComponent, _root, 11, sIncludes, sViewsWithIds));
  }

  private EmailFormBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] _bindings) {
    // Local field count 8, one per case in onFieldChange. The nine handles come from slots 1 to 9,
    // slot 0 is the root and slot 10 the progress bar.
    super(bindingComponent, _root, 8
        , (android.widget.Button) _bindings[9], (android.widget.TextView) _bindings[4], (android.widget.ImageView) _bindings[2], (android.support.design.widget.TextInputEditText) _bindings[8], (android.support.design.widget.TextInputLayout) _bindings[7], (android.widget.ImageView) _bindings[1], (android.widget.TextView) _bindings[3], (android.support.design.widget.TextInputEditText) _bindings[6], (android.support.design.widget.TextInputLayout) _bindings[5]
        );
    // Clears the tag that mapBindings used to locate each view.
    this.saveButton.setTag(null);
    this.statusText.setTag(null);
    this.statusIcon.setTag(null);
    this.emailInput.setTag(null);
    this.emailLayout.setTag(null);
    this.phoneIcon.setTag(null);
    this.phoneText.setTag(null);
    this.phoneInput.setTag(null);
    this.phoneLayout.setTag(null);
    this.rootLayout = (android.support.constraint.ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView10 = (android.widget.ProgressBar) _bindings[10];
    this.mboundView10.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelLoginTitleLabel((LabelState) variable, fieldId);
      case 1 :
        return onChangeModelLogoImage((ImageViewModelContract) variable, fieldId);
      case 2 :
        return onChangeModelLoginButton((BaseViewModel) variable, fieldId);
      case 3 :
        return onChangeModel((LoginViewModelBase) variable, fieldId);
      case 4 :
        return onChangeModelInstructionsLabel((LabelState) variable, fieldId);
      case 5 :
        return onChangeModelUsername((TextFieldViewModel) variable, fieldId);
      case 6 :
        return onChangeModelPassword((TextFieldViewModel) variable, fieldId);
      case 7 :
        return onChangeModelConfigurationButton((BaseViewModel) variable, fieldId);
    }
    return false;
  }

  private boolean onChangeModelLoginTitleLabel(LabelState ModelLoginTitleLabel, int fieldId) {
    // Only field id 0 dirties the binding; every handler below follows the same rule with its own
    // bit and returns false otherwise.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelLogoImage(ImageViewModelContract ModelLogoImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelLoginButton(BaseViewModel ModelLoginButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModel(LoginViewModelBase Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelInstructionsLabel(LabelState ModelInstructionsLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelUsername(TextFieldViewModel ModelUsername, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelPassword(TextFieldViewModel ModelPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelConfigurationButton(BaseViewModel ModelConfigurationButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 6 is accepted; others return false.
    if (variableId == 6) {
      setModel((LoginViewModelBase) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(LoginViewModelBase Model) {
    // Slot 3 follows the model. The seven nested slots are registered in executeBindings after
    // each object is read from the model.
    updateRegistration(3, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so a notification that arrives during the updates
    // below sets new bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelLoginP = 0;
    ImageViewModelContract modelLogoImage = null;
    BaseViewModel modelLoginButton = null;
    java.lang.String modelPasswordHint = null;
    TextFieldViewModel modelPassword = null;
    java.lang.String modelUsernameHint = null;
    TextFieldViewModel modelUsername = null;
    java.lang.String modelLoginTitleLabelText = null;
    java.lang.String modelInstructionsLabelText = null;
    Icon modelConfigurationButtonAction = null;
    BaseViewModel modelConfigurationButton = null;
    LoginViewModelBase model = mModel;

    // 0x1ff covers bits 0 to 8, every bit that can reach mDirtyFlags. Each inner mask pairs one
    // nested bit with the model bit 0x8 and the invalidate-all bit 0x100, so a new model or
    // invalidateAll runs every block.
    if ((dirtyFlags & 0x1ffL) != 0) {
      // Example: a notification from the title label sets 0x1. 0x1 & 0x109 is non-zero, so this
      // block runs, while 0x1 ANDed with every other inner mask is zero, so no other object is
      // re-read.
      if ((dirtyFlags & 0x109L) != 0) {
        LabelState modelLoginTitleLabel = null;
        if (model != null) {
          // read model.LoginTitleLabel
          modelLoginTitleLabel = model.getLoginTitleLabel();
        }
        // Registering right after each read keeps every slot on the object the model currently
        // returns. If that object is null, the text stays null.
        updateRegistration(0, modelLoginTitleLabel);
        if (modelLoginTitleLabel != null) {
          modelLoginTitleLabelText = modelLoginTitleLabel.getText();
        }
      }
      // The logo object goes to BindingAdapters as a whole, so this block only reads it and
      // re-registers.
      if ((dirtyFlags & 0x10aL) != 0) {
        if (model != null) {
          // read model.LogoImage
          modelLogoImage = model.getLogoImage();
        }
        updateRegistration(1, modelLogoImage);
      }
      if ((dirtyFlags & 0x10cL) != 0) {
        if (model != null) {
          // read model.LoginButton
          modelLoginButton = model.getLoginButton();
        }
        updateRegistration(2, modelLoginButton);
      }
      if ((dirtyFlags & 0x118L) != 0) {
        LabelState modelInstructionsLabel = null;
        if (model != null) {
          // read model.InstructionsLabel
          modelInstructionsLabel = model.getInstructionsLabel();
        }
        updateRegistration(4, modelInstructionsLabel);
        if (modelInstructionsLabel != null) {
          modelInstructionsLabelText = modelInstructionsLabel.getText();
        }
      }
      // The username field and its placeholder text feed phoneInput and phoneLayout, as the view
      // updates below show.
      if ((dirtyFlags & 0x128L) != 0) {
        if (model != null) {
          // read model.Username
          modelUsername = model.getUsername();
        }
        updateRegistration(5, modelUsername);
        if (modelUsername != null) {
          // read modelUsername.Hint
          modelUsernameHint = modelUsername.getPlaceholderText();
        }
      }
      // The password field and its placeholder text feed emailInput and emailLayout.
      if ((dirtyFlags & 0x148L) != 0) {
        if (model != null) {
          // read model.Password
          modelPassword = model.getPassword();
        }
        updateRegistration(6, modelPassword);
        if (modelPassword != null) {
          // read modelPassword.Hint
          modelPasswordHint = modelPassword.getPlaceholderText();
        }
      }
      // Both the button object and its action icon are kept because phoneIcon receives each of
      // them.
      if ((dirtyFlags & 0x188L) != 0) {
        if (model != null) {
          // read model.ConfigurationButton
          modelConfigurationButton = model.getConfigurationButton();
        }
        updateRegistration(7, modelConfigurationButton);
        if (modelConfigurationButton != null) {
          // read modelConfigurationButton.Action
          modelConfigurationButtonAction = modelConfigurationButton.getAction();
        }
      }
      // The loading flag has no slot of its own, so it is re-read only when the model bit or the
      // invalidate-all bit is set. A change to it reaches the view only through a model
      // notification with field id 0.
      if ((dirtyFlags & 0x108L) != 0) {
        // Example: a null model leaves the flag false, so modelLoginP becomes GONE; a true flag
        // gives VISIBLE.
        boolean modelIsLoadingIndicatorVisible = false;
        if (model != null) {
          modelIsLoadingIndicatorVisible = model.getIsLoadingIndicatorVisible();
        }
        if ((dirtyFlags & 0x108L) != 0) {
          if (modelIsLoadingIndicatorVisible) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }
        // read model.isLoadingIndicatorVisible ? View.VISIBLE : View.GONE
        modelLoginP = ((modelIsLoadingIndicatorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // Each view is updated only under the same mask that read its data, so views whose sources did
    // not change keep their current state.
    if ((dirtyFlags & 0x10cL) != 0) {
      BindingAdapters.bindButtonViewModel(this.saveButton, modelLoginButton);
    }
    if ((dirtyFlags & 0x118L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, modelInstructionsLabelText);
    }
    if ((dirtyFlags & 0x10aL) != 0) {
      BindingAdapters.bindImageViewModel(this.statusIcon, modelLogoImage);
    }
    if ((dirtyFlags & 0x148L) != 0) {
      BindingAdapters.bindTextFieldViewModel(this.emailInput, modelPassword);
      this.emailLayout.setHint(modelPasswordHint);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      // The action icon is bound first and then the button view model, both onto phoneIcon.
      BindingAdapters.bindImageResource(this.phoneIcon, modelConfigurationButtonAction);
      BindingAdapters.bindImageButtonViewModel(this.phoneIcon, modelConfigurationButton);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      // phoneText shows the login title label's text.
      TextViewBindingAdapter.setText(this.phoneText, modelLoginTitleLabelText);
    }
    if ((dirtyFlags & 0x128L) != 0) {
      BindingAdapters.bindTextFieldViewModel(this.phoneInput, modelUsername);
      this.phoneLayout.setHint(modelUsernameHint);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      // Visibility comes from the model's loading flag alone, so only the model bit or the
      // invalidate-all bit changes the progress bar.
      this.mboundView10.setVisibility(modelLoginP);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites pending bits with 0x100, which lies in every inner mask and so refreshes every
      // view on the next pass.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
  /* flag mapping
      flag 0 (0x1L): model.loginTitleLabel
      flag 1 (0x2L): model.logoImage
      flag 2 (0x4L): model.loginButton
      flag 3 (0x8L): model
      flag 4 (0x10L): model.instructionsLabel
      flag 5 (0x20L): model.username
      flag 6 (0x40L): model.password
      flag 7 (0x80L): model.configurationButton
      flag 8 (0x100L): invalidate all
      flag 9 (0x200L): model.isLoadingIndicatorVisible ? View.VISIBLE : View.GONE
      flag 10 (0x400L): model.isLoadingIndicatorVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
