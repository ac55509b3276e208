/*
 * Binds the activity details layout to a SafeboxActivityDetailsViewModel so the progress bar shows
 * only while the model reports its loading indicator as visible. The constructor maps six views,
 * clears their tags and calls invalidateAll. After that, setModel and change notifications from
 * the model set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates the progress bar. After construction, mDirtyFlags is read and written
 * only inside synchronized(this).
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.safeboxactivitydetails.SafeboxActivityDetailsViewModel;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 the
    // progress bar, which mapBindings finds by tag instead of by id.
    sViewsWithIds.put(R.id.activityDetailsAppBar, 2);
    sViewsWithIds.put(com.mibenor.sendsecure.R.id.activityDetailsToolbar, 3);
    sViewsWithIds.put(com.mibenor.sendsecure.R.id.activityDetailsTablayout, 4);
    sViewsWithIds.put(com.mibenor.sendsecure.R.id.activityDetailsViewPager, 5);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final ProgressBar mboundView1;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public ActivityDetailsBindingImpl(DataBindingComponent bindingComponent,
      View _root) {
    this(bindingComponent, _root,
        mapBindings(bindingComponent, _root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] _bindings) {
    // Passes 1 as the local field count because only the model is observed, in slot 0.
    super(bindingComponent, _root, 1
        , (android.support.design.widget.AppBarLayout) _bindings[2], (android.support.design.widget.TabLayout) _bindings[4], (android.support.v7.widget.Toolbar) _bindings[3], (android.support.v4.view.ViewPager) _bindings[5]
        );
    this.rootLayout = (android.support.constraint.ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) _bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(_root);
    // Forces the first executeBindings to apply the progress bar visibility even before any model
    // is set; with a null model it resolves to GONE.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((SafeboxActivityDetailsViewModel) variable, fieldId);
    }
    return false;
  }

  private boolean onChangeModel(SafeboxActivityDetailsViewModel Model, int fieldId) {
    // Only field id 0 marks the model dirty; other field ids are ignored and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 24 is handled; any other id returns false so the caller knows this binding
    // did not take it.
    if (variableId == 24) {
      setModel((SafeboxActivityDetailsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(SafeboxActivityDetailsViewModel Model) {
    // Moves the change listener from the previous model to this one before storing it, so
    // notifications from the old model no longer dirty this binding.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the dirty bits under the lock. A change that arrives while views update
    // then sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelLoginP = 0;
    SafeboxActivityDetailsViewModel model = mModel;
    boolean modelIsLoadingIndicatorVisible = false;

    // 0x3 covers the model bit and the invalidate-all bit; either one means the visibility must be
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: a null model leaves the flag false, so the bar gets GONE; a model returning
        // true yields VISIBLE.
        if (model != null) {
          // read model.isLoadingIndicatorVisible
          modelIsLoadingIndicatorVisible = model.isLoadingIndicatorVisible();
        }
      if ((dirtyFlags & 0x3L) != 0) {
        if(modelIsLoadingIndicatorVisible) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read model.isLoadingIndicatorVisible ? View.VISIBLE : View.GONE
        modelLoginP = ((modelIsLoadingIndicatorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setVisibility(modelLoginP);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
      flag 0 (0x1L): model
      flag 1 (0x2L): invalidate all
      flag 2 (0x4L): model.isLoadingIndicatorVisible ? View.VISIBLE : View.GONE
      flag 3 (0x8L): model.isLoadingIndicatorVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
