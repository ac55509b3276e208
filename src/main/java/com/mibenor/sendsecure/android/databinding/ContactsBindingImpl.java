/*
 * Binds the contacts layout to a BaseContactsViewModel and drives the included search bar binding
 * along with it. The model's empty-list view model supplies the text and visibility of one text
 * view. The model, that nested view model and the search bar binding each occupy an observable
 * slot, and their notifications set bits in mDirtyFlags. executeBindings applies the empty-text
 * changes first and then runs the search bar's own pending bindings. invalidateAll and
 * hasPendingBindings likewise cover both this binding and the search bar.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.safebox.contact.viewmodel.BaseContactsViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;

public class ContactsBindingImpl extends ContactsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots cover the root, the app bar, the empty text, the included search bar and four
    // id-mapped views. The include entry places the view_contacts_search layout inside slot 1, the
    // app bar, and stores its binding in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(
        1
        , new String[] {"view_contacts_search"}
        , new int[] {3}
        , new int[] {R.layout.view_contacts_search});
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots 4 to 7; slots 0 to 2 are found by tag.
    sViewsWithIds.put(com.mibenor.sendsecure.R.id.contactsToolbar, 4);
    sViewsWithIds.put(com.mibenor.sendsecure.R.id.contactsTabLayout, 5);
    sViewsWithIds.put(com.mibenor.sendsecure.R.id.contactsRecyclerView, 6);
    sViewsWithIds.put(com.mibenor.sendsecure.R.id.contactsMissingPermission, 7);
  }

  // views
  private final CoordinatorLayout rootLayout;

  private final TextView emptyText;

  private long mDirtyFlags = -1;

  public ContactsBindingImpl(DataBindingComponent bindingComponent,
      View _root) {
    this(bindingComponent, _root,
        mapBindings(bindingComponent, _root, 8, sIncludes, sViewsWithIds));
  }

  private ContactsBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] _bindings) {
    // Local field count 3: slot 0 is the search bar binding, slot 1 the model and slot 2 the
    // empty-list view model. Slot 3 of the bindings array holds the search bar's binding object
    // rather than a view, hence the SearchBarBinding cast.
    super(bindingComponent, _root, 3
        , (android.support.design.widget.AppBarLayout) _bindings[1], (android.widget.TextView) _bindings[7], (android.support.v7.widget.RecyclerView) _bindings[6], (SearchBarBinding) _bindings[3], (android.support.design.widget.TabLayout) _bindings[5], (android.support.v7.widget.Toolbar) _bindings[4]
        );
    // The app bar has its tag cleared because it is found by tag as the include's parent, not by
    // id.
    this.appBar.setTag(null);
    this.rootLayout = (android.support.design.widget.CoordinatorLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.emptyText = (android.widget.TextView) _bindings[2];
    this.emptyText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchBinding((SearchBarBinding) variable, fieldId);
      case 1 :
        return onChangeModel((BaseContactsViewModel) variable, fieldId);
      case 2 :
        return onChangeModelEmptyListViewModel((EmptyListViewModelContract) variable, fieldId);
    }
    return false;
  }

  private boolean onChangeSearchBinding(SearchBarBinding SearchBinding, int fieldId) {
    // Like the other two handlers, this reacts only to field id 0 and otherwise returns false
    // without scheduling a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModel(BaseContactsViewModel Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelEmptyListViewModel(EmptyListViewModelContract ModelEmptyListViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 14 is accepted; others return false.
    if (variableId == 14) {
      setModel((BaseContactsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(BaseContactsViewModel Model) {
    // Slot 1 follows the model. Slot 2 is registered later in executeBindings, once the empty-list
    // view model has been read from the model.
    updateRegistration(1, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock so changes made during the update are kept for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelEmptyListViewModelShouldDisplayView = 0;
    BaseContactsViewModel model = mModel;
    java.lang.String modelEmptyListViewModelText = null;

    // 0xe combines the model (0x2), empty-list (0x4) and invalidate-all (0x8) bits. Example: after
    // invalidateAll, 0x8 & 0xe is 0x8, so the empty-list view model is read again.
    if ((dirtyFlags & 0xeL) != 0) {
        EmptyListViewModelContract modelEmptyListViewModel = null;
        if (model != null) {
          // read model.EmptyListViewModel
          modelEmptyListViewModel = model.getEmptyListViewModel();
        }
        // Re-registers slot 2 on the object just read, so notifications now come from the current
        // empty-list view model.
        updateRegistration(2, modelEmptyListViewModel);
        boolean modelEmptyListViewModelIsVisible = false;
        if (modelEmptyListViewModel != null) {
          // The local flag holds isHidden(), and when it is true the empty text becomes GONE. With
          // no model or no empty-list view model, it stays false and the text view stays visible
          // with null text.
          modelEmptyListViewModelIsVisible = modelEmptyListViewModel.isHidden();
          modelEmptyListViewModelText = modelEmptyListViewModel.getText();
        }
        if((dirtyFlags & 0xeL) != 0) {
          if(modelEmptyListViewModelIsVisible) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        // the empty text is hidden while isVisible is true
        if (modelEmptyListViewModelIsVisible) {
          modelEmptyListViewModelShouldDisplayView = android.view.View.GONE;
        }
    }
    // Text and visibility share one mask, so both come from the same read of the empty-list view
    // model.
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.emptyText, modelEmptyListViewModelText);
      this.emptyText.setVisibility(modelEmptyListViewModelShouldDisplayView);
    }
    // Runs after this binding's own updates so the search bar applies whatever it has pending in
    // the same pass.
    executeBindingsOn(searchBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resetting to 0x8 covers only this binding, so the search bar is invalidated separately
      // before the rebind is requested.
      mDirtyFlags = 0x8L;
    }
    searchBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or the search bar has any; the lock is released before
    // asking the child.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (searchBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /* flag mapping
      flag 0 (0x1L): searchBinding
      flag 1 (0x2L): model
      flag 2 (0x4L): model.EmptyListViewModel
      flag 3 (0x8L): invalidate all
      flag 4 (0x10L): model.EmptyListViewModel.isVisible ? View.GONE : View.VISIBLE
      flag 5 (0x20L): model.EmptyListViewModel.isVisible ? View.GONE : View.VISIBLE
    flag mapping end*/
}
