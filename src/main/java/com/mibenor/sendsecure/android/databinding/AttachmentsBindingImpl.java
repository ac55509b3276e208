/*
 * Binds the attachments layout to a BaseManageAttachmentsViewModel and drives one text view from
 * the model's empty-list placeholder: its text and whether it shows. Two observable slots are
 * kept, slot 1 for the model and slot 0 for the placeholder the model currently returns. setModel
 * and notifications from either object set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits, re-reads the placeholder, re-registers on it and updates
 * the text view.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.attachment.viewmodel.BaseManageAttachmentsViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;

public class AttachmentsBindingImpl extends AttachmentsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots 2 through 5 of the bindings array. Slot 0 is the root and slot 1 the
    // empty text, both located by tag.
    sViewsWithIds.put(R.id.attachmentsAppBar, 2);
    sViewsWithIds.put(com.mibenor.sendsecure.R.id.safeboxAttachementsToolbar, 3);
    sViewsWithIds.put(com.mibenor.sendsecure.R.id.attachmentsRecyclerView, 4);
    sViewsWithIds.put(com.mibenor.sendsecure.R.id.attachmentsAddButton, 5);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final TextView emptyText;

  /**
   * Starts as all ones so the binding reports pending work until the constructor's invalidateAll
   * sets it to 0x4.
   */
  private long mDirtyFlags = -1;

  public AttachmentsBindingImpl(DataBindingComponent bindingComponent,
      View _root) {
    this(bindingComponent, _root,
        mapBindings(bindingComponent, _root, 6, sIncludes, sViewsWithIds));
  }

  private AttachmentsBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] _bindings) {
    // Local field count 2: slot 0 observes the placeholder and slot 1 the model, matching the
    // cases in onFieldChange.
    super(bindingComponent, _root, 2
        , (android.support.design.widget.FloatingActionButton) _bindings[5], (android.support.design.widget.AppBarLayout) _bindings[2], (android.support.v7.widget.RecyclerView) _bindings[4], (android.support.v7.widget.Toolbar) _bindings[3]
        );
    this.rootLayout = (android.support.constraint.ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.emptyText = (android.widget.TextView) _bindings[1];
    this.emptyText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  /**
   * Routes a notification by slot: a placeholder change sets bit 0x1 and a model change sets bit
   * 0x2. Both fall inside the 0x7 mask that executeBindings checks, so either one refreshes the
   * empty text.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelEmptyPlaceholder((EmptyListViewModelContract) variable, fieldId);
      case 1 :
        return onChangeModel((BaseManageAttachmentsViewModel) variable, fieldId);
    }
    return false;
  }

  private boolean onChangeModelEmptyPlaceholder(EmptyListViewModelContract ModelEmptyPlaceholder, int fieldId) {
    // Only field id 0 dirties the binding; other ids return false and schedule nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as for the placeholder, but it sets bit 0x2.
   */
  private boolean onChangeModel(BaseManageAttachmentsViewModel Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 20 is accepted; other ids return false.
    if (variableId == 20) {
      setModel((BaseManageAttachmentsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(BaseManageAttachmentsViewModel Model) {
    // Slot 1 is for the model. Slot 0 is left to executeBindings, which registers the placeholder
    // only after reading it from the model.
    updateRegistration(1, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits under the lock, so notifications during the view updates set new
      // bits and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelEmptyPlaceholderShouldDisplayView = 0;
    BaseManageAttachmentsViewModel model = mModel;
    java.lang.String modelEmptyPlaceholderText = null;

    // Any of the three bits can change which placeholder is current or what it holds, so each one
    // leads to a re-read. Example: a new model sets 0x2, 0x2 & 0x7 is non-zero, so the placeholder
    // is fetched again from that model.
    if ((dirtyFlags & 0x7L) != 0) {
        EmptyListViewModelContract modelEmptyPlaceholder = null;
        if (model != null) {
          // read model.EmptyPlaceholder
          modelEmptyPlaceholder = model.getEmptyPlaceholder();
        }
        // Re-registers slot 0 on the placeholder just read, so the binding follows whichever
        // object the model now returns. A later notification from it sets 0x1 and leads back here.
        updateRegistration(0, modelEmptyPlaceholder);
        boolean modelEmptyPlaceholderIsHidden = false;
        // With no model or no placeholder, the text passed on is null and the hidden flag stays
        // false, so the empty text remains shown.
        if (modelEmptyPlaceholder != null) {
          modelEmptyPlaceholderIsHidden = modelEmptyPlaceholder.isHidden();
          modelEmptyPlaceholderText = modelEmptyPlaceholder.getText();
        }
        if((dirtyFlags & 0x7L) != 0) {
          if(modelEmptyPlaceholderIsHidden) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }
        // the empty text is hidden while isHidden is true
        if (modelEmptyPlaceholderIsHidden) {
          // The placeholder's isHidden flag hides this text when true; otherwise the value stays
          // 0, which is View.VISIBLE.
          modelEmptyPlaceholderShouldDisplayView = android.view.View.GONE;
        }
    }
    // Text and visibility are written together under the same mask, so both always come from the
    // same placeholder read.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.emptyText, modelEmptyPlaceholderText);
      this.emptyText.setVisibility(modelEmptyPlaceholderShouldDisplayView);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites pending bits with 0x4, which alone passes the 0x7 mask and refreshes the empty
      // text.
      mDirtyFlags = 0x4L;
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
      flag 0 (0x1L): model.EmptyPlaceholder
      flag 1 (0x2L): model
      flag 2 (0x4L): invalidate all
      flag 3 (0x8L): model.EmptyPlaceholder.isHidden ? View.GONE : View.VISIBLE
      flag 4 (0x10L): model.EmptyPlaceholder.isHidden ? View.GONE : View.VISIBLE
    flag mapping end*/
}
