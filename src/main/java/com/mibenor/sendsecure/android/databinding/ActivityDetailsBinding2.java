/*
 * Declares the view handles and model slot for the activity details screen. The app bar, tab
 * layout, toolbar and view pager are fixed at construction. The model is set later through the
 * abstract setModel, which a subclass implements to observe it and schedule a rebind.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mibenor.sendsecure.safeboxactivitydetails.SafeboxActivityDetailsViewModel;

public abstract class ActivityDetailsBinding2 extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * Holds the last model passed to setModel and stays null until then.
   */
  protected SafeboxActivityDetailsViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1, for the model.
   */
  protected ActivityDetailsBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TabLayout tabLayout, Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setModel(SafeboxActivityDetailsViewModel model);
}
