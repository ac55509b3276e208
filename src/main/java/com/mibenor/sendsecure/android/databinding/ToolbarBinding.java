/*
 * Holds the app bar and toolbar of a layout plus an AboutState model field, and leaves it to
 * subclasses to bind that model in setModel.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import com.mibenor.sendsecure.settings.about.AboutState;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    /**
     * Stays null until a subclass's setModel stores a model.
     */
    protected AboutState mModel;

    protected ToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public abstract void setModel(AboutState model);
}
