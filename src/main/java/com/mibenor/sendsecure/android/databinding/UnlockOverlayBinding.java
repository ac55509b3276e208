/*
 * Binds a DoubleEncryptionHeader view model to the unlock overlay: the decryption key field, the
 * send button and the title label. Four observables are tracked under local field ids 0–3 (the
 * view model, its decrypt button, its message label and its key text field), each owning one bit
 * of mDirtyFlags, and 0x10 stands for a full rebind. Setting the view model, or a notification
 * from any tracked object, marks a bit and schedules a rebind; executeBindings then re-reads and
 * re-registers only the affected sub-models and updates just the views that depend on them.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionHeader;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class UnlockOverlayBinding extends DoubleEncryptionHeaderBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    // Slot 4, the divider, is found by view id; it is the only view not located by tag, so it gets
    // no tag reset in the constructor.
    sViewsWithIds.put(R.id.unlockOverlay, 4);
  }

  
  // views
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public UnlockOverlayBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 5-entry array, slots 0–4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UnlockOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable local fields, ids 0–3.
    super(bindingComponent, root, 4
      , (EditText) bindings[2]
      , (LottieAnimationView) bindings[3]
      , (TextView) bindings[1]
      , (View) bindings[4]
      );
    this.editText.setTag(null);
    this.sendButton.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full pass; until it runs, the views show nothing from any model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every section mask (0x13, 0x15, 0x19), so this single bit reruns all
        // three sections.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit is set, including the initial -1 before invalidateAll runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Each handler marks one bit (slot 0 → 0x1 up to slot 3 → 0x8) and returns true only when
   * fieldId is 0; any other fieldId returns false and schedules nothing.
   */
  private boolean onViewModelChanged(DoubleEncryptionHeader viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }
  private boolean onStateChanged(BaseViewModel State, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
        return true;
    }
    return false;
  }
  private boolean onSecondaryChanged(LabelState secondary, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
        return true;
    }
    return false;
  }
  private boolean onDisplayChanged(TextFieldViewModel display, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These slot numbers must match the updateRegistration calls in setViewModel and
    // executeBindings; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((DoubleEncryptionHeader) object, fieldId);
      case 1 :
        return onStateChanged((BaseViewModel) object, fieldId);
      case 2 :
        return onSecondaryChanged((LabelState) object, fieldId);
      case 3 :
        return onDisplayChanged((TextFieldViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 1 is accepted, and it is taken as the view model; any other id returns
    // false.
    if (variableId == 1) {
      setViewModel((DoubleEncryptionHeader) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DoubleEncryptionHeader ViewModel) {
    // Moves the slot-0 listener to the new model, so its own notifications set 0x1; null drops the
    // listener, and the next pass binds null values.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives mid-pass schedules another pass
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null viewModel, decryptButton stays null with hidden false and both messageLabel and
    // the key text stay null.
    DoubleEncryptionHeader viewModel = this.viewModel;
    BaseViewModel decryptButton = null;
    boolean decryptButtonHidden = false;
    Drawable sendButtonBackground = null;
    LabelState messageLabel = null;
    TextFieldViewModel decryptionKeyTextField = null;
    String decryptionKeyTextFieldText = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x13 is full | viewModel | decryptButton. A decryptButton notification sets 0x2, which
        // matches 0x13 but neither 0x15 nor 0x19, so only the send button is refreshed.
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.decryptButton
                    decryptButton = viewModel.getDecryptButton();
                }
                // Re-registers slot 1 on the current button model so that its hidden changes set
                // 0x2; null removes the old listener.
                updateRegistration(1, decryptButton);


                if (decryptButton != null) {
                    // read viewModel.decryptButton.hidden
                    decryptButtonHidden = decryptButton.isHidden();
                }
            if((dirtyFlags & 0x13L) != 0) {
                if(decryptButtonHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                sendButtonBackground = ((decryptButtonHidden) ? (getDrawableFromResource(sendButton, com.mibenor.sendsecure.android.R.drawable.bg_compose_send)) : (getDrawableFromResource(sendButton, com.mibenor.sendsecure.android.R.drawable.bg_compose_send_disabled)));
        }

        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageLabel
                    messageLabel = viewModel.getMessageLabel();
                }
                // Slot 2 follows messageLabel, so a label change sets 0x4 and only the title is
                // rebound.
                updateRegistration(2, messageLabel);

        }

        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.decryptionKeyTextField
                    decryptionKeyTextField = viewModel.getDecryptionKeyTextField();
                }
                // Slot 3 follows the key field, so its changes set 0x8 and only editText is
                // rebound.
                updateRegistration(3, decryptionKeyTextField);


                if (decryptionKeyTextField != null) {
                    // read viewModel.decryptionKeyTextField.text
                    decryptionKeyTextFieldText = decryptionKeyTextField.getText();
                }
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        this.editText.setHint(decryptionKeyTextFieldText);
        BindingAdapters.bindTextFieldViewModel(this.editText, decryptionKeyTextField);
    }
    // Both steps share mask 0x13, so the background and the button state are always updated in the
    // same pass.
    if ((dirtyFlags & 0x13L) != 0) {

        android.databinding.adapters.ViewBindingAdapter.setBackground(this.sendButton, sendButtonBackground);
        BindingAdapters.bindViewToButtonViewModel(this.sendButton, decryptButton);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        // Runs for a full invalidate, a new view model, or a messageLabel notification.
        BindingAdapters.bindLabelViewModel(this.titleView, messageLabel);
    }
  }
}
