/*
 * Holds the views of a screen layout and a settings view model field; concrete subclasses bind
 * that model to the views. The views are an app bar, a toolbar, title, subtitle and footer texts,
 * content, bottom and action frames, a bottom bar and a logo.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mibenor.sendsecure.settings.BaseSettingsViewModel;

public abstract class ScreenBinding extends ViewDataBinding {
    public final FrameLayout actionFrame;
    public final AppBarLayout appBar;
    public final LinearLayout bottomBar;
    public final FrameLayout bottomFrame;
    public final FrameLayout contentFrame;
    public final TextView footerText;
    public final ImageView logo;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;
    /**
     * Stays null until a subclass stores a model in setModel.
     */
    protected BaseSettingsViewModel model;

    /**
     * The base class gets _localFieldCount, the number of observer slots a subclass may register.
     * The views come in parameter order, which differs from field order, so callers must follow
     * the parameter list.
     */
    protected ScreenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, AppBarLayout appBar, TextView titleText, TextView subtitleText, TextView footerText, FrameLayout bottomFrame, LinearLayout bottomBar, FrameLayout actionFrame, Toolbar toolbar, ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.bottomFrame = bottomFrame;
        this.bottomBar = bottomBar;
        this.actionFrame = actionFrame;
        this.toolbar = toolbar;
        this.logo = logo;
    }

    public abstract void setModel(BaseSettingsViewModel model);
}
